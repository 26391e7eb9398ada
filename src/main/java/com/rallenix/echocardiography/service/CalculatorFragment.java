package com.rallenix.echocardiography.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallenix.echocardiography.R;

/**
 * Two-panel calculator for left ventricle echo measurements: an input panel and a result panel,
 * switched by two buttons.
 */
public class CalculatorFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public CalculatorFragment() {
    }
    private EditText
            ivs_Diastole, // interventricular septum in diastole
            LV_Diastole, // left ventricle in diastole
            LV_Systole, // left ventricle in systole
            lvpw_Diastole, // left ventricle posterior wall in diastole
            height_cm, // рост см
            weight_kg; // вес кг

    private TextView LV_EDV,LV_ESV, LV_EF, LV_SV; // volume
    private TextView LV_FS; // фракция укорочения напррвлен к центральной оси сердца
    private TextView LV_BSA; // поверхность тела
    private TextView LV_MASS; // масса миокарда левого желудочка
    private TextView LV_MASS_BSA; // масса индекс миокарда левого желудочка
    private TextView relative_wall_thickness_cm; // относительная толщина стенок

    private Button resultButton, yesButton;
    private LinearLayout linearLayoutResult, linearLayoutData;

    /**
     * Arguments go into a Bundle so the system can restore them when it recreates the fragment.
     */
    public static CalculatorFragment newInstance(String param1, String param2) {
        CalculatorFragment fragment = new CalculatorFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);
         // setData reads and writes these fields, so it may only run after this lookup.
         ivs_Diastole = view.findViewById(R.id.ivsd);
        LV_Diastole = view.findViewById(R.id.lvidd);
        LV_Systole = view.findViewById(R.id.lvids);
        lvpw_Diastole = view.findViewById(R.id.lvpwd);
        height_cm = view.findViewById(R.id.height);
        weight_kg = view.findViewById(R.id.weight);

        LV_EDV = view.findViewById(R.id.lv_edv_ml_calculator);
        LV_ESV = view.findViewById(R.id.lv_esv_ml_calculator);
        LV_EF = view.findViewById(R.id.ef_calculator);
        LV_SV = view.findViewById(R.id.sv_ml_calculator);
        LV_FS = view.findViewById(R.id.fs_calculator);

        LV_BSA = view.findViewById(R.id.BSA_calculator);
        LV_MASS = view.findViewById(R.id.lv_mass_g_calculator);
        LV_MASS_BSA = view.findViewById(R.id.lv_mass_bsa_g_m2_calculator);
        relative_wall_thickness_cm = view.findViewById(R.id.relative_wall_thickness_cm_calculator);

        resultButton = view.findViewById(R.id.id_result);
        yesButton = view.findViewById(R.id.ok);

        linearLayoutResult = view.findViewById(R.id.linear_layout_result_KDO_KSO);
        linearLayoutData = view.findViewById(R.id.linear_layout_LV_data);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayoutResult.setVisibility(View.GONE);
                linearLayoutData.setVisibility(View.VISIBLE);
            }
        });
        // Results are computed first, then the input panel is hidden and the result panel shown.
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
                linearLayoutResult.setVisibility(View.VISIBLE);
                linearLayoutData.setVisibility(View.GONE);
            }
        });
        return view;
    }


    /**
     * Each result view is written only when its own inputs are present; views for skipped groups
     * keep whatever text they already had.
     */
    private void setData(){

        float
                // value
                lvid_d = 0, // left ventricle interior diameter  in diastole (диаметр левого желудочка в диастоле)
                lvid_s = 0, // left ventricle interior diameter in systole (диаметр левого желудочка в систоле)
                ivs_d = 0, // interventricular septum in diastole (внутренней желудочковой перегородки)
                lvpw_d = 0, // left ventricle posterior wall in diastole (Толщина Заднего стенки ЛЖ)
                height = 0, // рост см
                weight = 0, // вес кг
                lv_EDV, lv_ESV, lv_EF, lv_SV, // volume
                lv_FS,  // фракция укорочения напраелен к центральной оси сердца
                BSA, // поверхность тела (Формула Дюбуа)
                LV_MASS, // масса миокарда левого желудочка (Адаптированная формула Devereux  )
                LV_MASS_BSA, // индекс вес  масса миокарда левого желудочка
                relative_wall_thickness_cm; // относительная толщина стенок

        // A blank field leaves the value at 0; any other text that is not a whole number makes
        // Integer.parseInt throw NumberFormatException. Entries are whole millimetres.
        if (!LV_Diastole.getText().toString().equals("")){
            lvid_d = Integer.parseInt(LV_Diastole.getText().toString());
        }
        if (!LV_Systole.getText().toString().equals("")){
            lvid_s = Integer.parseInt(LV_Systole.getText().toString());
        }
        if (!ivs_Diastole.getText().toString().equals("")){
            ivs_d = Integer.parseInt(ivs_Diastole.getText().toString());
        }
        if (!lvpw_Diastole.getText().toString().equals("")){
            lvpw_d = Integer.parseInt(lvpw_Diastole.getText().toString());
        }
        if (!height_cm.getText().toString().equals("")){
            height = Integer.parseInt(height_cm.getText().toString());
        }
        if (!weight_kg.getText().toString().equals("")){
            weight = Integer.parseInt(weight_kg.getText().toString());
        }

        if (!LV_Diastole.getText().toString().equals("") & !LV_Systole.getText().toString().equals("") ){

            // Float division, so 47 mm becomes 4.7 cm and is not truncated.
            lvid_d = lvid_d/10; // в сантиметры
            lvid_s = lvid_s/10; // в сантиметры

        //volume  Teichholz formula

            lv_EDV = Math.round((float) (7.0 / (lvid_d + 2.4) * Math.pow(lvid_d, 3))); // КДО ( конечный диастолический объем)
            // Teichholz example: 5.0 cm gives 7 / 7.4 * 125 = 118 ml; 3.0 cm systolic gives 27 * 7
            // / 5.4 = 35 ml.
            lv_ESV = Math.round((float) (Math.pow(lvid_s, 3) * 7.0 / (lvid_s + 2.4))); // КСО (конечный систолический объем)
            // Uses the already rounded volumes and truncates. Example: (118 - 35) / 118 * 100 =
            // 70.3, shown as 70. With a diastolic diameter of 0 the float division gives NaN,
            // which the int cast turns into 0.
            lv_EF = (int) ((lv_EDV - lv_ESV) / lv_EDV * 100); // ФВ (фракция выброса) = (КДО - КСО) / КДО * 100%
            lv_SV = lv_EDV - lv_ESV; // Ударный объем (УО) = КДО-КСО

            LV_EDV.setText(Float.toString(lv_EDV));
            LV_ESV.setText(Float.toString(lv_ESV));
            LV_EF.setText(Integer.toString((int)lv_EF));
            LV_SV.setText(Integer.toString((int)lv_SV));

        // фракция укорочения
            lv_FS = (int) ((lvid_d - lvid_s) / lvid_d * 100); // FS(фракция укорочения) = (КДР - КСР)/КДР * 100 %

            LV_FS.setText(Integer.toString((int)lv_FS));

        // mass LV
            if (!ivs_Diastole.getText().toString().equals("") & !lvpw_Diastole.getText().toString().equals("")){

                // Diameter is already in centimetres here, so all three terms of the mass formula
                // share the unit.
                ivs_d = ivs_d/10; // в сантиметры
                lvpw_d = lvpw_d/10; // в сантиметры

                // Адаптированная формула Devereux, масса миокарда левого желудочка (LV _ MASS, г)
                LV_MASS = (float) ((Math.pow(ivs_d + lvpw_d + lvid_d, 3) - Math.pow(lvid_d, 3)) * 1.04 * 0.8 + 0.6);

                // Example: posterior wall 1.0 cm, diameter 5.0 cm gives 2 * 1.0 / 5.0 = 0.4.
                relative_wall_thickness_cm  = lvpw_d * 2  / lvid_d; // относительная Толщина стенок  (RWT) = 2 * ТЗСЛЖ/КДР ЛЖ. ТЗСЛЖ-диастолическая задняя стенка ЛЖ

                // Rounds to two decimals: 0.4167 becomes 42 and then 0.42.
                relative_wall_thickness_cm  = Math.round(relative_wall_thickness_cm * 100);
                relative_wall_thickness_cm /=100;

                // Rounds to one decimal. Example: septum 1.0, wall 1.0, diameter 5.0 gives (343 -
                // 125) * 1.04 * 0.8 + 0.6 = 181.98, shown as 182.0.
                LV_MASS = Math.round(LV_MASS * 10);
                LV_MASS /=10;

                this.relative_wall_thickness_cm.setText(Float.toString(relative_wall_thickness_cm));
                this.LV_MASS.setText(Float.toString(LV_MASS));

        // поверхность тела   S =  0,007184 × т0,425(кг) × р0,725(см) ( Формула Дюбуа)

                if (!height_cm.getText().toString().equals("") & !weight_kg.getText().toString().equals("")) {

                    // Du Bois example: 70 kg and 175 cm give about 1.848, shown as 1.8.
                    BSA = (float) (Math.pow(weight, 0.425) * 0.007184f * Math.pow(height, 0.725));
                    BSA = Math.round(BSA * 10);
                    BSA /=10;

                    LV_BSA.setText(Float.toString(BSA));

                    // Divides the rounded mass by the rounded surface area: 182.0 / 1.8 = 101.1.
                    LV_MASS_BSA = Math.round(LV_MASS / BSA * 10);
                    LV_MASS_BSA /=10; // масса индекс миокарда левого желудочка

                    this.LV_MASS_BSA.setText(Float.toString(LV_MASS_BSA));
                }
            }
        }

        // Runs whether or not the diameter block ran, so surface area is shown from height and
        // weight alone; when all fields are filled the same value is written a second time.
        if (!height_cm.getText().toString().equals("") & !weight_kg.getText().toString().equals("")){

            BSA = (float) (Math.pow(weight, 0.425) * 0.007184f * Math.pow(height, 0.725));
            BSA = Math.round(BSA * 10);
            BSA /=10;

            LV_BSA.setText(Float.toString(BSA));
        }

    }
}
