/*
 * Robolectric tests of startup. The splash screen must start StartActivityFBsas with the
 * from-splash flag set and finish itself. Installing the Play services security provider must fail
 * here with GooglePlayServicesNotAvailableException.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.security.ProviderInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IntentKeys;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashFinishesAndOpensTheBrowserHubFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Draining the main looper runs the work the splash has already posted, so the hand-off
        // has happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // This is the intent the splash passed to startActivity; it is null if nothing was
        // started, and the next line would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivityFBsas.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(IntentKeys.FROM_SPLASH, false));
        assertTrue(splash.isFinishing());
    }

    /** The hub's security-provider step ends in the exception it catches (no Play services here). */
    @Test(expected = GooglePlayServicesNotAvailableException.class)
    public void securityProviderReportsPlayServicesMissing() throws Exception {
        // The test environment has no Play services, so the install throws instead of patching the
        // provider.
        ProviderInstaller.installIfNeeded(RuntimeEnvironment.getApplication());
    }
}
