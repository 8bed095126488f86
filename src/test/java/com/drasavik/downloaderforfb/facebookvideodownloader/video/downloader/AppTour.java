/*
 * Starts the app's launcher activity in Robolectric, then follows the chain of activities each
 * screen starts, for up to ten steps. Each activity is brought up fully and the main looper is
 * drained. The visible texts of its view tree are then printed depth first, and its decor view is
 * drawn into a PNG under target/tour. The tour ends when no new activity is started, when the step
 * limit is reached, or when an activity fails to start.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app as Android would, from the manifest's launcher activity, follows each
 * activity it starts, and for each prints the texts shown and writes a PNG of the screen into
 * target/tour. Run it with the README's command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    @Test
    public void tour() throws Exception {
        File out = new File("target/tour");
        out.mkdirs();
        // Resolves the launcher in the same way the system would: a MAIN/LAUNCHER intent limited
        // to this package. The first match is used, and get(0) throws if the manifest declares
        // none.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(intent.getPackage(), launchers.get(0).activityInfo.name);
        // The loop stops when getNextStartedActivity returns null, or after step 10, so that
        // screens starting each other in a cycle cannot run forever.
        for (int step = 1; intent != null && step <= 10; step++) {
            String name = intent.getComponent().getClassName();
            System.out.println("== " + step + ": " + name);
            Activity activity;
            try {
                // setup() takes the activity through create, start, resume and becoming visible;
                // idling the main looper then runs the tasks it posted, so the screenshot shows
                // their effects.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                // Prints the whole cause chain and returns without failing the test, so earlier
                // screenshots are kept.
                System.out.println("   could not start: " + e);
                for (Throwable c = e.getCause(); c != null; c = c.getCause()) System.out.println("   caused by: " + c);
                return;
            }
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The file is named after the step and the simple class name; for example, step 1 of a
            // class ending in ".StartActivityFBsas" gives "1-StartActivityFBsas.png".
            File png = new File(out, step + "-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
            // Each size is raised to at least 1, because createBitmap rejects a zero width or
            // height, for example for a root that was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   screen: " + png.getPath());
            // Takes the next activity this screen started, which removes it from the shadow's
            // queue so the same one is not read twice.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts print in drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
