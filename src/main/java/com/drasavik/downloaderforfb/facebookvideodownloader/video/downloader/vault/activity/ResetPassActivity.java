/*
 * Shows the pin screen reached after a successful reset: after injection and making the status bar
 * transparent, it places a PinFragment built with 102 into the container. A changed pin starts
 * StartActivityFBsas with the vault extra set to true, while verify and cancel events do nothing.
 * The injected fragmentInjector is handed out through supportFragmentInjector.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import unnamed.ActivityInjector;
import unnamed.AndroidInjectorHost;

public class ResetPassActivity extends BaseActivity implements AndroidInjectorHost {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ActivityInjector.inject(this);

        setDefaultStatusBar((Activity) this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        final PinFragment pinFragment = PinFragment.newInstance(102);

        // The listener is set on the fragment's field before the transaction is committed, so it
        // is already in place when the fragment attaches. onPinChanged does not call finish, so
        // this activity stays behind the new one.
        pinFragment.pinChangeListener = new PinFragment.PinChangeListener() {
            @Override
            public void onPinChanged() {
                Intent intent = new Intent(ResetPassActivity.this, StartActivityFBsas.class);
                intent.putExtra("vault", true);
                startActivity(intent);
            }

            @Override
            public void onPinVerified() {

            }

            @Override
            public void onPinCancelled() {

            }
        };

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes any fragment already added to the container and adds this one under the
        // tag pin; commit only schedules the change to run later on the main thread.
        ft.replace(R.id.container, pinFragment, "pin");
        ft.commit();
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
