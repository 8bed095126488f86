/*
 * A foreground service that moves gallery items into a vault album or exports them back out, doing
 * the work on a background executor. onCreate starts it in the foreground with an encrypting
 * notification, and onStartCommand passes each command to handleActionLock or handleActionUnlock
 * according to the intent action. Both handlers use the injected galleryDao and
 * backgroundExecutor, so ActivityInjector.inject must fill those fields before any command is
 * handled. Progress goes out as local "vault_progress" broadcasts, and the last one always carries
 * "COMPLETE" in its "DATA" extra. After that last broadcast the service leaves the foreground and
 * stops itself.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.Album;
import unnamed.ActivityInjector;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.Logger;
import unnamed.VaultFiles;

public class VaultIntentService extends Service {
    // Supplied through ActivityInjector.inject in onCreate
    public GalleryDao galleryDao;
    /**
     * Runs each lock and unlock job, so stopForeground and stopSelf are called from the executor's
     * thread when a job ends.
     */
    public Executor backgroundExecutor;

    /**
     * Both the onCreate notification and the unlock notification use this id, so startForeground
     * in the unlock branch replaces the encrypting notification instead of adding a second one.
     */
    public int notificationId = 7444;
    public String logTag = VaultIntentService.class.getSimpleName();

    /**
     * Registers the "VaultService" channel at IMPORTANCE_NONE, hidden on the lock screen and with
     * no badge or lights, and returns its id for the notification builders. Registering an id that
     * already exists does not create a second channel, so calling this for every unlock command is
     * fine. If the manager is null the id is still returned, but no channel is registered.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final synchronized String createChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String name = "VaultService";
        String id = "VaultService";

        int importance = NotificationManager.IMPORTANCE_NONE;

        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        mChannel.enableLights(false);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        mChannel.setLightColor(getColor(R.color.color_appbar));

        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return id;
    }

    @Override
    public void onCreate() {
        // Injection runs first so that galleryDao and backgroundExecutor are already set when
        // onStartCommand hands work to the handlers.
        ActivityInjector.inject(VaultIntentService.this);
        super.onCreate();
        Intent notificationIntent = new Intent(DownloadApp.getAppContext(), StartActivityFBsas.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the notification brings StartActivityFBsas to the front with the boolean extra
        // "vault" set to true.
        notificationIntent.putExtra("vault", true);

        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0
        );
        // Stays empty below Android O, where NotificationCompat ignores the channel id.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            channelId = createChannel();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        // Priority -2 is NotificationCompat.PRIORITY_MIN. setProgress(100, 0, true) shows an
        // indeterminate bar with no percentage, and setOngoing keeps the user from swiping the
        // notification away.
        Notification notification =
                notificationBuilder.setSmallIcon(R.drawable.logo_notifications)
                        .setColor(getResources().getColor(R.color.color_appbar))
                        .setUsesChronometer(false)
                        .setPriority(-2)
                        .setOngoing(true)
                        .setProgress(100, 0, true)
                        .setOnlyAlertOnce(true)
                        .setContentText(getString(R.string.notification_encrypting))

                        .setContentIntent(pendingIntent)
                        .setGroup("service")

                        .build();

        // Calling startForeground in onCreate covers the lock path, which builds no notification
        // of its own.
        startForeground(notificationId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so work only arrives through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, which has no work:
        // the service stops again.
        if (intent != null) {
            final String action = intent.getAction();

            // For a lock command, the type extra gives the target album id and defaults to 1 when
            // absent; the item strings are passed on unchanged.
            if ("com.gallery.lock.secure.action.lock".equals(action)) {
                int startAlbumId = intent.getIntExtra("com.gallery.lock.secure.extra.type", 1);
                final ArrayList<String> items = intent.getStringArrayListExtra("com.gallery.lock.secure.extra.data");
                handleActionLock(startAlbumId, items);


            } else if ("com.gallery.lock.secure.action.unlock".equals(action)) {

                // This is the same notification as in onCreate but with the decrypting text.
                // Because it is posted under notificationId, it replaces the earlier one.
                Intent notificationIntent = new Intent(DownloadApp.getAppContext(), StartActivityFBsas.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("vault", true);

                final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, 0
                );
                String channelId = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    channelId = createChannel();

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);


                Notification notification =
                        notificationBuilder.setSmallIcon(R.drawable.logo_notifications)
                                .setColor(getResources().getColor(R.color.color_appbar))
                                .setUsesChronometer(false)
                                .setPriority(-2)
                                .setOngoing(true)
                                .setProgress(100, 0, true)
                                .setOnlyAlertOnce(true)
                                .setContentText(getString(R.string.unlock_decrypting))

                                .setContentIntent(pendingIntent)
                                .setGroup("service")

                                .build();

                startForeground(notificationId, notification);
                // This is an unchecked cast, so the extra must have been put as a serializable
                // list of Long item ids. If the extra is missing, items is null and items.size()
                // throws inside the job. That exception reaches the outer catch, which still sends
                // COMPLETE.
                final ArrayList<Long> items = (ArrayList<Long>) intent.getSerializableExtra("com.gallery.lock.secure.extra.data");

                handleActionUnlock(items);
            }
        } else {
            stopForeground(true);
            stopSelf();
        }
        // Returned for every command, including the null-intent restart handled above.
        return START_STICKY;
    }


    /**
     * Handles the lock action on the background executor with the provided
     * parameters.
     */
    public final void handleActionLock(final int type, final ArrayList<String> items) {
        // The job ends the same way on every path: a missing album, finished encryption and any
        // exception all broadcast COMPLETE and stop the service. A listener cannot tell success
        // from failure by this message alone.
        backgroundExecutor.execute(
                () ->
                {
                    try {

                        // type is used directly as the album id for the lookup, and a null result
                        // means no such album exists.
                        Album album = this.galleryDao.getAlbum(type);
                        Logger.get(logTag).log("handleActionLock: type " + type + " album " + album);
                        if (album == null) {
                            Logger.get(logTag).log("handleActionLock: album was null");
                            Intent resultIntent = new Intent("vault_progress");
                            resultIntent.putExtra("DATA", "COMPLETE");
                            LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultIntent);
                            stopForeground(true);
                            stopSelf();
                            return;
                        }

                        // Runs to the end on the executor thread before COMPLETE is broadcast; no
                        // per-item progress is sent from here.
                        VaultFiles.encryptFiles(this.galleryDao, album.id, items);

                        Intent resultIntent = new Intent("vault_progress");
                        resultIntent.putExtra("DATA", "COMPLETE");
                        LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultIntent);
                        stopForeground(true);
                        stopSelf();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent resultIntent = new Intent("vault_progress");
                        resultIntent.putExtra("DATA", "COMPLETE");
                        LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultIntent);
                        stopForeground(true);
                        stopSelf();
                    }
                }
        );

    }

    /**
     * Handles the unlock action on the background executor with the provided
     * parameters.
     */
    public final void handleActionUnlock(final ArrayList<Long> items) {
        backgroundExecutor.execute(
                () ->
                {
                    try {
                        // The first broadcast carries only the title, before any item has been
                        // processed.
                        String progressTitle = getResources().getString(R.string.unlock_decrypting);

                        Intent resultIntent = new Intent("vault_progress");
                        resultIntent.putExtra("DATA", progressTitle);
                        LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultIntent);

                        // The same resultIntent is reused, with its DATA extra overwritten each
                        // time. The count shows items left, not items done. For example, with 3
                        // ids the messages read "title 2/3", "title 1/3" and "title 0/3".
                        int totalFiles = items.size();
                        int processedFiles = 0;

                        for (final Long id : items) {
                            try {

                                // Each item is exported first and only then deleted from
                                // galleryDao, so a failed export leaves its record in place. The
                                // counter and broadcast come before delete, so an item whose
                                // delete fails is still counted as processed.
                                GalleryItem item = this.galleryDao.getItem(id);

                                Logger.get(logTag).log(": eporting " + item);
                                VaultFiles.exportFile(item);
                                processedFiles++;
                                resultIntent.putExtra("DATA", progressTitle + " " + (totalFiles - processedFiles) + "/" + totalFiles);
                                LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultIntent);

                                this.galleryDao.delete(item);
                            } catch (Exception e) {
                                // Goes on with the next item; COMPLETE is sent once, after the loop.
                                Logger.get(logTag).log("handleActionUnlock: ex" + e);
                            }
                        }

                        Intent resultintent = new Intent("vault_progress");
                        resultintent.putExtra("DATA", "COMPLETE");
                        LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultintent);
                        stopForeground(true);
                        stopSelf();

                    } catch (Exception e) {
                        // Reached only by failures outside the per-item try, such as a null items
                        // list or a failed resource lookup.
                        Logger.get(logTag).log(" Ex : export exception " + e);


                        Intent resultIntent = new Intent("vault_progress");
                        resultIntent.putExtra("DATA", "COMPLETE");
                        LocalBroadcastManager.getInstance(DownloadApp.getAppContext()).sendBroadcast(resultIntent);
                        stopForeground(true);
                        stopSelf();


                    }
                }
        );


    }

}
