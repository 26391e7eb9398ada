/*
 * Gives activities one helper that puts a fragment into a container view with fade animations,
 * adding it when the container is empty and replacing the current fragment otherwise.
 */
package com.rallenix.echocardiography.service;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rallenix.echocardiography.R;

abstract public  class SingleFragmentActivityMethod extends AppCompatActivity {

    public void switchFragment(Fragment fragment, int container){
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Custom animations apply only to operations added after this call, so it must come
            // before add or replace.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_custam, R.anim.fade_out_custam);
            Fragment singleFragment = this.getSupportFragmentManager().findFragmentById(container);
            if (singleFragment == null) {
                fragmentTransaction.add(container, fragment);
            } else {
                fragmentTransaction.replace(container, fragment);
            }
            fragmentTransaction.commit();
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Ошибка в определении фрагмента", Toast.LENGTH_SHORT).show();
        }
    }
}
