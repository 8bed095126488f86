/*
 * Keeps three stored lists (history, suggestions, favorites) and a displayed list, items. The
 * displayed list is either a filter of the three stored lists by the last published query, or a
 * list given directly through setItems. Each stored-list setter refilters with the current query.
 * getFilter runs the same filter through Android's Filter, which also records the query. Each row
 * shows name and path, and a tap sends the path, or the name when the path is null.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HistoryEntry;

/**
 * Rows of the search screen: stored history, suggestions and favorites filtered by the typed
 * text, or the live suggestions set directly. A tap hands the row's url (or name) to the listener.
 */
public class AutoCompleteAdapter extends RecyclerView.Adapter<AutoCompleteAdapter.Holder> implements Filterable {

    /**
     * Gets the text to use for a tapped row.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String query);
    }

    public final Activity activity;
    public final OnItemSelectedListener listener;
    /**
     * Kept only to be reported by isLive.
     */
    public final boolean live;
    public List<HistoryEntry> history = new ArrayList<>();
    public List<HistoryEntry> suggestions = new ArrayList<>();
    public List<HistoryEntry> favorites = new ArrayList<>();
    public List<HistoryEntry> items = new ArrayList<>();
    public String query = "";

    public AutoCompleteAdapter(Activity activity, OnItemSelectedListener listener, boolean dark, boolean live) {
        this.activity = activity;
        this.listener = listener;
        this.live = live;
    }

    public void setHistory(List<HistoryEntry> list) {
        // null counts as an empty list, so filter never iterates a null.
        history = list == null ? new ArrayList<>() : list;
        refresh();
    }

    public void setSuggestions(List<HistoryEntry> list) {
        suggestions = list == null ? new ArrayList<>() : list;
        refresh();
    }

    public void setFavorites(List<HistoryEntry> list) {
        favorites = list == null ? new ArrayList<>() : list;
        refresh();
    }

    public void setItems(List<HistoryEntry> list) {
        // The list is copied, so later changes to the caller's list do not show. The next refresh
        // replaces it with filtered stored entries.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void refresh() {
        // Uses the query from the last publishResults, or "" before any, which keeps every stored
        // entry.
        items = filter(query);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Stored entries whose name or url contains the query (any case): history first, then
     * favorites, then suggestions. An empty query keeps them all.
     */
    public final List<HistoryEntry> filter(String text) {
        // Locale.ROOT makes the lower-casing the same on every device locale. For example, the
        // query "Ex" becomes "ex" and matches an entry named "Example".
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<HistoryEntry> result = new ArrayList<>();
        // No duplicates are removed: an entry held in both history and favorites is listed twice.
        for (List<HistoryEntry> list : new List[]{history, favorites, suggestions}) {
            for (HistoryEntry entry : list) {
                // A null name or path simply fails to match on that field; the other field can
                // still match.
                if ((entry.name != null && entry.name.toLowerCase(Locale.ROOT).contains(q))
                        || (entry.path != null && entry.path.toLowerCase(Locale.ROOT).contains(q))) {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<HistoryEntry> list = AutoCompleteAdapter.this.filter(constraint == null ? "" : constraint.toString());
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The query is saved so that later setHistory, setSuggestions or setFavorites
                // calls refilter with it.
                query = constraint == null ? "" : constraint.toString();
                items = (List<HistoryEntry>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryEntry entry = items.get(position);
        holder.title.setText(entry.name);
        holder.url.setText(entry.path);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The path is preferred; the name is sent only when the path is null.
                listener.onItemSelected(entry.path != null ? entry.path : entry.name);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView url;

        /**
         * The ids are those of android.R.layout.simple_list_item_2, which onCreateViewHolder
         * inflates.
         */
        public Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            url = view.findViewById(android.R.id.text2);
        }
    }
}
