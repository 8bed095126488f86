/*
 * Plays video from a file descriptor onto this view's texture, sizing itself to the video's aspect
 * ratio. setVideoURI builds a new MediaPlayer and prepares it asynchronously. The prepared flag,
 * set only in the prepare callback, gates start, pause, seekTo and the position and duration
 * queries. The surface and the player can appear in either order. Each side attaches the surface
 * when the other already exists, and the destroy callback detaches it.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;
import java.util.Map;

import unnamed.Logger;

/**
 * A TextureView that plays one file descriptor through a MediaPlayer. The player prepares as soon
 * as a source is set; the surface is attached whenever the texture becomes available.
 */
public class TexturedVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Told when playback starts or pauses through this view.
     */
    public interface VideoStateListener {
        void onPause();

        void onPlay();
    }

    /**
     * Null before the first setVideoURI and after stopPlayback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True only between the prepare callback and the next stopPlayback; while false, playback
     * calls are ignored.
     */
    private boolean prepared;
    /**
     * Wraps the current SurfaceTexture; null until the texture is available and again after it is
     * destroyed.
     */
    private Surface surface;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private VideoStateListener videoStateListener;
    /**
     * Reported by the player's size callback; 0 until then, which leaves onMeasure at the default
     * size.
     */
    private int videoWidth;
    private int videoHeight;

    public TexturedVideoView(Context context) {
        this(context, null);
    }

    public TexturedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture so it can attach and detach the player's surface.
        setSurfaceTextureListener(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setVideoStateListener(VideoStateListener listener) {
        videoStateListener = listener;
    }

    /**
     * Releases any current player and prepares the descriptor's content. The headers apply to
     * network sources only; a descriptor has none.
     */
    public void setVideoURI(ParcelFileDescriptor descriptor, Map<String, String> headers) {
        // Releasing first means at most one player exists, and prepared is reset until the new one
        // reports ready.
        stopPlayback();
        mediaPlayer = new MediaPlayer();
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            // A new size triggers onMeasure, which refits the aspect ratio.
            requestLayout();
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(descriptor.getFileDescriptor());
            // MediaPlayer keeps its own copy of the descriptor, so closing the caller's one here
            // does not stop playback.
            descriptor.close();
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure the error is only logged; prepared stays false, so later start or seek
            // calls do nothing.
            Logger.tag("TexturedVideoView").debug("setVideoURI: " + e);
        }
    }

    /**
     * Fits the video's aspect ratio inside the space given, as VideoView does.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // The comparison checks without division whether the video is wider than the space.
            // For example, a 1920x1080 video in a 1080x1920 space gives 1920*1920 > 1080*1080, so
            // height becomes 1080*1080/1920 = 607.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void start() {
        // A start before preparation is dropped, not queued; callers can wait for the
        // OnPreparedListener.
        if (prepared) {
            mediaPlayer.start();
            if (videoStateListener != null) {
                videoStateListener.onPlay();
            }
        }
    }

    public void pause() {
        // The listener hears onPause only when playback was actually running.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (videoStateListener != null) {
                videoStateListener.onPause();
            }
        }
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getDuration() {
        // -1 means the duration is not known yet, and 0 is the position before preparation.
        return prepared ? mediaPlayer.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public boolean canPause() {
        return prepared;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // A second call finds the player null and does nothing.
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A Surface wraps the texture because MediaPlayer draws to a Surface, not to a
        // SurfaceTexture.
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            // The player is detached before the surface is released, so it does not draw to a
            // released surface.
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
