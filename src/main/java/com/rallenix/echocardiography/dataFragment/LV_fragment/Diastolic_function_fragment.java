/*
 * Turns two sets of checkbox answers into an index for InfoDialogFragment. The first button counts
 * four checked criteria and maps the count to 9, 10 or 11. The second button starts disabled.
 * Choosing a radio button enables it, resets three extra checkboxes, and shows their panel only
 * for diastolicDysfunction2. That button maps the radio choice, plus the count of the extra boxes
 * when diastolicDysfunction2 is chosen, to an index from 12 to 15. Two other icons open dialogs 7
 * and 16, and the back icon hands off to the activity.
 */
package com.rallenix.echocardiography.dataFragment.LV_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.InfoDialogFragment;

import java.util.Objects;

public class Diastolic_function_fragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public Diastolic_function_fragment() {
        // Required empty public constructor
    }

    public static Diastolic_function_fragment newInstance(String param1, String param2) {
        Diastolic_function_fragment fragment = new Diastolic_function_fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diastolic_function, container, false);

        CheckBox average_Ee = view.findViewById(R.id.checkBox1);
        CheckBox septalVelocity = view.findViewById(R.id.checkBox2);
        CheckBox TRVelocity = view.findViewById(R.id.checkBox3);
        CheckBox average_Ee_Dysfunction2 = view.findViewById(R.id.checkBox_average);
        CheckBox TRVelocity_Dysfunction2 = view.findViewById(R.id.checkBox_tr_velocity);
        CheckBox LA_Volume_Dysfunction2 = view.findViewById(R.id.checkBox_la_volume_index);

        Button measureButtonDepressed_EF = view.findViewById(R.id.button_measure_normal_EF_depressed);
        // Stays disabled until the radio group listener sees a checked button, so its click
        // handler finds a selection when reached through the UI.
        measureButtonDepressed_EF.setEnabled(false);

        CheckBox LA_Volume = view.findViewById(R.id.checkBox4);

        Button measureButton = view.findViewById(R.id.button_measure_normal_EF);
        // The checkboxes are read only at click time, so they need no listeners of their own.
        measureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Count the positive criteria and pick the matching info dialog
                int i=0;
                if (average_Ee.isChecked()){i+=1;}
                if (septalVelocity.isChecked()){i+=1;}
                if (TRVelocity.isChecked()){i+=1;}
                if (LA_Volume.isChecked()){i+=1;}
                // Example: average_Ee and LA_Volume checked gives a count of 2 and dialog 10. Zero
                // or one checked gives 9, and three or four checked give 11.
                if (i<=1) {
                    i = 9;
                } else if (i==2) {
                    i = 10;
                } else {
                    i = 11;
                }
                FragmentManager fm = getFragmentManager();
                InfoDialogFragment.newInstance(i).show(fm, "String");
            }
        });


        RadioGroup radioGroup1_3 = view.findViewById(R.id.radio_group_dysfunction1_3);

        // Hidden until diastolicDysfunction2 is chosen. The radio listener hides it again on every
        // change.
        LinearLayout linearLayoutDiastolicDysfunction2 = view.findViewById(R.id.linear_layout_dysfunction2);

        radioGroup1_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hiding the panel and unchecking its three boxes on every change means a return
                // to diastolicDysfunction2 starts with no boxes checked, so earlier answers never
                // carry into the count.
                linearLayoutDiastolicDysfunction2.setVisibility(View.GONE);


                average_Ee_Dysfunction2.setChecked(false);
                TRVelocity_Dysfunction2.setChecked(false);
                LA_Volume_Dysfunction2.setChecked(false);

                if(radioGroup1_3.getCheckedRadioButtonId()==R.id.diastolicDysfunction2){
                    linearLayoutDiastolicDysfunction2.setVisibility(View.VISIBLE);

                }
                // NO_ID means nothing is checked, for example after clearCheck, and the measure
                // button is then disabled again.
                if(radioGroup1_3.getCheckedRadioButtonId()==View.NO_ID){
                    measureButtonDepressed_EF.setEnabled(false);
                }else{
                    measureButtonDepressed_EF.setEnabled(true);
                }
            }
        });

        measureButtonDepressed_EF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 only if the checked id matches none of the three options.
                int i=0;

                if(radioGroup1_3.getCheckedRadioButtonId()==R.id.diastolicDysfunction1){
                    i=12;
                }else if(radioGroup1_3.getCheckedRadioButtonId()==R.id.diastolicDysfunction3){
                    i=13;
                }else if(radioGroup1_3.getCheckedRadioButtonId()==R.id.diastolicDysfunction2){
                    int m=0;
                    if (average_Ee_Dysfunction2.isChecked()){m+=1;}
                    if (TRVelocity_Dysfunction2.isChecked()){m+=1;}
                    if (LA_Volume_Dysfunction2.isChecked()){m+=1;}

                    // Example: only TRVelocity_Dysfunction2 checked gives m = 1 and dialog 12, the
                    // same index as diastolicDysfunction1. Two or three checked give 15, and none
                    // gives 14.
                    if (m==0) {
                        i = 14;
                    } else if (m==1) {
                        i = 12;
                    } else {
                        i = 15;
                    }
                }

                FragmentManager fm = getFragmentManager();
                InfoDialogFragment.newInstance(i).show(fm, "String");
            }
        });

        ImageView buttonInfo = view.findViewById(R.id.image_info);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // Passes index 7, for the general info icon, and shows the dialog under the tag
                // "String".
                InfoDialogFragment.newInstance(7).show(fm, "String");

            }
        });

        ImageView buttonInfoDysfunction = view.findViewById(R.id.image_info_diastolicDysfunction);
        buttonInfoDysfunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // Passes index 16, for the dysfunction info icon, through the same dialog factory
                // and tag as the other icons.
                InfoDialogFragment.newInstance(16).show(fm, "String");

            }
        });

        ImageView backButton = view.findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws NullPointerException if the fragment has been detached
                // before the click is handled.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        return view;
    }
}
