/*
 * Shows mean ± deviation reference sizes for four aortic levels, each as an absolute and an
 * indexed value. Each set is selected by a two-state toggle drawn as a Lottie animation. The
 * toggle's click plays the animation, the animation's start callback flips switchState and limits
 * playback to one half of the clip, and setData then writes the eight fields for the new state.
 * The info icon opens InfoDialogFragment with code 19, and the back icon defers to the host
 * activity.
 */
package com.rallenix.echocardiography.dataFragment.AVA_fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.InfoDialogFragment;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class Aorta_measurements extends Fragment {
    /**
     * Keys that newInstance uses for its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Only ever 0 or 1, and flipped in just one place, onAnimationStart. It is a plain field that
     * is not saved in a Bundle, so a newly created fragment starts at 0.
     */
    private int switchState = 0;

    private TextView annulus_absolute;
    private TextView annulus_indexed;
    private TextView absolute_sinuses_of_valsalva;
    private TextView indexed_sinuses_of_valsalva;
    private TextView absolute_sinotubular_junction;
    private TextView indexes_sinotubular_junction;
    private TextView absolute_proximal_ascending_aorta;
    private TextView indexed_proximal_ascending_aorta;

    /**
     * Arguments set through setArguments are kept across framework recreation of the fragment.
     */
    public static Aorta_measurements newInstance(String param1, String param2) {
        Aorta_measurements fragment = new Aorta_measurements();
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
        View v = inflater.inflate(R.layout.fragment_aorta_measurements, container, false);

        ImageView image_info = v.findViewById(R.id.image_info);
        image_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager manager = getFragmentManager();
                InfoDialogFragment dialog = InfoDialogFragment.newInstance(19);
                dialog.show(manager, "String");
            }
        });

        ImageView image_back = v.findViewById(R.id.image_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        final LottieAnimationView sex = v.findViewById(R.id.switch_male_female);
        // Loads the clip by file name from the app's assets; both halves of the toggle are frames
        // of this one clip.
        sex.setAnimation("new_female_male_switch.json");
        sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: playing the animation fires onAnimationStart, which flips
                // switchState, and setData then shows the set for the new switchState.
                sex.playAnimation();
                setData();

            }
        });

        // Only onAnimationStart does any work; the end, cancel and repeat callbacks are empty, so
        // interrupting the animation does not undo the state change.
        sex.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // First tap: switchState goes from 0 to 1 and the 0–0.5 half plays. Second tap:
                // switchState goes back to 0 and the 0.5–1 half plays. The view therefore
                // alternates between its two end poses.
                if (switchState == 0) {
                    switchState = 1;
                    sex.setMinProgress(0f);
                    sex.setMaxProgress(0.5f);
                } else if (switchState == 1) {
                    switchState = 0;
                    sex.setMinProgress(0.5f);
                    sex.setMaxProgress(1f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // These lookups must happen before the first setData call below, which writes to all eight
        // fields.
        annulus_absolute = v.findViewById(R.id.annulus_absolute);
        annulus_indexed = v.findViewById(R.id.annulus_indexed);
        absolute_sinuses_of_valsalva = v.findViewById(R.id.absolute_sinuses_of_valsalva);
        indexed_sinuses_of_valsalva = v.findViewById(R.id.indexed_sinuses_of_valsalva);
        absolute_sinotubular_junction = v.findViewById(R.id.absolute_sinotubular_junction);
        indexes_sinotubular_junction = v.findViewById(R.id.indexes_sinotubular_junction);
        absolute_proximal_ascending_aorta = v.findViewById(R.id.absolute_proximal_ascending_aorta);
        indexed_proximal_ascending_aorta = v.findViewById(R.id.indexed_proximal_ascending_aorta);

        // The initial fill uses switchState = 0, which matches the animation's starting progress of
        // 0.
        setData();

        // The returned view holds the toggle, whose listeners keep switchState and the text fields
        // in step from here on.
        return v;
    }

    private void setData() {
        if (switchState == 0) {
            annulus_absolute.setText("2.6" + "\u00B1" + "0.3");
            annulus_indexed.setText("1.3" + "\u00B1" + "0.1");
            absolute_sinuses_of_valsalva.setText("3.4" + "\u00B1" + "0.3");
            indexed_sinuses_of_valsalva.setText("1.7" + "\u00B1" + "0.2");
            absolute_sinotubular_junction.setText("2.9" + "\u00B1" + "0.3");
            indexes_sinotubular_junction.setText("1.5" + "\u00B1" + "0.2");
            absolute_proximal_ascending_aorta.setText("3.0" + "\u00B1" + "0.4");
            indexed_proximal_ascending_aorta.setText("1.5" + "\u00B1" + "0.2");
        } else if (switchState == 1) {
            annulus_absolute.setText("2.3" + "\u00B1" + "0.2");
            annulus_indexed.setText("1.3" + "\u00B1" + "0.1");
            absolute_sinuses_of_valsalva.setText("3.0" + "\u00B1" + "0.3");
            indexed_sinuses_of_valsalva.setText("1.8" + "\u00B1" + "0.2");
            absolute_sinotubular_junction.setText("2.6" + "\u00B1" + "0.3");
            indexes_sinotubular_junction.setText("1.5" + "\u00B1" + "0.2");
            absolute_proximal_ascending_aorta.setText("2.7" + "\u00B1" + "0.4");
            indexed_proximal_ascending_aorta.setText("1.6" + "\u00B1" + "0.3");
        }
    }

}
