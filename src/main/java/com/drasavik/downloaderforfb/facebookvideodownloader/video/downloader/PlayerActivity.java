/*
 * Plays one video that can come from three sources: a content URI from an ACTION_VIEW intent, a
 * gallery item looked up by id through the view model and written to a temporary file in the
 * external cache, or a file path passed as an extra or restored after recreation. Each source ends
 * as a read-only ParcelFileDescriptor handed to the TexturedVideoView. When the view reports it is
 * prepared, playback starts, the seek bar and buttons are wired, and a runnable posted on the view
 * every 200 ms keeps the seek bar and time label current while the video plays.
 * onRestoreInstanceState fills currentPath, isPaused and savedPosition before onPostCreate reads
 * them. The back and forward buttons step through the observed path list on the injected executor
 * and wrap at both ends.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.SendItem;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.view.TexturedVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

import unnamed.ActivityInjector;
import unnamed.CryptoUtils;
import unnamed.DeviceFeatures;
import unnamed.ErrorDialogListener;
import unnamed.GalleryDao;
import unnamed.ImmersiveSupport;
import unnamed.IntentKeys;
import unnamed.Logger;
import unnamed.MediaViewModel;
import unnamed.MimeUtils;
import unnamed.VaultFiles;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Created once, lazily, in startProgressUpdates and then reused, so removeCallbacks always
     * targets the same instance that was posted.
     */
    public Runnable progressUpdater;
    public ImageButton playPauseButton;
    public LinearLayout controlsLayout;
    public TextView timeView;
    public ActionBar actionBar;
    public TexturedVideoView videoView;
    /**
     * True after the user pauses, after onPause, or when restored from a non-playing state. The
     * play/pause button and the prepared callback both read it to decide whether to start.
     */
    public boolean isPaused = false;

    public MediaViewModel viewModel;
    @Inject
    public GalleryDao galleryDao;
    @Inject
    public Executor executor;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Stays empty unless a file path arrives as an extra, is restored, or is set by playAdjacent.
     * It is volatile because playAdjacent reads and replaces it on the executor thread.
     */
    public volatile String currentPath = "";
    /**
     * Position in milliseconds to seek to on prepare; -1 means no seek. playAdjacent resets it so
     * that a new file starts from the beginning.
     */
    public int savedPosition = -1;
    public String tag = PlayerActivity.class.getSimpleName();
    public ProgressBar progressBar;
    /**
     * Replaced as a whole list on the main thread by the send-items observer and read by
     * playAdjacent on the executor, so it is never changed in place.
     */
    public volatile ArrayList<String> videoPaths;
    /**
     * Returns 0 if the platform dimen "navigation_bar_height" is not found or the device has a
     * permanent menu key, so margins built from this value then add nothing.
     */
    public int getNavigationBarHeight() {
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && !hasMenuKey) {
            return getResources().getDimensionPixelSize(id);
        }
        return 0;
    }
    /**
     * Must run after onCreate has set actionBar and after onPostCreate has assigned videoView,
     * because the listeners it installs dereference both.
     */
    public final void initViews() {
        playPauseButton = findViewById(R.id.play_pause_btn);
        controlsLayout = findViewById(R.id.player_controls);
        timeView = findViewById(R.id.timeView);
        timeView.setText(formatTime(0));

        videoView.setOnTouchListener(
                new View.OnTouchListener() {
                    // Starts false, so the first touch shows the controls and leaves fullscreen,
                    // and the next touch hides them again.
                    private boolean touchToggled = false;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (this.touchToggled) {
                            controlsLayout.setVisibility(View.INVISIBLE);
                            actionBar.hide();
                            setFullscreen(true);
                            this.touchToggled = false;
                        } else {
                            controlsLayout.setVisibility(View.VISIBLE);
                            actionBar.show();
                            // Both calls set the decor view's system UI visibility, and the later
                            // call replaces the earlier one, so the flags that remain come from
                            // setFullscreen(false).
                            hideSystemUi();
                            setFullscreen(false);
                            this.touchToggled = true;
                        }
                        // Returning false leaves the touch unconsumed by this listener.
                        return false;
                    }
                }
        );
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The updater posted here reads seekBar 200 ms later on the main thread. By then
                // setupSeekBar, which runs just below in the same callback, has assigned it.
                resumePlayback();

                setupSeekBar();

                setupControls();

                TextView trackTimeView = findViewById(R.id.trackTimeView);
                trackTimeView.setText(formatDuration(videoView.getDuration()));
                // Restored case: pause, seek to the saved millisecond, and restart only if
                // playback was running when state was saved. Example: saved 65000 with isPaused
                // true leaves the video paused at 01:05 with the seek bar at 65000.
                if (savedPosition != -1) {
                    videoView.pause();
                    videoView.seekTo(savedPosition);
                    Logger.tag(tag).debug("onPostCreate: initVideoView isPause " + isPaused);
                    if (!isPaused) {
                        videoView.start();
                    }
                    seekBar.setProgress(savedPosition);
                }
                // Called after any restore pause, so the updater is posted only if the video is
                // playing at this point.
                startProgressUpdates();
            }
        });
        // Keeps the button icon in step when the view itself reports a pause or a start.
        videoView.setVideoStateListener(new TexturedVideoView.VideoStateListener() {
            @Override
            public void onPause() {
                playPauseButton.setImageResource(R.drawable.ic_play_button);
            }

            @Override
            public void onPlay() {
                playPauseButton.setImageResource(R.drawable.ic_pause_button);
            }
        });
    }
    /**
     * While the video plays, the runnable reschedules itself every 200 ms, updating the seek bar
     * and time label from the current position. The first time it finds playback stopped, it shows
     * the play icon and ends the chain.
     */
    public final void startProgressUpdates() {
        if (progressUpdater == null) {
            progressUpdater = new Runnable() {

                @Override
                public void run() {
                    if (videoView != null) {

                        if (videoView.isPlaying()) {
                            seekBar.setProgress(videoView.getCurrentPosition());
                            timeView.setText(formatDuration(videoView.getCurrentPosition()));
                            videoView.postDelayed(progressUpdater, 200);
                        } else {
                            playPauseButton.setImageResource(R.drawable.ic_play_button);
                            videoView.removeCallbacks(progressUpdater);
                        }
                    }
                }
            };
        }
        if (videoView.isPlaying()) {
            videoView.postDelayed(progressUpdater, 200);
        } else {
            videoView.removeCallbacks(progressUpdater);
        }
    }
    /**
     * Runs on every prepare. setOnClickListener replaces any earlier listener, so preparing a new
     * file does not stack handlers.
     */
    public final void setupControls() {
        ImageButton backBtn = findViewById(R.id.play_back_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playAdjacent opens the file off the main thread and posts the view work back.
                // Its boolean result is ignored here, and true selects the previous entry.
                executor.execute(() -> playAdjacent(true));

            }
        });

        ImageButton forwardBtn = findViewById(R.id.play_forward_btn);

        forwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executor.execute(() -> playAdjacent(false));
            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isPaused, not the view's playing state, decides the action, so the toggle
                // follows the last pause recorded by this activity.
                if (isPaused) {

                    isPaused = false;
                    videoView.start();

                    playPauseButton.setImageResource(R.drawable.ic_pause_button);
                    startProgressUpdates();

                } else {

                    isPaused = true;
                    videoView.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play_button);
                }
            }
        });
    }

    public SeekBar seekBar;

    /**
     * The maximum is the duration in milliseconds, so every progress value is a position in
     * milliseconds.
     */
    public final void setupSeekBar() {
        seekBar = findViewById(R.id.playerSeekbar);
        seekBar.setMax(videoView.getDuration());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // The updater's own setProgress also fires this callback, with fromUser false,
                 // and so never seeks. During a drag, the start/pause pair leaves the view paused
                 // at the new position.
                 if (fromUser) {
                    videoView.seekTo(progress);
                    videoView.start();
                    videoView.pause();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoView.pause();
                playPauseButton.setImageResource(R.drawable.ic_play_button);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb always resumes playback, even if the video was paused before
                // the drag.
                isPaused = false;
                videoView.start();

                playPauseButton.setImageResource(R.drawable.ic_pause_button);
                timeView.setText(formatDuration(videoView.getCurrentPosition()));
                startProgressUpdates();
            }
        });
    }
    /**
     * Shows the action bar and lets content lay out under the status bar. It hides the navigation
     * bar only where DeviceFeatures.hasNavigationBar is set.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void hideSystemUi() {

        if (actionBar != null)
            actionBar.show();
        int newUiOptions = 0;

        if (DeviceFeatures.hasNavigationBar) {
            newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    /**
     * Starts the view if one exists and then posts or clears the updater according to whether
     * playback is now running.
     */
    public final void resumePlayback() {
        if (videoView != null)
            videoView.start();
        startProgressUpdates();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * setContentView precedes every findViewById. ActivityInjector.inject must run before
     * onPostCreate, which uses viewModelFactory and executor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.player_layout);
        ActivityInjector.inject(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
// Get a support ActionBar corresponding to this toolbar
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.app_name);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }


        FrameLayout.LayoutParams toolbarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin equal to the status bar height keeps the toolbar below the status bar,
        // because the window lays out content as fullscreen.
        toolbarParams.topMargin = getStatusBarHeight(this);
        // In landscape the navigation bar sits on the right, so the toolbar is inset on that side
        // instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && DeviceFeatures.hasNavigationBar){
            toolbarParams.rightMargin = getNavigationBarHeight();
        }
        toolbar.setLayoutParams(toolbarParams);
        toolbar.invalidate();


        LinearLayout controlsParent=findViewById(R.id.player_controls);
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParams.gravity=Gravity.BOTTOM;
        // The controls are inset from whichever edge holds the navigation bar: the right edge in
        // landscape with a navigation bar, otherwise the bottom. Example: a 126 px bar in portrait
        // gives a 126 px bottom margin.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && DeviceFeatures.hasNavigationBar){
            parentParams.rightMargin=getNavigationBarHeight();
        }else
            parentParams.bottomMargin=getNavigationBarHeight();
        controlsParent.setLayoutParams(parentParams);

        setFullscreen(true);

        // On Lollipop and later the status bar is made fully transparent; on KitKat it is only
        // marked translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(Color.TRANSPARENT);

        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Nulling videoView makes the pending updater and any lambda that playAdjacent posted skip
     * their work through their null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if ( videoView != null ) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The canPause guard skips views that cannot pause. isPaused is set so the play/pause
        // button resumes playback on return.
        if ( videoView != null && videoView.canPause()) {
            isPaused = true;
            videoView.pause();
            playPauseButton.setImageResource(R.drawable.ic_play_button);
        }
    }

    /**
     * Runs after onRestoreInstanceState. Source selection order: an intent action, then the
     * "imageItem" id extra, then the FILE_PATH extra, unless a restored path takes precedence.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        videoView = findViewById(R.id.multiview_video_view);
        progressBar = findViewById(R.id.progressBar);
        initViews();
        try {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(MediaViewModel.class);
            // currentPath is non-empty only after onRestoreInstanceState, which runs before
            // onPostCreate. That branch reopens the restored path.
            if ( currentPath.equals("")) {
            // Any action other than ACTION_VIEW with data sets no video and shows no error.
            if (getIntent().getAction() != null) {
                if (getIntent().getAction().equals(Intent.ACTION_VIEW) && getIntent().getData() != null) {

                    ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(getIntent().getData(), "r");
                    if (videoView != null)
                        videoView.setVideoURI(descriptor, null);
                }
            } else {
                //came from mainFragment
                if (getIntent().hasExtra("imageItem")) {

                    //send it to decryptor and put it on the player
                    long itemId = getIntent().getLongExtra("imageItem", -1);

                    // -1 is the default passed to getLongExtra, so an absent extra leads to the
                    // error dialog.
                    if (itemId != -1) {
                        progressBar.setVisibility(View.VISIBLE);
                        Logger.tag(tag).info("configureViewModel: called in mainFragment");
                        // Each non-null emission runs a new task, writing another timestamp-named
                        // copy into the external cache directory, deleted once opened.
                        viewModel.getItem(itemId).observe(this, galleryItem -> {
                            if (galleryItem != null) {
                              if (executor!=null) {
                                  executor.execute(()->{
                                      Logger.tag(tag).debug("extension: " + galleryItem.mimeType);
                                      try {
                                          // The cache copy is named with a timestamp name plus the
                                          // original file's extension. Example: fileName
                                          // "clip.mp4" gives "<timestamp>.mp4".
                                          File encryptedFile = new File(galleryItem.vaultPath);
                                          File unencryptedFile = new File(getExternalCacheDir(), File.separator+VaultFiles.createTimestampName()+"."+FilenameUtils.getExtension(galleryItem.fileName));
                                          CryptoUtils.decrypt(encryptedFile,unencryptedFile);
                                          Uri uri=MimeUtils.getUri(unencryptedFile);
                                          ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(uri, "r");
                                          // The open descriptor still reads the content; the plain
                                          // copy goes at once.
                                          unencryptedFile.delete();
                                          // Views are touched only on the main thread; the
                                          // decryption and the open run on the executor.
                                          runOnUiThread(()->{
                                              progressBar.setVisibility(View.GONE);
                                              if (videoView != null)
                                                  videoView.setVideoURI(descriptor, null);
                                          });

                                      } catch (Exception e) {
                                          e.printStackTrace();
                                      // Any failure in decrypting, building the URI or opening the
                                      // file ends in the error dialog on the main thread.
                                      runOnUiThread(this::showErrorDialog);

                                      }
                                  });
                                }

                            } else {
                                // No gallery row has this id.
                                showErrorDialog();
                            }});

                    } else {
                        showErrorDialog();
                    }


                } else {
                    // If the extra is missing, new File(null) throws NullPointerException, which
                    // the outer catch turns into the error dialog.
                    currentPath = getIntent().getStringExtra(IntentKeys.FILE_PATH);
                    File file = new File(currentPath);
                    // Below Android N a file URI is used; from N onward the URI comes from
                    // FileProvider with the authority package name plus ".provider".
                    Uri videoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    Logger.tag(tag).debug("onPostCreate: data " + getIntent().getStringExtra(IntentKeys.FILE_PATH) + "file exists " + file.exists());
                    ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(videoUri, "r");
                        if (videoView != null)
                            videoView.setVideoURI(parcelFileDescriptor, null);

                }
            }

        } else{
                // A restored path is reopened the same way as a FILE_PATH extra. Gallery items and
                // ACTION_VIEW URIs never set currentPath, so they do not reach this branch.
                File file = new File(currentPath);
                Uri videoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                Logger.tag(tag).debug("onPostCreate: data " + getIntent().getStringExtra(IntentKeys.FILE_PATH) + "file exists " + file.exists());
                ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(videoUri, "r");
                if (videoView != null)
                    videoView.setVideoURI(parcelFileDescriptor, null);

            }

        }catch ( Exception ex ) {
            // Every failure in the try, including the FileNotFoundException from
            // openFileDescriptor, ends in the error dialog.
            Logger.tag(tag).debug("onPostCreate: " +ex);
            showErrorDialog();
        }
       Logger.tag(tag).debug("onPostCreate: gettting video list");
        // A null or empty emission leaves the previous videoPaths in place.
        viewModel.getSendItems().observe(this,sendItems -> {
            if (sendItems!=null&&sendItems.size()>0){
                // Filled first, then handed over whole to playAdjacent on the executor.
                ArrayList<String> paths=new ArrayList<>();
                for (SendItem item:sendItems){
                   paths.add(item.getPath());
                }
                videoPaths=paths;
                Logger.tag(tag).debug("onPostCreate: videos size "+videoPaths.size());
            }
        });
    }



    /** The player's error: a dialog that back or an outside touch cannot dismiss; OK closes the player. */
    public void showErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage(android.R.string.VideoView_error_text_unknown)
                .setPositiveButton(android.R.string.VideoView_error_button, new ErrorDialogListener(this))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // Holds whether playback had stopped at save time, since onSaveInstanceState stores
            // the inverse of isPlaying.
            isPaused = savedInstanceState.getBoolean("isPause");
            Logger.tag(tag).debug("onRestoreInstanceState: isPause " + savedInstanceState.getBoolean("isPause", false));
            currentPath = savedInstanceState.getString("current_path");
            // -1 when the key is missing. The keys are present only if videoView existed when
            // state was saved.
            savedPosition = savedInstanceState.getInt("position", -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoView != null) {
            Logger.tag(tag).debug("onSaveInstanceState: " + videoView.isPlaying());
            // Stored before the pause below, so the flag reflects the state before this activity
            // paused the view.
            if (videoView.isPlaying())
                outState.putBoolean("isPause", false);
            else
                outState.putBoolean("isPause", true);
            outState.putInt("position", videoView.getCurrentPosition());
            outState.putString("current_path", currentPath);
        }

        // Pausing comes after the state is written, so it does not change the saved "isPause"
        // value.
        if (videoView != null && videoView.canPause()) {
            videoView.pause();
        }


    }

    /**
     * Same output as formatTime; it exists under a second name.
     */
    public static String formatDuration(final int duration) {
        return formatTime(duration);
    }

    /**
     * Drops milliseconds, pads minutes and seconds to two digits, and adds unpadded hours only
     * when at least one full hour is present. Example: 3725000 gives totalSec 3725, hr 1, min 2,
     * sec 5, so "1:02:05"; 65000 gives "01:05".
     */
    public static String formatTime(final int duration) {
        int totalSec = duration / 1000;
        int sec = totalSec % 60;
        int min = (totalSec / 60) % 60;
        int hr = (totalSec / 3600);
        String text = "";
        if (hr > 0) {
            text += hr + ":";
        }
        if (min < 10) {
            text += "0";
        }
        text += min + ":";
        if (sec < 10) {
            text += "0";
        }
        text += sec;
        return text;
    }

    /**
     * Returns 0 when the platform dimen "status_bar_height" is not found.
     */
    public int getStatusBarHeight(Activity activity) {
        Resources myResources = activity.getResources();
        int idStatusBarHeight = myResources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (idStatusBarHeight > 0) {
            statusBarHeight = myResources.getDimensionPixelSize(idStatusBarHeight);

        }
        return statusBarHeight;
    }

    /**
     * Runs on the executor. Returns true once the file is opened and the view update is posted;
     * returns false for a null or empty list, a null path, a path missing from the list, or an
     * IOException. Example with three entries: index 0 going back gives 2, and index 2 going
     * forward gives 0.
     */
    public boolean playAdjacent(boolean prev){
        boolean adjacentPlayed=false;
        if (videoPaths!=null&&videoPaths.size()>0) {
            if (currentPath != null) {
                if (videoPaths.contains(currentPath)) {
                    // With duplicate paths, indexOf picks the first occurrence, so stepping
                    // continues from there.
                    int index = videoPaths.indexOf(currentPath);
                    if (prev) {
                        if (index == 0)
                            index = videoPaths.size() - 1;
                        else
                            index--;
                    } else {
                        if (index == videoPaths.size() - 1)
                            index = 0;
                        else
                            index++;
                    }
                    // currentPath moves before the file is opened. If opening fails it still
                    // points at the new entry, so the next press steps on from there.
                    currentPath = videoPaths.get(index);
                    try {
                        File file = new File(currentPath);

                        Uri videoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                        Logger.tag(tag).debug("onPostCreate: data " + getIntent().getStringExtra(IntentKeys.FILE_PATH) + "file exists " + file.exists());
                        ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(videoUri, "r");
                        // The view is changed on the main thread, after playback of the old file
                        // is stopped. The new file's prepare callback then reruns the seek bar and
                        // control setup.
                        runOnUiThread(()->{
                        if (videoView != null) {
                            // The restored position belongs to the restored file only.
                            savedPosition = -1;
                            videoView.stopPlayback();
                            videoView.setVideoURI(parcelFileDescriptor, null);
                            videoView.start();

                        }});
                        adjacentPlayed=true;
                    } catch (IOException e) {
                        Logger.tag(tag).debug("playPrev: ");
                    }
                } else
                    Logger.tag(tag).debug( "playNext: curretnPath not in list ");
            } else
                Logger.tag(tag).debug( "playNext: current path null");
        } else
            Logger.tag(tag).debug( "playNext: list null");
        return adjacentPlayed;
    }
    /**
     * When fullscreen is true, hides the action bar and sets both the window's and the view's
     * fullscreen flags, adding immersive mode where ImmersiveSupport allows it. Navigation flags
     * are added only on devices with a navigation bar. Example: false on a device without one
     * leaves only LAYOUT_FULLSCREEN and LAYOUT_STABLE.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void setFullscreen(boolean fullscreen) {

        if (fullscreen) {
            if (actionBar != null)
            actionBar.hide();
        } else  if (actionBar != null)
            actionBar.show();

        int flags = fullscreen ?
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE
                : View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        int statusBarFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (ImmersiveSupport.available) {

                statusBarFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            }

            statusBarFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            if (actionBar != null) {
                actionBar.show();
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // navigation flags only apply where the navigation bar can be hidden
        if (DeviceFeatures.hasNavigationBar) {
            statusBarFlags |= flags;
        }

        getWindow().getDecorView().setSystemUiVisibility(statusBarFlags);
    }
}
