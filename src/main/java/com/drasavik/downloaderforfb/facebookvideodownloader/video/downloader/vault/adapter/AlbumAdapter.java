/*
 * Feeds a RecyclerView grid of GalleryItem cells and keeps selection state. That state is
 * selectedPositions, keyed by adapter position, plus the isSelectionMode flag. A tap toggles
 * selection while that mode is on, and otherwise opens ImageViewerActivity. A long press starts or
 * changes a selection only while the mode is off, and the play icon forwards to the listener.
 * setItems diffs the new list against the current one before replacing its contents. Selection is
 * keyed by position, not by item, so replacing the list leaves the stored positions as they were.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryItem;
import unnamed.Logger;
import unnamed.ThumbnailLoader;
import unnamed.VaultFiles;
import unnamed.BaseRecyclerAdapter;

public class AlbumAdapter extends BaseRecyclerAdapter {
	public static final String TAG = "AlbumAdapter";
	/**
	 * Held weakly so the adapter does not keep the fragment alive; get() returns null once the
	 * fragment is collected.
	 */
	public WeakReference<Fragment> fragmentRef;
	public LayoutInflater inflater;
	public List<GalleryItem> items;
	public boolean isSelectionMode = false;
	/**
	 * Keys are selected positions; the stored value 1 is only a marker, and membership is what is
	 * checked.
	 */
	public SparseIntArray selectedPositions = new SparseIntArray();
	public OnItemSelectionListener listener;

	public AlbumAdapter(Fragment fragment, OnItemSelectionListener listener) {
		this.fragmentRef = new WeakReference<>(fragment);
		this.listener = listener;
		// Reads the fragment's context right away, so the fragment must be attached when the
		// adapter is built.
		inflater = LayoutInflater.from(fragmentRef.get().getContext());
		items = new ArrayList<>();
	}

	/**
	 * Empties the selection but leaves isSelectionMode and the shown overlays untouched. The
	 * caller must refresh the views.
	 */
	public void clearSelection() {
		selectedPositions.clear();
	}

	public int getSelectedCount() {
		return selectedPositions.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new ImageViewHolder(inflater.inflate(R.layout.item_album, viewGroup, false));
	}

	/**
	 * Marks every current position and enters selection mode without notifying the adapter. For
	 * example, with 4 items it stores keys 0 to 3.
	 */
	public void selectAll() {
		selectedPositions.clear();
		for (int i = 0; i < getItemCount() ; i++) {
			selectedPositions.put(i, 1);
		}
		isSelectionMode = true;
	}

	/**
	 * Removes only keys below the current item count and leaves selection mode. Keys left from a
	 * longer list stay stored.
	 */
	public void resetSelection() {
		for (int i = 0; i < getItemCount(); i++) {
			selectedPositions.delete(i);
		}
		isSelectionMode = false;

	}


	/**
	 * Unlike findItem, an out-of-range position throws here.
	 */
	public final GalleryItem getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	/**
	 * Returns null for an empty list, NO_POSITION or a position past the end. With 3 items,
	 * position 3 and -1 both give null.
	 */
	public GalleryItem findItem(int adapterPosition) {
		return (items == null || items.isEmpty() || adapterPosition == RecyclerView.NO_POSITION
				|| adapterPosition >= items.size()) ? null
				: items.get(adapterPosition);
	}

	/**
	 * Does nothing while DownloadApp.isInitialized is true. Otherwise the first matching type
	 * wins: video and image get their own placeholders, and the other listed types share one icon.
	 * A path matching none leaves the ImageView as it was, which in a recycled holder is the
	 * previous item's image.
	 */
	public final void loadThumbnail(GalleryItem item, ImageView imageView) {
		if (DownloadApp.isInitialized) return;

		if (VaultFiles.isVideo(item.path)) {

			ThumbnailLoader.load(item, R.drawable.video_placeholder, imageView);
		} else if (VaultFiles.isImage(item.path)) {
			ThumbnailLoader.load(item, R.drawable.img_placeholder, imageView);
		} else if (VaultFiles.isExcel(item.path)) {
			ThumbnailLoader.load(R.drawable.ic_google_drive_file, imageView);
		} else if (VaultFiles.isWordDoc(item.path)) {
			ThumbnailLoader.load(R.drawable.ic_google_drive_file, imageView);
		} else if (VaultFiles.isPdf(item.path)) {
			ThumbnailLoader.load(R.drawable.ic_google_drive_file, imageView);
		} else if (VaultFiles.isAudio(item.path)) {
			ThumbnailLoader.load(R.drawable.ic_google_drive_file, imageView);
		} else if (VaultFiles.isGif(item.path)) {
			ThumbnailLoader.load(R.drawable.ic_google_drive_file, imageView);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder == null || !(viewHolder instanceof ImageViewHolder))
			return;
		final ImageViewHolder holder = (ImageViewHolder) viewHolder;
		GalleryItem item = findItem(position);
		if (item == null) return;
		// A selected cell shows the overlay and hides the play icon. An unselected cell shows the
		// play icon only for videos.
		if (selectedPositions.indexOfKey(position) > -1) {
			holder.playVideoView.setVisibility(View.GONE);
			holder.selectView.setVisibility(View.VISIBLE);
		} else {
			holder.playVideoView.setVisibility(VaultFiles.isVideo(item.path) ? View.VISIBLE : View.GONE);
			holder.selectView.setVisibility(View.GONE);
		}

		loadThumbnail(item, holder.imageView);

	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * The diff is computed while items still holds the old entries. DiffCallback keeps a reference
	 * to that same list, so clearing it first would make the old size 0.
	 */
	public void setItems(List<GalleryItem> newItems) {
		DiffUtil.calculateDiff(
				new DiffCallback(newItems, items))
				.dispatchUpdatesTo(this);
		items.clear();
		items.addAll(newItems);
	}

	/**
	 * Compares two lists of GalleryItem for DiffUtil; items match when compareTo returns 0.
	 */
	public class DiffCallback extends DiffUtil.Callback {

		public List<GalleryItem> newItems;
		public List<GalleryItem> currentItems;

		public DiffCallback(List<GalleryItem> newItems, List<GalleryItem> currentItems) {
			this.newItems = newItems;
			this.currentItems = currentItems;
		}

		@Override
		public int getNewListSize() {
			return newItems != null ? newItems.size() : 0;
		}

		@Override
		public int getOldListSize() {
			return currentItems != null ? currentItems.size() : 0;
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

			return newItems.get(newItemPosition).compareTo(currentItems.get(oldItemPosition)) == 0;
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			// Every matched pair counts as unchanged, so the diff does not rebind items that are
			// still present.
			return true;
		}

		@Nullable
		@Override
		public Object getChangePayload(int oldItemPosition, int newItemPosition) {
			final GalleryItem updatedItem = newItems.get(newItemPosition);
			final GalleryItem oldItem = currentItems.get(oldItemPosition);
			final Bundle diff = new Bundle();
			if (updatedItem.id != oldItem.id) {
				diff.putLong("id", updatedItem.id);
			}
			if (!updatedItem.fileName.equals(oldItem.fileName)) {
				diff.putString("name", updatedItem.fileName);
			}
			if (diff.size() == 0) {
				return null;
			}
			return diff;
		}
	}

	public interface OnItemSelectionListener {
		void onItemSelected(GalleryItem album);

		void onItemUnselected(GalleryItem album);

		void onPlayRequested(GalleryItem album);
	}

	/**
	 * A view holder for a single item of the AlbumAdapter.
	 */
	public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		@BindView(R.id.imageView)
		public ImageView imageView;
		@BindView(R.id.playVideoView)
		public ImageView playVideoView;
		@BindView(R.id.selectView)
		public RelativeLayout selectView;

		/**
		 * Binding must come before the listeners are set, because the view fields are null until
		 * ButterKnife.bind fills them.
		 */
		public ImageViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			imageView.setOnClickListener(this);
			imageView.setOnLongClickListener(this);
			playVideoView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.imageView:
					// A holder waiting for layout reports a negative position, and such taps are
					// ignored.
					final int position = getAdapterPosition();
					if (position < 0)
						return;
					if (isSelectionMode) {
						if (selectedPositions.indexOfKey(position) < 0) {
							selectedPositions.put(position, 1);
							playVideoView.setVisibility(View.GONE);
							selectView.setVisibility(View.VISIBLE);
							// When the first selection is made by tap, the size check below always
							// keeps the mode on.
							listener.onItemSelected(getItem(position));
							Logger.forTag(TAG).debug(": click selected " + selectedPositions.size());

							if (selectedPositions.size() > 0) {
								isSelectionMode = true;
							} else {
								isSelectionMode = false;
							}

						} else {
							selectedPositions.delete(position);
							GalleryItem galleryItem = findItem(position);
							playVideoView.setVisibility(VaultFiles.isVideo(galleryItem.path) ? View.VISIBLE : View.GONE);
							selectView.setVisibility(View.GONE);
							listener.onItemUnselected(getItem(position));
							Logger.forTag(TAG).debug(": click unselected " + selectedPositions.size());

							// Dropping the last selection ends the mode. For example, with one
							// item selected, tapping it leaves size 0, and the next tap opens the
							// viewer.
							if (selectedPositions.size() > 0) {
								isSelectionMode = true;
							} else {
								isSelectionMode = false;
							}
						}
					} else {
						GalleryItem item = findItem(position);
						if (item != null) {
							// Opens the viewer through the fragment, passing the item's album id
							// and the tapped position.
							fragmentRef.get().startActivity(new Intent(DownloadApp.getAppContext(), ImageViewerActivity.class)
									.putExtra("album", item.albumId)
									.putExtra("position", position));
						}
					}
					break;
				case R.id.playVideoView:
					final int position1 = getAdapterPosition();
					if (position1 < 0)
						return;
					// Play taps are ignored while selecting, so a tap on a selected cell cannot
					// start playback.
					if (!isSelectionMode) {
						GalleryItem item = getItem(position1);
						listener.onPlayRequested(item);
					}

					break;
				default:
					break;
			}

		}

		@Override
		public boolean onLongClick(View v) {
			switch (v.getId()) {
				case R.id.imageView:
					final int position = getAdapterPosition();
					if (position < 0)
						return false;
					// A long press acts only when selection mode is off, which starts a selection.
					// During selection it is still consumed but changes nothing.
					if (!isSelectionMode) {
						if (selectedPositions.indexOfKey(position) > -1) {
							selectedPositions.delete(position);
							selectView.setVisibility(View.GONE);
							GalleryItem galleryItem = findItem(position);
							playVideoView.setVisibility(VaultFiles.isVideo(galleryItem.path) ? View.VISIBLE : View.GONE);
							listener.onItemUnselected(getItem(position));
							Logger.forTag(TAG).debug(": long click unselected " + selectedPositions.size());

						} else {
							selectedPositions.put(position, 1);
							selectView.setVisibility(View.VISIBLE);
							playVideoView.setVisibility(View.GONE);
							listener.onItemSelected(getItem(position));
							Logger.forTag(TAG).debug(": long click selected " + selectedPositions.size());
						}
						if (selectedPositions.size() > 0) {
							isSelectionMode = true;
						} else {
							isSelectionMode = false;
						}
					}
					break;
				default:
					return false;
			}

			// Returning true consumes the long press, so no click also fires on the same touch.
			return true;
		}
	}
}
