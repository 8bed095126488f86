/*
 * Supplies a 12-cell PIN keypad to a RecyclerView: each cell is a centred TextView made in code,
 * labelled by label(position), and its tap is reported to listener as that position. The position
 * is the key's identity, so label() and getItemCount() must agree.
 */
package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * The 12 keys of the PIN pad: positions 0-8 are the digits 1-9, 9 is blank, 10 is 0 and 11 is
 * the done key. Every tap is handed to the listener with the key's position.
 */
public class PinAdapter extends RecyclerView.Adapter<PinAdapter.KeyHolder> {

    public WeakReference<Activity> activityRef;
    public Listener listener;
    public boolean fingerprintEnabled;
    public int lockType;

    public PinAdapter(WeakReference<Activity> activityRef, Listener listener, boolean fingerprintEnabled, int lockType) {
        this.activityRef = activityRef;
        this.listener = listener;
        this.fingerprintEnabled = fingerprintEnabled;
        this.lockType = lockType;
    }

    /**
     * For example, 0 gives "1", 8 gives "9", 10 gives "0", 11 gives "OK"; 9 or any other value
     * falls through to an empty string.
     */
    public static String label(int position) {
        if (position < 9) return String.valueOf(position + 1);
        if (position == 10) return "0";
        if (position == 11) return "OK";
        return "";
    }

    @Override
    public KeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = new TextView(parent.getContext());
        // 64dp turned into pixels for this screen and truncated, e.g. 128 at a density of 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, parent.getResources().getDisplayMetrics());
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return new KeyHolder(key);
    }

    @Override
    public void onBindViewHolder(KeyHolder holder, int position) {
        holder.key.setText(label(position));
    }

    /**
     * Fixed to match the positions label() knows.
     */
    @Override
    public int getItemCount() {
        return 12;
    }

    public interface Listener {
        void onNumpadClick(int position);
    }

    /**
     * Inner, not static, so each holder reads the adapter's listener at tap time; a listener
     * swapped in later still gets taps.
     */
    public class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView key;

        public KeyHolder(TextView key) {
            super(key);
            this.key = key;
            key.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder has no current place in the adapter; such taps, and any
            // with no listener, are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onNumpadClick(position);
            }
        }
    }
}
