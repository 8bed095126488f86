/*
 * Receives broadcasts and, when one carries the stop-capture action, hands its service_stop flag
 * to whichever listener has been assigned.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;
import unnamed.StopCaptureListener;

public class PictureReceiver extends BroadcastReceiver {


    public StopCaptureListener stopCaptureListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.tag("PictureReceiver").debug("onReceive");

        // getAction may be null, so it is checked before equals; broadcasts with any other action
        // are only logged.
        if (intent.getAction() != null
                && intent.getAction().equals("com.tata.gallerylock.stop.capture.image")) {
            Logger.tag("PictureReceiver").debug("receiving stop capturing...");
            // The listener is assigned from outside and may be unset, in which case the broadcast
            // is dropped; the flag defaults to false when absent.
            if (stopCaptureListener != null) {
                stopCaptureListener.onStopCapture(intent.getBooleanExtra("service_stop", false));
            }

        }
    }
}
