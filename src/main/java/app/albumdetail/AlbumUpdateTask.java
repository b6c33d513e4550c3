/*
 * Refreshes the album detail screen for its activity, and the mode picks what is done. Mode 0
 * leaves selection mode: it clears the selected paths and the adapter's selections, hides the
 * bottom options and resets the labels. Any other mode shows AlbumDetailActivity.sharedItems
 * again. For an in-app folder this goes through the insert adapter while observing the folder
 * table; otherwise it goes through the media adapter, with a photo and video count, the select-all
 * card and an empty-state view.
 */
package app.albumdetail;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;
import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.galleryphoto.gallery.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AlbumUpdateTask implements Runnable {

    /**
     * Only 0 picks the reset branch; every other value, negative ones included, picks the refresh
     * branch.
     */
    public final int mode;
    public final AlbumDetailActivity activity;

    public AlbumUpdateTask(AlbumDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode != 0) {
            AlbumDetailActivity this$0 = activity;
            AlbumDetailActivity.Companion companion = AlbumDetailActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");

            if (this$0.getFolderInApp()) {
                // A new ChangeObserver is registered every time this branch runs.
                this$0.getFolderInAppDao().getAll().observe(this$0,
                        new ChangeObserver(this$0, 0));
                this$0.getInsertAdapter().setSelectionMode(true);
                this$0.getInsertAdapter().submitList(AlbumDetailActivity.sharedItems);
                RecyclerView recyclerView = (RecyclerView) this$0.getCachedView(R.id.recyclerViewPhotoInsert);
                // Scrolls to the last item; with an empty list, getItemCount() - 1 is -1.
                recyclerView.scrollToPosition(this$0.getInsertAdapter().getItemCount() - 1);
                RecyclerView recyclerView2 = (RecyclerView) this$0.getCachedView(R.id.recyclerViewPhotoInsert);
                recyclerView2.scheduleLayoutAnimation();
            } else {
                // Keeps only Medium items whose type is 2; items of any other ListItem type are
                // dropped.
                Iterable iterable = AlbumDetailActivity.sharedItems;
                ArrayList items = new ArrayList();
                for (Object element : iterable) {
                    ListItem listItem = (ListItem) element;
                    // Media type 2 is a video
                    if (listItem instanceof Medium && ((Medium) listItem).type == 2) items.add(element);
                }

                ArrayList videos = items;
                // Copies the filtered videos into a ListItem list that is used only for the count
                // text below.
                ArrayList list = new ArrayList(videos.size());
                Iterator iterator = videos.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    list.add((ListItem) item);
                }

                this$0.getMediaAdapter().submitList(AlbumDetailActivity.sharedItems);
                CardView cardView = (CardView) this$0.getCachedView(R.id.cardSelectAll);
                Intrinsics.checkNotNullExpressionValue(cardView, "cardSelectAll");
                // The select-all card shows only when the adapter has two or more items, so a
                // single item hides it.
                cardView.setVisibility(this$0.getMediaAdapter().getItems().size() >= 2 ?
                        View.VISIBLE : View.GONE);
                RecyclerView recyclerView = (RecyclerView) this$0.getCachedView(R.id.rcv_all_photos);
                recyclerView.scrollToPosition(this$0.getMediaAdapter().getItemCount() - 1);
                RecyclerView recyclerView2 = (RecyclerView) this$0.getCachedView(R.id.rcv_all_photos);
                recyclerView2.scheduleLayoutAnimation();
                AppCompatTextView textView = (AppCompatTextView) this$0.getCachedView(R.id.count);
                String text;
                // With 5 shared items of which 2 are videos, the text reads "3 Photos, 2 Videos".
                // If all 5 are videos it reads "5 Videos", and with no videos it reads "5 Photos".
                // An empty shared list matches the first case and gives "0 Videos", but the count
                // is then hidden by the empty view.
                if (AlbumDetailActivity.sharedItems.size() == list.size()) {
                    text = list.size() + " Videos";
                } else if (list.isEmpty()) {
                    text = AlbumDetailActivity.sharedItems.size() + " Photos";
                } else {
                    text = (AlbumDetailActivity.sharedItems.size() - list.size()) +
                            " Photos, " + list.size() + " Videos";
                }
                textView.setText(text);
                LinearLayout layoutEmpty = (LinearLayout) this$0.getCachedView(R.id.layoutEmpty);
                Intrinsics.checkNotNullExpressionValue(layoutEmpty, "layoutEmpty");
                layoutEmpty.setVisibility(AlbumDetailActivity.sharedItems.isEmpty() ?
                        View.VISIBLE : View.GONE);
                AppCompatTextView textView2 = (AppCompatTextView) this$0.getCachedView(R.id.count);
                Intrinsics.checkNotNullExpressionValue(textView2, "count");
                LinearLayout layoutEmpty2 = (LinearLayout) this$0.getCachedView(R.id.layoutEmpty);
                Intrinsics.checkNotNullExpressionValue(layoutEmpty2, "layoutEmpty");
                // The count is hidden exactly when the empty view is visible, so this step must
                // run after the empty view's visibility is set above.
                textView2.setVisibility(layoutEmpty2.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
            }
        } else {
            AlbumDetailActivity this$0 = activity;
            AlbumDetailActivity.Companion companion = AlbumDetailActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Both the activity's selected paths and the adapter's SparseBooleanArray of selected
            // positions are cleared before selection mode is turned off.
            this$0.getSelectedPaths().clear();
            SparseBooleanArray list = this$0.getMediaAdapter().getSelectedItems();
            list.clear();
            this$0.getMediaAdapter().setSelectionMode(false);
            // A full rebind makes every visible item redraw without its selection state.
            this$0.getMediaAdapter().notifyDataSetChanged();
            ConstraintLayout constraintLayout = (ConstraintLayout) this$0.getCachedView(R.id.layoutBottomOption);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutBottomOption");
            constraintLayout.setVisibility(View.GONE);
            TextView textView = (TextView) this$0.getCachedView(R.id.textSelect);
            // In-app folders label the action "Add"; other albums label it "Select".
            textView.setText(this$0.getFolderInApp() ? "Add" : "Select");
            TextView textView2 = (TextView) this$0.getCachedView(R.id.textItemSelected);
            textView2.setText("Choose item");

            // The recycle bin screen has its own selection label, and it is reset only when the
            // directory path equals "recycle_bin".
            if (Intrinsics.areEqual(this$0.getDirectoryPath(), "recycle_bin")) {
                TextView textView3 = (TextView) this$0.getCachedView(R.id.textItemRecycleBinSelected);
                textView3.setText("Choose item");
            }
        }
    }
}
