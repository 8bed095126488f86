/*
 * Builds the ongoing notice shown while downloads run and removes notices by id, both through the
 * context from DownloadApp.getAppContext(). build() only builds the Notification; posting it under
 * an id is left to the caller, and cancel(id) needs that same id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

/**
 * Notices of the download engine: build() gives the foreground notice of running downloads,
 * cancel(id) takes a notice down.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "downloads";

    public Notification build() {
        Context context = DownloadApp.getAppContext();
        // Channels exist only from API 26; creating one that already exists is allowed, so every
        // build() may repeat it. IMPORTANCE_LOW keeps it silent.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Below API 26 the channel id is ignored; setOngoing(true) stops the user from swiping the
        // notice away.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(true)
                .build();
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(DownloadApp.getAppContext()).cancel(id);
    }
}
