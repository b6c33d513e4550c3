/*
 * Forwards scroll changes on the album detail screen to ScrollDispatch, passing the top layout,
 * the all-photos list and a SelectionColorUpdater bound to the same activity. Each scroll event
 * looks the views up again through the activity's view cache.
 */
package app.albumdetail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ScrollDispatch;
import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.galleryphoto.gallery.R;

public final class AlbumScrollListener implements View.OnScrollChangeListener {
    public final AlbumDetailActivity activity;

    public AlbumScrollListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlbumDetailActivity this$0 = activity;
        AlbumDetailActivity.Companion companion = AlbumDetailActivity.Companion;
        // Kotlin's Intrinsics throw a NullPointerException if the activity reference is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RelativeLayout relativeLayout = (RelativeLayout) this$0.getCachedView(R.id.layout_top);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_top");
        RecyclerView recyclerView = (RecyclerView) this$0.getCachedView(R.id.rcv_all_photos);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcv_all_photos");
        RelativeLayout relativeLayout2 = (RelativeLayout) this$0.getCachedView(R.id.layout_top);
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layout_top");
        // The same top layout is passed as both the first and the third argument, and each scroll
        // event builds a new updater.
        ScrollDispatch.dispatch(relativeLayout, recyclerView, relativeLayout2,
                new SelectionColorUpdater(this$0));
    }
}
