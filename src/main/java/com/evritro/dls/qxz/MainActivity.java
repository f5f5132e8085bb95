/*
 * Launcher activity that puts MeFragment into the window's content area.
 */
package com.evritro.dls.qxz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evritro.dls.qxz.me.MeFragment;

/**
 * The launcher: shows the "me" screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, because after recreation the fragment manager restores
        // MeFragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commit();
        }
    }
}
