/*
 * Replaces DefaultItemAnimator's add animation with a scale from 0 to 1 using the caller's
 * interpolator, and makes endAnimation return a row to full size.
 */
package unnamed;

import android.animation.TimeInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator whose added rows scale up from nothing with the given interpolator.
 */
public class OvershootItemAnimator extends DefaultItemAnimator {
    public final TimeInterpolator interpolator;

    public OvershootItemAnimator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Zeroed before starting so the row never flashes at full size; the end action then
        // reports the add as finished to RecyclerView.
        holder.itemView.setScaleX(0f);
        holder.itemView.setScaleY(0f);
        holder.itemView.animate().scaleX(1f).scaleY(1f).setInterpolator(interpolator)
                .setDuration(getAddDuration()).withEndAction(() -> dispatchAddFinished(holder)).start();
        // false because the animation was started directly here rather than queued for
        // runPendingAnimations.
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling stops the scale midway, so it is reset to 1 or the row would stay shrunk.
        item.itemView.animate().cancel();
        item.itemView.setScaleX(1f);
        item.itemView.setScaleY(1f);
        super.endAnimation(item);
    }
}
