/*
 * A base activity for the vault screens that colours the status bar and runs injection in
 * onCreate. It also provides helpers that subclasses call: a modal progress dialog, runtime
 * permission requests keyed by request code, camera capture, file picking, sharing, toolbar titles
 * and cache clearing. Both dialog helpers share progressDialog, and each one dismisses the current
 * dialog before creating a new one. captureImage keeps the MediaStore uri it creates in
 * pendingImageUri, so the uri is still available when the result for request code 102 comes back.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppComponent;
import unnamed.Logger;
import unnamed.MimeUtils;
import unnamed.PermissionHelper;
import unnamed.ProgressDialog;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    public static final String logTag = BaseActivity.class.getSimpleName();
    private static final String[] closeOptions = new String[]{"Close Gallery Vault", "Open Another App", "Open a Website"};
    /**
     * volatile, so a value written on one thread is seen by reads on other threads.
     */
    public volatile boolean isInForeground;
    /**
     * Holds the dialog from showLoadingDialog or showProcessingDialog, or null when there is none.
     */
    public ProgressDialog progressDialog;
    public Uri pendingImageUri = null;

    /**
     * The field is cleared only when the dialog is showing. A dialog that was created but is no
     * longer showing stays referenced until the next show call replaces it.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Lets background threads close the dialog, since dialogs must be touched on the UI thread.
     */
    public void dismissDialogOnUiThread() {
        runOnUiThread(new Runnable() {
            public void run() {
                BaseActivity.this.dismissDialog();
            }
        });
    }

    /**
     * Each cache directory is deleted in its own try, so a failure on the external cache does not
     * stop the internal cache from being cleared. The directories themselves are removed along
     * with their contents. A null external cache directory makes deleteRecursively return false
     * without throwing.
     */
    public void clearCache() {
        try {
            for (File deleteRecursively : new File[]{getExternalCacheDir()}) {
                deleteRecursively(deleteRecursively);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (File deleteRecursively2 : new File[]{getCacheDir()}) {
                deleteRecursively(deleteRecursively2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Resolves the theme attribute theme_base_background and follows references, so data holds the
     * final colour value that setThemeLayout paints onto views.
     */
    public int getThemeColor() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.theme_base_background, typedValue, true);
        return typedValue.data;
    }

    /**
     * First inserts an empty image row into MediaStore so the camera app writes its picture to
     * that uri. Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) combined with
     * FLAG_GRANT_WRITE_URI_PERMISSION (2), granted to the app that handles the intent.
     */
    public void captureImage() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("mime_type", "image/jpg");
        this.pendingImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        takePictureIntent.putExtra("output", this.pendingImageUri);
        takePictureIntent.addFlags(3);
        startActivityForResult(takePictureIntent, 102);
    }


    /**
     * Replaces any current dialog with a non-cancelable, transparent one that shows the loading
     * layout. It stays on screen until dismissDialog is called.
     */
    public void showLoadingDialog() {
        dismissDialog();
        progressDialog = new ProgressDialog(this, R.style.AppTheme_NoActionBar_Translucent);

        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(android.R.color.transparent)));

        progressDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // To inflate the layout
        progressDialog.setContentView(R.layout.progress_dialog_loading);
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    /**
     * Works the same as showLoadingDialog but shows the processing layout.
     */
    public void showProcessingDialog() {
        dismissDialog();
        progressDialog = new ProgressDialog(this, R.style.AppTheme_NoActionBar_Translucent);


        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(android.R.color.transparent)));

        progressDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // To inflate the layout
        progressDialog.setContentView(R.layout.progress_dialog_processing);
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    /**
     * The context argument only supplies the colour resource; the window that changes is always
     * this activity's. FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
     * added so that setStatusBarColor takes effect.
     */
    public void setDefaultStatusBar(Activity context) {

        Logger.get(logTag).log("setDefaulStatusBar: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();


            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimary));


        }
    }


    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);


    }

    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks only the permission matching the code: 101 for storage, 102 for camera and 107 for
     * accounts. Any other code requests nothing and returns true. For example, code 102 with the
     * camera already granted returns true without a prompt. When a request is made the method
     * returns false, and the caller must wait for the permission result before going on.
     */
    public boolean requestRequiredPermissions(int permissionRequest) {
        boolean permissionGranted = true;

        int storagePermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int accountsPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS);

        List<String> permissions = new ArrayList<>();

        if (permissionRequest == 101 && storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionRequest == 102 && cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (permissionRequest == 107 && accountsPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.GET_ACCOUNTS);
        }

        if (!permissions.isEmpty()) {
            PermissionHelper.requestPermissions(this, permissions.toArray(new String[permissions.size()]), permissionRequest);
            permissionGranted = false;
        }

        return permissionGranted;
    }

    /**
     * Behaves like requestRequiredPermissions(101), except that the caller picks the request code
     * the result comes back with.
     */
    public boolean requestStoragePermission(int permissionRequest) {
        boolean permissionGranted = true;

        int storagePermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissions = new ArrayList<>();

        if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissions.isEmpty()) {
            PermissionHelper.requestPermissions(this, permissions.toArray(new String[permissions.size()]), permissionRequest);
            permissionGranted = false;
        }

        return permissionGranted;
    }

    private static final SecureRandom random = new SecureRandom();
    private static final Pattern googlePattern = Patterns.EMAIL_ADDRESS;

    /**
     * Every activity that extends this class gets the status bar colour and AppComponent injection
     * on creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar(BaseActivity.this);
        AppComponent.get().inject(this);

        FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setThemeLayout(View view) {

        if (view != null)
            view.setBackgroundColor(getThemeColor());
    }


    /**
     * Sends the share message text and the stream uri together under the wildcard type. The
     * chooser makes the user pick a target each time.
     */
    public void shareUri(Uri _uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message));
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, _uri);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }


    /**
     * Returns true only if file and everything under it were deleted. A null or missing path
     * returns false, and a plain file is simply deleted. In a directory, deletion stops at the
     * first child that fails and returns false. For example, with children a, b and c where b
     * fails, a is gone while b, c and the directory remain.
     */
    public final boolean deleteRecursively(File file) {
        if (file == null || !file.isDirectory()) {
            return file != null && file.isFile() && file.delete();
        } else {
            String[] list = file.list();
            if (list != null && list.length > 0) {
                int length = list.length;
                int i = 0;
                while (i < length) {
                    if (deleteRecursively(new File(file, list[i]))) {
                        i = i + 1;
                    } else {
                        return false;
                    }
                }
            }
            return file.delete();
        }
    }


    /**
     * Below API 19 only one type can be set, so after the loop the last mime type is the one in
     * effect. From API 19 the wildcard type plus EXTRA_MIME_TYPES lets the picker filter by all
     * the given types. If no activity can handle the chooser, the exception is printed and nothing
     * starts.
     */
    @SuppressLint("NewApi")
    public void openFileChooser(int requestCode, String... mimeTypes) {
        Intent mIntent = MimeUtils.createIntent();
        if (Build.VERSION.SDK_INT < 19) {
            if (mimeTypes != null && mimeTypes.length > 0) {
                for (String s : mimeTypes) {
                    mIntent.setType(s);
                }
            }
        } else {
            mIntent.setType("*/*"); // setting a global type to be able to select multiple file types
            mIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        Intent chooser = Intent.createChooser(mIntent, getString(R.string.title_select_file));
        try {
            this.startActivityForResult(chooser, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * options needs at least four strings, in order: title, message, positive label and negative
     * label; fewer throws ArrayIndexOutOfBoundsException. Both buttons share one listener, which
     * tells them apart by its which argument (BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    public void showOptionsDialog(DialogInterface.OnClickListener dialogOnClickListener, String... options) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(options[0]);
        alertDialogBuilder.setMessage(options[1]);

        alertDialogBuilder.setPositiveButton(options[2], dialogOnClickListener);
        alertDialogBuilder.setNegativeButton(options[3], dialogOnClickListener);

        Dialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }


    public boolean hasPermission(String permissionName, Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, permissionName);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing when no support action bar is set, for example before setupToolbar is called.
     * Otherwise it enables the up arrow regardless of showTitle.
     */
    public void setToolbarTitleResource(boolean showTitle, int titleResource) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(titleResource));
        }
    }

    /**
     * Same as setToolbarTitleResource, including the up-arrow behaviour, but takes a plain string
     * title.
     */
    public void setToolbarTitle(boolean showTitle, String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

}
