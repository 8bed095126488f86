/*
 * Shows a splash layout and, at its first global layout pass, starts a 500 ms fade-in of the title
 * and progress bar, then replaces itself with StartActivityFBsas, passing FROM_SPLASH as true.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.IntentKeys;
import unnamed.Logger;

public class SplashActivity extends AppCompatActivity {

    public String tag=SplashActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the gradient drawable is drawn behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setBackgroundDrawableResource(R.drawable.bg_gradient);
        }
        setContentView(R.layout.activity_splash);
        final RelativeLayout splashLayout=findViewById(R.id.relativeLayout);
        ViewTreeObserver vto = splashLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener (){
            @Override
            public void onGlobalLayout() {
                findViewById(R.id.title).animate().alpha(1.0f).setDuration(500);
                findViewById(R.id.progressBar3).animate().alpha(1.0f).setDuration(500);
                // The listener is removed inside its first call, so later layout passes never
                // start the next activity a second time.
                splashLayout.getViewTreeObserver ().removeOnGlobalLayoutListener (this);
                goToStartActivity();
            }
        });
    }

    public final void goToStartActivity() {
        Logger.tag(tag).debug("onCreate: go");
        // Finishing first keeps the splash out of the back stack. startActivity still works on a
        // finishing activity.
        finish();
        startActivity(
                new Intent(SplashActivity.this, StartActivityFBsas.class)
                        .putExtra(IntentKeys.FROM_SPLASH, true)
        );
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The empty body ignores back presses, so the splash cannot be dismissed by the user.
     */
    @Override
    public void onBackPressed() {

    }
}
