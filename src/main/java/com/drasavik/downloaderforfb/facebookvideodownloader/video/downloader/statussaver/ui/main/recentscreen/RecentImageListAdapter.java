/*
 * RecyclerView adapter over a list of status images. Each image is bound to an ImageView, loaded
 * with Glide and given a transition name equal to its path. Taps and long presses go to a Listener
 * along with the item's current adapter position. Items are removed only through remove, which
 * finds the position through the ViewHolder stored as the item view's tag. setListener must be
 * called before any item can be tapped.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of status images. A tap opens the image; a long press saves it, or, when it is saved
 * already, asks to remove the saved copy.
 */
public class RecentImageListAdapter extends RecyclerView.Adapter<RecentImageListAdapter.ViewHolder> {

    /**
     * Each callback gets the image and its adapter position at the time of the gesture.
     */
    public interface Listener {
        void onSave(ImageModel image, int position);

        void onRequestDelete(ImageModel image, int position);

        void onImageClick(ImageModel image, int position);
    }

    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setImages is called.
     */
    public List<ImageModel> images = new ArrayList<>();
    public Listener listener;

    public RecentImageListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageModel> images) {
        // Keeps the given list itself rather than a copy, so remove also changes the caller's
        // list. Every row is rebound.
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Removes the item shown by the given item view.
     */
    public void remove(View itemView) {
        // The tag is the ViewHolder set in its constructor. Its current adapter position, not the
        // position it was bound at, picks the item to drop.
        int position = ((ViewHolder) itemView.getTag()).getAdapterPosition();
        images.remove(position);
        // Only this row is animated out and later rows shift down. Example: removing position 2 of
        // 5 leaves 4 items, and the old position 3 becomes 2.
        notifyItemRemoved(position);
    }

    public void onLongClick(ImageModel image, int position) {
        // The saved flag decides: a saved image asks for its copy to be deleted, while an unsaved
        // one is saved.
        if (image.isSaved()) {
            listener.onRequestDelete(image, position);
        } else {
            listener.onSave(image, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ImageModel image = images.get(position);
        // The transition name is the path, which gives each image a distinct shared-element name.
        ViewCompat.setTransitionName(holder.imageView, image.getPath());
        Glide.with(context).load(new File(image.getPath())).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after earlier rows are
                // removed. The image is the one captured at bind time.
                listener.onImageClick(image, holder.getAdapterPosition());
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RecentImageListAdapter.this.onLongClick(image, holder.getAdapterPosition());
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The tag lets remove(View) get from an item view back to its holder.
            itemView.setTag(this);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
