/*
 * A RecyclerView scroll listener that, on matching scroll-state changes, measures each visible
 * child of a LinearLayoutManager against half the display width. It passes the adapter position of
 * the best match to an OnSnapListener.
 */
package app.editor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the position of the item closest to the horizontal screen center.
 */
public class SnapScrollListener extends RecyclerView.OnScrollListener {

    public Context context;

    public LinearLayoutManager layoutManager;

    public OnSnapListener snapListener;

    /**
     * Starts as SCROLL_STATE_IDLE; each new state is compared against it.
     */
    public int lastScrollState;

    public interface OnSnapListener {
        void onSnap(int position);
    }

    public SnapScrollListener(Context context, LinearLayoutManager layoutManager, OnSnapListener snapListener) {
        super();
        this.context = context;
        this.layoutManager = layoutManager;
        this.snapListener = snapListener;
        this.lastScrollState = RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int lastScrollState = this.lastScrollState;
        // Runs when the new state equals the stored one or the stored one is 10. With the idle
        // value set in the constructor, it runs when scrolling settles to idle.
        if (lastScrollState == 10
                || newState == lastScrollState) {
            int firstItemPos = layoutManager.findFirstVisibleItemPosition();
            // Counts the visible positions. With no items both finders return NO_POSITION (-1),
            // giving a count of 1; then getChildAt(0) is null and the method returns early.
            int itemCount = layoutManager.findLastVisibleItemPosition() - firstItemPos + 1;

            int closestChildToCenterIndex = 0;
            int closestChildToCenterDelta = Integer.MAX_VALUE;
            int halfWidth = context.getResources().getDisplayMetrics().widthPixels / 2;


            for (int i = 0; i < itemCount; i++) {
                View child = layoutManager.getChildAt(i);
                // A missing child ends the method without calling onSnap.
                if (child == null)
                    return;

                int left = child.getLeft();
                int right = child.getRight();
                int deltaL = Math.abs(left - halfWidth);
                int deltaR = Math.abs(right - halfWidth);
                // Sums both edges' distances from the middle. With halfWidth 540, a child spanning
                // 500 to 700 scores 40 + 160 = 200, beating one spanning 300 to 500 at 240 + 40 =
                // 280.
                int delta = deltaL + deltaR;
                // The strict comparison keeps the earlier child when two scores tie.
                if (closestChildToCenterDelta > delta) {
                    closestChildToCenterIndex = firstItemPos + i;
                    closestChildToCenterDelta = delta;
                }
            }

            // The index defaults to 0 if no child scored below Integer.MAX_VALUE.
            snapListener.onSnap(closestChildToCenterIndex);
        }


    }
}
