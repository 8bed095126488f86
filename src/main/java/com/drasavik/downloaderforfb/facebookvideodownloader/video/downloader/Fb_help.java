/*
 * Help screen built in code with no layout: a single TextView, padded 16dp on every side, shows
 * the four step strings separated by blank lines. The 16dp is scaled by screen density, so at
 * density 2.0 it becomes 32 pixels.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * How to use the app: the four steps, one per line.
 */
public class Fb_help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.how_to_use);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getString(R.string.step_one) + "\n\n" + getString(R.string.step_two) + "\n\n"
                + getString(R.string.step_three) + "\n\n" + getString(R.string.step_four));
        setContentView(text);
    }
}
