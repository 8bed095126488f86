/*
 * Feeds a RecyclerView with one row per download record: a file name, a type icon or video
 * thumbnail, progress text and bar, a coloured status label, and remove, save and options buttons
 * whose images and visibility depend on the status string. Callers hand records to setDownloads,
 * which copies them into the items list and asks the view to rebind every row. Binding reads items
 * by position, and a tag on the name view remembers the record id so that a holder rebound to the
 * same record skips reloading its name and icon; recycling clears that tag. Taps on the row and
 * its buttons are turned back into the current adapter position and passed to the listener given
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppConfig;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag that the holder's click handlers pass to Logger; it is the simple class name.
     */
    public String tag = DownloadAdapter.class.getSimpleName();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Rows that are actually shown. refreshItems rebuilds this list from downloads, and every
     * position-based method reads from it.
     */
    public List<Object> items;
    /**
     * Source list set by setDownloads. The adapter keeps the caller's reference, and any change to
     * it appears on screen only after the next refresh copies it into items.
     */
    public List<Download> downloads;
    /**
     * Receives row and button taps. The container handlers and the three button handlers check it
     * for null before calling it.
     */
    public DownloadItemListener listener;

    /**
     * Both lists start empty, so getItemCount is zero until setDownloads is called. The inflater
     * is taken once from the given context and reused by every onCreateViewHolder call.
     */
    public DownloadAdapter(Context context, DownloadItemListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        downloads = new ArrayList<>();
    }

    /**
     * Replaces the source list and rebuilds the rows at once. A null argument makes the copy in
     * refreshItems throw NullPointerException.
     */
    public void setDownloads(List<Download> downloads) {
        this.downloads = downloads;
        refreshItems(false);
    }

    /**
     * Copies downloads into a fresh list and asks RecyclerView to rebind every row, because no
     * finer change notice is given. An empty source leaves the list with no rows.
     */
    public final void refreshItems(boolean isAllSelected) {
        items = new ArrayList<>(downloads);
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing the name tag sends the next bind of this holder down the full-bind path, so a
        // reused holder reloads its name and icon for whatever record it gets next.
        if (holder instanceof DownloadViewHolder) {
            ((DownloadViewHolder) holder).nameText.setTag(null);
        }
    }

    public Object getItem(int position) {
        // Bounds-checked lookup. A position at or past the end returns null instead of throwing;
        // for example, with 3 items position 3 gives null.
        if (items.size() > position)
            return items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // A Download row uses its record id as its item id, and any other entry falls back to its
        // position.
        if (items.get(position) instanceof Download)
            return (((Download) items.get(position)).id);
        else
            return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A Download entry reports type 4. Every other entry reports 2, and so does a position
        // past the end, where getItem returns null.
        if (getItem(position) instanceof Download) return 4;
        else return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType is. The view is inflated unattached
        // so that RecyclerView can attach it itself.
        View downloadView = inflater.inflate(2131492949, parent, false);
        return new DownloadViewHolder(downloadView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bound entry is treated as a Download and the holder as a DownloadViewHolder, which
        // matches the single holder type built in onCreateViewHolder.
        final Download downloadItem = (Download) items.get(position);
        final DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        // The name tag holds the id of the record last fully bound to this holder. When the ids
        // match, the name and icon are already correct, so only the status part below is
        // refreshed, and progress updates for the same record do not reload images.
        if (downloadViewHolder.nameText.getTag() != null) {
            if (!downloadViewHolder.nameText.getTag().equals(downloadItem.id)) {
                //tag holds another item's id, so rebind name and icon
                downloadViewHolder.nameText.setText(downloadItem.fileName);

                // A null type gets a fixed fallback icon. A non-null type matching none of
                // these strings leaves the icon untouched, so a recycled holder keeps its old
                // picture.
                if (downloadItem.type != null) {
                    if (downloadItem.type.equals("DATA_AUDIO")) {
                        downloadViewHolder.iconView.setImageResource(2131230880);
                    } else if (downloadItem.type.equals("DATA_APK")) {
                        downloadViewHolder.iconView.setImageResource(2131230873);
                    } else if (downloadItem.type.equals("DATA_ZIP")) {
                        downloadViewHolder.iconView.setImageResource(2131230874);
                    } else if (downloadItem.type.equals("DATA_DOC")) {
                        downloadViewHolder.iconView.setImageResource(2131230912);
                    } else if (downloadItem.type.equals("DATA_VIDEO")) {
                        downloadViewHolder.iconView.setImageResource(2131230982);
                    } else if (downloadItem.type.equals("DATA_IMAGE")) {
                        // An image file is loaded from its path into the icon, with a placeholder
                        // shown until the load finishes.
                        ImageLoader.forView(downloadViewHolder.iconView).load(downloadItem.path).apply(ImageOptions.defaults()).placeholder(2131230922).into(downloadViewHolder.iconView);
                    }
                } else {
                    downloadViewHolder.iconView.setImageResource(2131230903);
                }

                // Videos get the fixed video icon first, then a thumbnail load into the same
                // view. A thumbnail shorter than 6 characters, including empty, falls back
                // to the local file at path. For example, "abc" loads the file, while a
                // full URL loads the URL.
                if ("DATA_VIDEO".equals(downloadItem.type)) {
                    // thumbnail must not be null here, because isEmpty is called on it
                    // directly.
                    if (downloadItem.thumbnail.isEmpty()) {
                        ImageLoader.forContext(context).load(new File(downloadItem.path)).thumbnail(0.1f).apply(ImageOptions.defaults()).placeholder(2131230982).into(downloadViewHolder.iconView);
                    } else if (downloadItem.thumbnail.length() < 6) {
                        ImageLoader.forContext(context).load(new File(downloadItem.path)).thumbnail(0.1f).apply(ImageOptions.defaults()).placeholder(2131230982).into(downloadViewHolder.iconView);
                    } else {
                        ImageLoader.forContext(context).load(downloadItem.thumbnail).thumbnail(0.1f).apply(ImageOptions.defaults()).placeholder(2131230982).into(downloadViewHolder.iconView);
                    }
                }
            }
        } else {
            //update text and everything, because tag was null
            downloadViewHolder.nameText.setTag(downloadItem.id);
            downloadViewHolder.nameText.setText(downloadItem.fileName);

            // Icon choice is the same as on the rebind path, except that a null type loads its
            // fallback through ImageLoader instead of setImageResource.
            if (downloadItem.type != null) {
                if (downloadItem.type.equals("DATA_AUDIO")) {
                    downloadViewHolder.iconView.setImageResource(2131230880);
                } else if (downloadItem.type.equals("DATA_APK")) {
                    downloadViewHolder.iconView.setImageResource(2131230873);
                } else if (downloadItem.type.equals("DATA_ZIP")) {
                    downloadViewHolder.iconView.setImageResource(2131230874);
                } else if (downloadItem.type.equals("DATA_DOC")) {
                    downloadViewHolder.iconView.setImageResource(2131230912);
                } else if (downloadItem.type.equals("DATA_VIDEO")) {
                    downloadViewHolder.iconView.setImageResource(2131230982);
                } else if (downloadItem.type.equals("DATA_IMAGE")) {
                    ImageLoader.forView(downloadViewHolder.iconView).load(downloadItem.path).apply(ImageOptions.defaults()).placeholder(2131230922).into(downloadViewHolder.iconView);
                }
            } else {
                ImageLoader.forView(downloadViewHolder.iconView).load(2131230903).into(downloadViewHolder.iconView);
            }

            // Unlike the rebind path, a first bind loads a video thumbnail only once the status is
            // completed. Other video rows keep the fixed video icon set just above.
            if ("DATA_VIDEO".equals(downloadItem.type)) {
                if (downloadItem.status != null && downloadItem.status.equals("STATUS_COMPLETED")) {
                    if (downloadItem.thumbnail.isEmpty()) {
                        ImageLoader.forContext(context).load(new File(downloadItem.path)).thumbnail(0.1f).apply(ImageOptions.defaults()).placeholder(2131230982).into(downloadViewHolder.iconView);
                    } else if (downloadItem.thumbnail.length() < 6) {
                        ImageLoader.forContext(context).load(new File(downloadItem.path)).thumbnail(0.1f).apply(ImageOptions.defaults()).placeholder(2131230982).into(downloadViewHolder.iconView);
                    } else {
                        ImageLoader.forContext(context).load(downloadItem.thumbnail).thumbnail(0.1f).apply(ImageOptions.defaults()).placeholder(2131230982).into(downloadViewHolder.iconView);
                    }
                }
            }
        }

        // With a null status nothing below runs, so the progress text, bar, status label and
        // buttons keep whatever the holder last showed.
        if (downloadItem.status != null) {

            // The progress text depends only on whether the download is completed. The label and
            // buttons below depend on the exact status string, and a string that matches none of
            // them leaves the label and buttons as they were.
            if (downloadItem.status.equals("STATUS_COMPLETED")) {
                // A total of exactly 100 drops the size and shows only the percentage, e.g.
                // progress 100 gives "100% ". Any other total appends its formatted size after the
                // percentage.
                if (downloadItem.total == 100)
                    downloadViewHolder.progressText.setText((downloadItem.progress) + "% ");
                else
                    downloadViewHolder.progressText.setText((downloadItem.progress) + "% " + Formatter.formatFileSize(DownloadApp.getAppContext(), downloadItem.total));
            } else {
                // Every status other than completed shows the percentage followed by the
                // downloaded and total sizes joined by '/'. For example, progress 40 shows "40% "
                // and then both sizes as formatted by Formatter.formatFileSize using the app
                // context.
                downloadViewHolder.progressText.setText((downloadItem.progress) + "% "
                        + Formatter.formatFileSize(DownloadApp.getAppContext(), downloadItem.downloaded) + '/' + Formatter.formatFileSize(DownloadApp.getAppContext(), downloadItem.total));
                // The bar shows the same progress, whatever the recycled holder showed.
                downloadViewHolder.progressBar.setVisibility(View.VISIBLE);
                downloadViewHolder.progressBar.setIndeterminate(false);
                // A progress of -1 is set here too, but for an in-progress row the branch below
                // then turns the bar indeterminate, and that later call wins.
                downloadViewHolder.progressBar.setProgress((int) downloadItem.progress);
            }

            // Only this branch hides the progress bar; the in-progress branch shows a moving bar
            // for an unknown size.
            if (downloadItem.status.equals("STATUS_COMPLETED")) {
                // A completed row hides the save and options buttons and gives the remove button
                // an image of its own, which leaves remove as the only action.
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#00AD21"));
                downloadViewHolder.statusText.setText(context.getString(2131820679));
                downloadViewHolder.progressBar.setVisibility(View.GONE);

                downloadViewHolder.removeButton.setImageResource(2131230949);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.GONE);
                downloadViewHolder.optionsButton.setVisibility(View.GONE);
            } else if (downloadItem.status.equals("STATUS_FAILED") || downloadItem.status.equals("DATA_STATUS_ERROR")) {
                // Both failure strings share one label and colour, and all three buttons stay
                // visible.
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#E50300"));
                downloadViewHolder.statusText.setText(context.getString(2131820681));
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230956);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
                downloadViewHolder.statusText.invalidate();
            } else if (downloadItem.status.equals("STATUS_IN_PROGRESS")) {
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#3674F2"));
                downloadViewHolder.statusText.setText(context.getString(2131820683));
                downloadViewHolder.statusText.invalidate();

                // A value of -1 makes the bar indeterminate without setting a value. Any other
                // value, including 0, is set as a fixed position.
                if (downloadItem.progress == -1) {
                    downloadViewHolder.progressBar.setVisibility(View.VISIBLE);
                    downloadViewHolder.progressBar.setIndeterminate(true);
                } else {
                    downloadViewHolder.progressBar.setVisibility(View.VISIBLE);
                    downloadViewHolder.progressBar.setIndeterminate(false);
                    downloadViewHolder.progressBar.setProgress((int) downloadItem.progress);
                }
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230950);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            } else if (downloadItem.status.equals("STATUS_PAUSED")) {
                // Paused rows give the save button its own image, different from the one
                // in-progress rows use.
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#F57600"));
                downloadViewHolder.statusText.setText(context.getString(2131820682));
                downloadViewHolder.statusText.invalidate();
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230904);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            } else if (downloadItem.status.equals("DATA_STATUS_CONNECTED")) {
                // Connected, warn, retry, queued and waiting rows all share one save-button image.
                // Warn uses the failure colour, while connected and retry use the completed
                // colour.
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#00AD21"));
                downloadViewHolder.statusText.setText(context.getString(2131820680));
                downloadViewHolder.statusText.invalidate();
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230918);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            } else if (downloadItem.status.equals("DATA_STATUS_WARN")) {
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#E50300"));
                downloadViewHolder.statusText.setText(context.getString(2131820686));
                downloadViewHolder.statusText.invalidate();
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230918);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            } else if (downloadItem.status.equals("DATA_STATUS_RETRY")) {
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#00AD21"));
                downloadViewHolder.statusText.setText(context.getString(2131820685));
                downloadViewHolder.statusText.invalidate();
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230918);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            } else if (downloadItem.status.equals("STATUS_QUEUED")) {
                // Queued and waiting rows share both a label string and a colour, so the two look
                // the same on screen. Here invalidate runs before setText, and setText asks for
                // its own redraw anyway.
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#F57600"));
                downloadViewHolder.statusText.invalidate();
                downloadViewHolder.statusText.setText(context.getString(2131820684));
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230918);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            } else if (downloadItem.status.equals("DATA_STATUS_WAITING")) {
                downloadViewHolder.statusText.setTextColor(Color.parseColor("#F57600"));
                downloadViewHolder.statusText.invalidate();
                downloadViewHolder.statusText.setText(context.getString(2131820684));
                downloadViewHolder.removeButton.setImageResource(2131230893);
                downloadViewHolder.saveButton.setImageResource(2131230918);
                downloadViewHolder.removeButton.setVisibility(View.VISIBLE);
                downloadViewHolder.saveButton.setVisibility(View.VISIBLE);
                downloadViewHolder.optionsButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Each callback receives the adapter position at the moment of the tap, not the record itself;
     * getItem turns that position back into the record.
     */
    public interface DownloadItemListener {
        /**
         * Called for a tap on the container and for a long press on either the container or the
         * icon.
         */
        void onItemClick(int position);

        void onOptionsClick(int position);

        void onRemoveClick(int position);

        void onSaveClick(int position);

        void onIconClick(int position);
    }

    /**
     * Declared as an inner class so that its click handlers can reach the adapter's listener and
     * log tag.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView nameText;
        public TextView progressText;
        public TextView statusText;
        public ProgressBar progressBar;
        public ImageView iconView;
        public ImageView optionsButton, saveButton, removeButton;

        /**
         * Looks up the child views once per holder and installs every click handler here. Holders
         * are reused across positions, so no handler is tied to a particular row.
         */
        public DownloadViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.downloadParentContainer);
            nameText = itemView.findViewById(R.id.lblDownloadName);
            progressText = itemView.findViewById(R.id.lblDownloadProgress);
            statusText = itemView.findViewById(R.id.lblDownloadStatus);
            progressBar = itemView.findViewById(R.id.progressDownload);
            iconView = itemView.findViewById(R.id.imageIcon);
            saveButton = itemView.findViewById(R.id.imgSave);
            removeButton = itemView.findViewById(R.id.imgRemove);
            optionsButton = itemView.findViewById(R.id.imgOptions);

            iconView.setClickable(true);
            saveButton.setClickable(true);
            removeButton.setClickable(true);
            optionsButton.setClickable(true);

            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.tag(DownloadAdapter.this.tag).log("onClick: icon itemClicked");
                    // The position is read at tap time instead of being captured at bind, so a
                    // holder reused for another row reports that row. A tap that returns
                    // NO_POSITION, for example while the row is being removed, is dropped.
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        if (DownloadAdapter.this.listener != null) {
                            DownloadAdapter.this.listener.onIconClick(position);
                        }
                }
            });
            optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.tag(DownloadAdapter.this.tag).log("onClick: optionsView itemClicked");
                    // Same position check as the icon handler, and it forwards to onOptionsClick.
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        if (DownloadAdapter.this.listener != null) {
                            DownloadAdapter.this.listener.onOptionsClick(position);
                        }
                }
            });
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.tag(DownloadAdapter.this.tag).log("onClick: remove itemClicked");
                    // Same position check, and it forwards to onRemoveClick.
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        if (DownloadAdapter.this.listener != null) {
                            DownloadAdapter.this.listener.onRemoveClick(position);
                        }
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.tag(DownloadAdapter.this.tag).log("onClick: save itemClicked");
                    // Same position check, and it forwards to onSaveClick.
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        if (DownloadAdapter.this.listener != null) {
                            DownloadAdapter.this.listener.onSaveClick(position);
                        }
                }
            });

            iconView.setLongClickable(true);
            iconView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConfig.logDebug("item long Clicked");
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // A long press on the icon reports the row through onItemClick, just as a
                        // container tap does.
                        DownloadAdapter.this.listener.onItemClick(position);
                    }
                    // Returning true consumes the long press, so the icon's ordinary click handler
                    // does not also fire.
                    return true;
                }
            });

            container.setClickable(true);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.logDebug("itemClicked");
                    final int position = getAdapterPosition();
                    // A tap on any part of the row outside the clickable child views reaches this
                    // container handler.
                    if (position != RecyclerView.NO_POSITION) {
                        if (DownloadAdapter.this.listener != null) {
                            DownloadAdapter.this.listener.onItemClick(position);
                        } else {
                            // When no listener is set, the tap is only logged.
                            AppConfig.logDebug("itemClickLestener was null");
                        }
                    }
                }
            });

            container.setLongClickable(true);
            // A long press on the container calls the same onItemClick as a tap does, so the
            // listener cannot tell the two apart.
            container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppConfig.logDebug("item long Clicked");
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        if (DownloadAdapter.this.listener != null) {
                            DownloadAdapter.this.listener.onItemClick(position);
                        } else {
                            AppConfig.logDebug("itemLongClickLestener was null");
                        }
                    }
                    // Consuming the long press here keeps the container's click handler from
                    // firing after it.
                    return true;
                }
            });

        }
    }
}
