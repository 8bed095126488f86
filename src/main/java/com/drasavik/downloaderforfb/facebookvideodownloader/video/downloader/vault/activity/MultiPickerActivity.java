/*
 * Lets the user pick a folder on external storage that holds images, or videos when the "video"
 * extra is true. It then opens PickerActivity on that folder. onCreate scans the storage tree on
 * executor and installs the folder list and its adapter on the UI thread. A RESULT_OK reply from
 * PickerActivity is passed back to this activity's caller unchanged, and this activity then
 * closes. Any other reply leaves it open.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ActivityInjector;
import unnamed.BaseRecyclerAdapter;
import unnamed.ImageFileFilter;
import unnamed.SuggestionFileFilter;

/**
 * First step of the vault picker: lists the folders holding images (or videos with "video") and
 * opens PickerActivity on the chosen one. PickerActivity's "selectedImages" result is handed back
 * to the caller as is.
 */
public class MultiPickerActivity extends BaseActivity {
    /**
     * The request code sent with PickerActivity and checked in onActivityResult.
     */
    public static final int PICK_REQUEST = 1;

    /**
     * Runs the storage scan off the main thread; it must be non-null when onCreate reaches the
     * scan.
     */
    public Executor executor;
    public boolean isVideo;
    /**
     * Replaced as a whole on the UI thread when the scan ends; FolderAdapter reads it at bind
     * time.
     */
    public List<ImageItem> folders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        // The flag decides the title, the file filter and the "video" extra passed on to
        // PickerActivity.
        isVideo = getIntent().getBooleanExtra("video", false);
        setToolbarTitle(true, getString(isVideo ? R.string.videos : R.string.images));
        ActivityInjector.inject(this);

        final AutoFitRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setNumColumns(3);
        final FilenameFilter filter = isVideo ? new SuggestionFileFilter() : new ImageFileFilter();
        executor.execute(() -> {
            final List<ImageItem> found = new ArrayList<>();
            // The scan fills a local list, so nothing on the UI thread sees a half-filled result.
            findFolders(Environment.getExternalStorageDirectory(), filter, found);
            runOnUiThread(() -> {
                // The list is swapped in and the adapter created only after the scan, so the
                // adapter's count always matches a complete list.
                folders = found;
                recyclerView.setAdapter(new FolderAdapter());
            });
        });
    }

    /**
     * Every visible folder with at least one matching file; hidden folders (the vault's own
     * ".DoNotDelete" among them) are skipped.
     */
    public static void findFolders(File dir, FilenameFilter filter, List<ImageItem> found) {
        File[] children = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, which ends this branch
        // of the walk.
        if (children == null) return;
        File first = null;
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are searched before the current folder is added, so deeper folders
                // come earlier in the result. For example, with Camera inside DCIM, Camera is
                // added before DCIM.
                if (!child.getName().startsWith(".")) findFolders(child, filter, found);
            } else if (first == null && filter.accept(dir, child.getName())) {
                first = child;
            }
        }
        // A folder with no matching file of its own is left out, even when its subfolders are
        // added.
        if (first != null) found.add(new ImageItem(dir.getName(), dir.getAbsolutePath(), first.getAbsolutePath()));
    }

    public void openFolder(ImageItem folder) {
        startActivityForResult(new Intent(this, PickerActivity.class)
                .putExtra("imageItem", folder)
                .putExtra("video", isVideo), PICK_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves this activity open so another folder can be chosen.
        if (requestCode == PICK_REQUEST && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class FolderAdapter extends BaseRecyclerAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_picker_item, parent, false);
            // An empty anonymous holder is enough, because onBindViewHolder looks its views up on
            // itemView each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageItem folder = folders.get(position);
            TextView title = holder.itemView.findViewById(R.id.title);
            title.setText(folder.name);
            title.setVisibility(View.VISIBLE);
            // override(150, 150) makes Glide decode the cover at 150 by 150 px instead of full
            // size.
            Glide.with(MultiPickerActivity.this).load(new File(folder.cover)).override(150, 150)
                    .placeholder(R.drawable.palceholder).into((ImageView) holder.itemView.findViewById(R.id.image));
            // The folder is captured at bind time; the list is never changed while this adapter is
            // shown.
            holder.itemView.setOnClickListener(v -> openFolder(folder));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    /**
     * A folder: its name, its path and the file shown as its cover.
     */
    public static class ImageItem implements Parcelable {
        public String name;
        public String path;
        public String cover;

        public ImageItem(String name, String path, String cover) {
            this.name = name;
            this.path = path;
            this.cover = cover;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one order without
         * the other mixes up the fields.
         */
        public ImageItem(Parcel in) {
            name = in.readString();
            path = in.readString();
            cover = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(path);
            dest.writeString(cover);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static field so "imageItem" can be rebuilt when PickerActivity
         * reads it.
         */
        public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
            @Override
            public ImageItem createFromParcel(Parcel in) {
                return new ImageItem(in);
            }

            @Override
            public ImageItem[] newArray(int size) {
                return new ImageItem[size];
            }
        };
    }
}
