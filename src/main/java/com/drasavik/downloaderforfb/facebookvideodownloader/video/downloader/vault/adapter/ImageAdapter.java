/*
 * Feeds a RecyclerView with GalleryItems, giving each cell a thumbnail, a play badge for videos
 * and a selection overlay, and reports selection changes to a SelectionListener. ImageViewHolder
 * binds its views and registers click handlers, and onBindViewHolder sets both overlays from the
 * shared ItemSelection before calling loadThumbnail. A thumbnail click in selection mode, or a
 * long click outside it, updates the ItemSelection, the overlay's visibility and
 * selectedPositions, all keyed by adapter position. A tap on the play badge outside selection mode
 * opens PlayerActivity.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GalleryItem;
import unnamed.ImageLoader;
import unnamed.ItemSelection;
import unnamed.Prefs;
import unnamed.VaultFiles;

public class ImageAdapter extends BaseRecyclerAdapter {

    public Activity activity;
    public List<GalleryItem> items;
    public boolean selectionMode = false;
    public ItemSelection selection;
    /**
     * A key present with value 1 means that position is selected; absent means not, which is why
     * lookups use -1 as the default.
     */
    public SparseIntArray selectedPositions = new SparseIntArray();
    public LayoutInflater inflater;
    public SelectionListener listener;


    /**
     * The referenced context must be an Activity or the cast throws; it is kept as a strong
     * reference for the player launch and the inflater.
     */
    public ImageAdapter(WeakReference<Context> weakReference, SelectionListener selectionListener) {
        this.activity = (Activity) weakReference.get();
        this.listener = selectionListener;
        this.inflater = LayoutInflater.from(weakReference.get());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch, unknown view types included, inflates the same layout into an
        // ImageViewHolder.
        switch (viewType) {
            case 1:
                return new ImageViewHolder(inflater.inflate(2131493052, parent, false));
            case 2:
                return new ImageViewHolder(inflater.inflate(2131493052, parent, false));
        }
        return new ImageViewHolder(inflater.inflate(2131493052, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(2131296532)
        public ImageView imageView;

        @BindView(2131296552)
        public RelativeLayout selectView;

        @BindView(2131296319)
        public ImageView playVideoView;

        public ImageViewHolder(View view) {
            super(view);
            // Fields must be bound before the listeners below are attached, or imageView and
            // playVideoView would still be null.
            ButterKnife.bind(this, view);
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
            playVideoView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == 2131296532) {
                if (!selectionMode)
                    return;

                if (isVisible(selectView)) {
                    selection.setSelected(getAdapterPosition(), false);
                    selectView.setVisibility(View.GONE);
                } else {
                    selection.setSelected(getAdapterPosition(), true);
                    selectView.setVisibility(View.VISIBLE);
                }

                // The map toggle follows its own content, not the overlay branch above: a stored
                // position is removed and reported through onItemDeselected, otherwise stored with
                // 1 and reported through onItemSelected.
                if (selectedPositions.get(getAdapterPosition(), -1) != -1) {
                    selectedPositions.delete(getAdapterPosition());
                    listener.onItemDeselected(getItem(getAdapterPosition()));
                } else {
                    selectedPositions.put(getAdapterPosition(), 1);
                    listener.onItemSelected(getItem(getAdapterPosition()));
                }
            } else if (id == 2131296319) {
                // While selecting, taps on the play badge are ignored so they cannot open the
                // player.
                if (selectionMode)
                    return;
                // The player receives the item's id under the "imageItem" extra.
                activity.startActivity(new Intent(ImageAdapter.this.activity, PlayerActivity.class).putExtra("imageItem", ImageAdapter.this.getItem(getAdapterPosition()).id));
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Any other view returns false, leaving the event unconsumed.
            if (view.getId() == 2131296532) {
                if (ImageAdapter.this.selectionMode) {
                    return true;
                }

                // Here the overlay, ItemSelection and selectedPositions are switched together from
                // the overlay's visibility alone, so all three move in step.
                if (isVisible(selectView)) {
                    selection.setSelected(getAdapterPosition(), false);
                    selectView.setVisibility(View.GONE);
                    selectedPositions.delete(getAdapterPosition());
                    listener.onItemDeselected(getItem(getAdapterPosition()));
                } else {
                    selection.setSelected(getAdapterPosition(), true);
                    selectView.setVisibility(View.VISIBLE);
                    selectedPositions.put(getAdapterPosition(), 1);
                    listener.onItemSelected(getItem(getAdapterPosition()));
                }
                return true;
            }
            return false;
        }
    }


    // Videos and images get a real thumbnail, every other file type a generic icon
    public final void loadThumbnail(GalleryItem image, ImageView thumbnailImage) {
        // Nothing loads while DownloadApp.isInitialized is true. Names are tested in order and the
        // first match wins, so a name counted as both video and image takes the video branch; a
        // name matching no check leaves the view untouched.
        if (!DownloadApp.isInitialized) {
            if (VaultFiles.isVideo(image.fileName)) {
                ImageLoader.loadItem(image, 2131230978, thumbnailImage);
            } else if (VaultFiles.isImage(image.fileName)) {
                ImageLoader.loadItem(image, 2131230922, thumbnailImage);
            } else if (VaultFiles.isExcel(image.fileName)) {
                ImageLoader.loadResource(2131230912, thumbnailImage);
            } else if (VaultFiles.isWordDoc(image.fileName)) {
                ImageLoader.loadResource(2131230912, thumbnailImage);
            } else if (VaultFiles.isPdf(image.fileName)) {
                ImageLoader.loadResource(2131230912, thumbnailImage);
            } else if (VaultFiles.isAudio(image.fileName)) {
                ImageLoader.loadResource(2131230912, thumbnailImage);
            } else if (VaultFiles.isGif(image.fileName)) {
                ImageLoader.loadResource(2131230912, thumbnailImage);
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The position is ignored: every cell gets the stored preference, or 1 when it is unset.
        return Prefs.getInstance().getInt("prefsViewType", 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryItem galleryItem = getItem(position);
        if (galleryItem == null) return;
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            // Both overlays are set on every bind because holders are recycled; otherwise a
            // previous item's badge or selection mark would stay visible.
            holder.playVideoView.setVisibility(VaultFiles.isVideo(galleryItem.fileName) ? View.VISIBLE : View.GONE);
            holder.selectView.setVisibility(selection.isSelected(position) ? View.VISIBLE : View.GONE);
            loadThumbnail(galleryItem, holder.imageView);
        }
    }


    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * Returns null when no list is set; an index outside the list throws from List.get.
     */
    public final GalleryItem getItem(int i) {
        if (this.items != null) {
            return this.items.get(i);
        }
        return null;
    }

    public interface SelectionListener {
        void onItemSelected(GalleryItem galleryItem);

        void onItemDeselected(GalleryItem galleryItem);
    }
}
