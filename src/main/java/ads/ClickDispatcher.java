/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance holds
 * a target object and an integer type, and onClick casts the target to the class that type expects
 * and runs that screen's action. Types 0 to 16 have their own branches, and every other value
 * falls to the location screen's select-all branch. Several branches toggle a selection mode by
 * reading a label's current text and writing the next label back, so that text is the state the
 * next click reads. The two select-all branches rebuild adapter selection and the screen's
 * selected media list from scratch.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.GalleryActivity;
import app.di.IntentRouter;
import app.di.IntentRouterTask;
import app.dispatch.ContextExtensionsKt;
import app.gallery.colordetail.ColorPhotoAdapter;
import app.gallery.location.SearchPhotoAdapter;
import app.gallery.photos.AllPhotosFragment;
import app.gallery.sheet.ActionSheetFragment;
import app.gallery.ui.MemoriesFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calldorado.blocking.BlockFromContactsActivity;
import com.calldorado.blocking.BlockedNumberActivity;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.calldorado.util.history.HistoryList;
import com.calldorado.util.history.HistoryUtil;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.lanbetec.gallery_ios.domain.model.SearchColor;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity;
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity;
import com.galleryphoto.gallery.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import search.SearchFragment;

/**
 * The pairing of type and target is not checked at construction. A mismatch only surfaces at click
 * time, as a ClassCastException from the cast in the chosen branch.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values outside 0 to 16 take the default branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the branch for this type casts to.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 passes both the handler and the clicked view to the handler's own static
            // method instead of acting here.
            case 0 -> ViewClickHandler.handleClick((ViewClickHandler) this.target, view);
            case 1 -> {
                BlockFromContactsActivity activity = (BlockFromContactsActivity) this.target;
                // When r() returns true, p() runs and the activity is not finished. Otherwise the
                // activity finishes.
                if (activity.r()) {
                    activity.p();
                } else {
                    activity.finish();
                }
            }
            case 2 -> {
                Activity activity = (BlockedNumberActivity) this.target;
                activity.finish();
            }
            case 3 -> {
                // The target is held only as a Dialog, so dismiss is the one call needed from it.
                Dialog dialog = (com.calldorado.blocking.F1g) this.target;
                dialog.dismiss();
            }
            case 4 -> AdFragment.m((AdFragment) this.target);
            case 5 -> {
                com.calldorado.ui.debug_dialog_items.debug_fragments.DAG fragment =
                        (com.calldorado.ui.debug_dialog_items.debug_fragments.DAG) this.target;
                // The list built from field a is logged by size and then handed to l().
                HistoryList list = HistoryUtil.b(fragment.a);
                Logger.info("DAG", "getAllEventsButton: list " + list.size());
                fragment.l(list);
            }
            case 6 -> {
                MainActivity activity = (MainActivity) this.target;
                // The broadcast is local to this process and reaches only receivers registered
                // with LocalBroadcastManager. This branch does no sharing itself.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_SHARE"));
            }
            case 7 -> {
                GalleryActivity activity = (WelcomeActivity) this.target;
                IntentRouter router = activity.getIntentRouter();
                // The first-run flag is set to false before the routing task is handed off, so it
                // is already cleared when routing starts.
                activity.getPrefs().isFirstRunWelcome().setValue(false);
                ContextExtensionsKt.execute(new IntentRouterTask(router));
            }
            case 8 -> {
                AlbumDetailActivity activity = (AlbumDetailActivity) this.target;
                // sharedItems is static, so it is shared by every AlbumDetailActivity. While it is
                // empty the click does nothing, whatever the label says.
                if (!AlbumDetailActivity.sharedItems.isEmpty()) {
                    // The label text decides the action. "Add" toggles the bottom sheet, "Select"
                    // enters selection mode, and any other text, such as "Cancel", leaves it.
                    if (Objects.equals(((TextView) activity.findCachedViewById(R.id.textSelect)).getText().toString(), "Add")) {
                        BottomSheetBehavior behavior = activity.getBottomSheet();
                        // Only the expanded state hides the sheet. Any other state, including
                        // collapsed or dragging, expands it.
                        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } else {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    } else if (Objects.equals(((TextView) activity.findCachedViewById(R.id.textSelect)).getText().toString(), "Select")) {
                        activity.getMediaAdapter().setSelectionMode(true);
                        View layoutBottomOption = (ConstraintLayout) activity.findCachedViewById(R.id.layoutBottomOption);
                        // In the recycle_bin folder the restore bar shows instead of the normal
                        // bottom options, so the two visibilities are always opposite.
                        layoutBottomOption.setVisibility(!Objects.equals(activity.getDirectoryPath(), "recycle_bin") ? View.VISIBLE : View.GONE);
                        ((TextView) activity.findCachedViewById(R.id.textSelect)).setText("Cancel");
                        View layoutRestore = (ConstraintLayout) activity.findCachedViewById(R.id.layoutRestore);
                        layoutRestore.setVisibility(Objects.equals(activity.getDirectoryPath(), "recycle_bin") ? View.VISIBLE : View.GONE);
                    } else {
                        // On leaving, the label returns to "Select" so the next click enters
                        // selection mode again. Counters and the recycle bin button colors go back
                        // to their idle grey.
                        activity.getMediaAdapter().clearSelection();
                        View layoutBottomOption = (ConstraintLayout) activity.findCachedViewById(R.id.layoutBottomOption);
                        layoutBottomOption.setVisibility(View.GONE);
                        ((TextView) activity.findCachedViewById(R.id.textSelect)).setText("Select");
                        ((TextView) activity.findCachedViewById(R.id.textItemSelected)).setText("Choose item");
                        ((TextView) activity.findCachedViewById(R.id.textSelectAll)).setText("Select All");
                        ((TextView) activity.findCachedViewById(R.id.textDelRecycleBin))
                                .setTextColor(ContextExtensionsKt.getColorCompat(activity, R.color.grey));
                        ((TextView) activity.findCachedViewById(R.id.textRestoreRecycleBin))
                                .setTextColor(ContextExtensionsKt.getColorCompat(activity, R.color.grey));
                        // The recycle bin count label exists only for that folder, so it is reset
                        // only there.
                        if (Objects.equals(activity.getDirectoryPath(), "recycle_bin")) {
                            ((TextView) activity.findCachedViewById(R.id.textItemRecycleBinSelected)).setText("Choose item");
                        }
                        View layoutRestore = (ConstraintLayout) activity.findCachedViewById(R.id.layoutRestore);
                        layoutRestore.setVisibility(View.GONE);
                    }
                }
            }
            case 9 -> {
                DetailMediaTypeActivity activity = (DetailMediaTypeActivity) this.target;
                // This screen has no empty check and no "Add" state: only "Select" versus any
                // other text. Leaving calls both setSelectionMode(false) and clearSelection.
                if (Objects.equals(((TextView) activity.findCachedViewById(R.id.textSelect)).getText().toString(), "Select")) {
                    activity.getAdapter().setSelectionMode(true);
                    View layoutBottomOption = (ConstraintLayout) activity.findCachedViewById(R.id.layoutBottomOption);
                    layoutBottomOption.setVisibility(View.VISIBLE);
                    ((TextView) activity.findCachedViewById(R.id.textSelect)).setText("Cancel");
                } else {
                    activity.getAdapter().setSelectionMode(false);
                    activity.getAdapter().clearSelection();
                    View layoutBottomOption = (ConstraintLayout) activity.findCachedViewById(R.id.layoutBottomOption);
                    layoutBottomOption.setVisibility(View.GONE);
                    ((TextView) activity.findCachedViewById(R.id.textSelect)).setText("Select");
                    ((TextView) activity.findCachedViewById(R.id.textItemSelected)).setText("Choose item");
                }
            }
            case 10 -> {
                ActionSheetFragment sheet = (ActionSheetFragment) this.target;
                // Types 10 and 12 behave the same. The cancel action (false) is reported before
                // the sheet is dismissed.
                sheet.getCallback().invoke(false);
                sheet.dismiss();
            }
            case 11 -> {
                DetailActivity activity = (DetailActivity) this.target;
                // When there is no current medium, the click does nothing.
                Medium medium = activity.getCurrentMedium();
                if (medium != null) {
                    // media type 2 is a video
                    int mediaType = medium.type;
                    // isPlaying is the activity's own flag, not the VideoView's state, so the icon
                    // and flag change together here. When videoView is null, the flag and icon
                    // still flip without any playback call.
                    if (mediaType == 2 && activity.isPlaying) {
                        ((AppCompatImageView) activity.findViewById(R.id.imgPlay)).setImageResource(R.drawable.ic_play);
                        VideoView videoView = activity.getVideoHolder().videoView;
                        if (videoView != null) {
                            videoView.pause();
                        }
                        activity.isPlaying = false;
                    } else if (mediaType == 2 && !activity.isPlaying) {
                        ((AppCompatImageView) activity.findViewById(R.id.imgPlay)).setImageResource(R.drawable.ic_stop);
                        VideoView videoView = activity.getVideoHolder().videoView;
                        if (videoView != null) {
                            videoView.start();
                        }
                        activity.isPlaying = true;
                    } else {
                        // Any medium whose type is not 2 reaches this message.
                        ContextExtensionsKt.showMessage(activity, "File error, please check again!");
                    }
                }
            }
            case 12 -> {
                ActionSheetFragment sheet = (ActionSheetFragment) this.target;
                sheet.getCallback().invoke(false);
                sheet.dismiss();
            }
            case 13 -> {
                MemoriesFragment fragment = (MemoriesFragment) this.target;
                fragment.hideMoreMemories();
            }
            case 14 -> {
                AllPhotosFragment fragment = (AllPhotosFragment) this.target;
                // This screen compares against the localized select string rather than fixed text.
                // The selected count is posted as 0 before selection mode starts.
                if (Objects.equals(((TextView) fragment.findCachedViewById(R.id.textSelect)).getText().toString(),
                        fragment.getResources().getString(R.string.select))) {
                    fragment.getMainActivity().getGalleryFragment().getSelectedCount().post(0);
                    fragment.getAdapter().setSelectionMode(true);
                    ((TextView) fragment.findCachedViewById(R.id.textSelect))
                            .setText(fragment.getResources().getString(R.string.cancel));
                } else {
                    // Any other label text, normally the cancel string, leaves selection through
                    // the fragment's own method.
                    fragment.cancelSelection();
                }
            }
            case 15 -> {
                SearchFragment fragment = (SearchFragment) this.target;
                // Clicking "See All" expands the list, so the collapsed flag is set to false.
                // Clicking "See Less" sets it back to true.
                if (Objects.equals(((AppCompatTextView) fragment.findCachedViewById(R.id.showAllColor)).getText(), "See All")) {
                    ((AppCompatTextView) fragment.findCachedViewById(R.id.showAllColor)).setText("See Less");
                    fragment.getViewModel().getColorsCollapsed().update(false);
                } else {
                    ((AppCompatTextView) fragment.findCachedViewById(R.id.showAllColor)).setText("See All");
                    fragment.getViewModel().getColorsCollapsed().update(true);
                }
                // Runs after either branch so the color list redraws with the new collapsed flag.
                fragment.getColorAdapter().notifyDataSetChanged();
            }
            case 16 -> {
                ColorPhotoDetailActivity activity = (ColorPhotoDetailActivity) this.target;
                ColorPhotoAdapter adapter = activity.getPhotoAdapter();
                // Both collections are cleared before refilling, so a repeated select-all click
                // does not add the same positions twice.
                adapter.selectedItems.clear();
                adapter.selectedPositions.clear();
                adapter.selectedItems.addAll(adapter.getItems());
                // mark every item as selected
                int size = adapter.getItems().size();
                for (int i = 0; i < size; i++) {
                    // Example: with 3 items, keys 0, 1 and 2 map to true and the positions become
                    // [0, 1, 2].
                    adapter.selectedStates.put(i, true);
                    adapter.selectedPositions.add(Integer.valueOf(i));
                }
                adapter.notifyDataSetChanged();
                // selectedMedia is rebuilt from the adapter's selection, converting each
                // SearchColor into a Medium. Fields SearchColor does not hold are filled with
                // empty strings, 0 or false.
                activity.selectedMedia.clear();
                for (SearchColor color : activity.getPhotoAdapter().selectedItems) {
                    activity.selectedMedia.add(new Medium(color.photoId, "", color.photo, "", 0L, color.dateTaken, 0L,
                            color.type, 0, false, false, color.deletedTs, 0L, color.latLocation, color.longLocation));
                }
                activity.getPhotoAdapter().selectionMode = true;
                // The bottom bar and labels are updated after the data. With 5 items the count
                // reads "5 photo selected".
                View layoutBottomOption = (ConstraintLayout) activity.findCachedViewById(R.id.layoutBottomOption);
                layoutBottomOption.setVisibility(View.VISIBLE);
                ((TextView) activity.findCachedViewById(R.id.textSelect)).setText("Cancel");
                ((TextView) activity.findCachedViewById(R.id.textItemSelected))
                        .setText(activity.getPhotoAdapter().selectedItems.size() + " photo selected");
                ImageView imgShare = (AppCompatImageView) activity.findCachedViewById(R.id.imgShare);
                // Share and delete are tinted and made clickable on every select-all click,
                // whatever the item count.
                imgShare.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorCompat(activity, R.color.bluePrimaryDark)));
                ImageView imgDelete = (AppCompatImageView) activity.findCachedViewById(R.id.imgDelete);
                imgDelete.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorCompat(activity, R.color.bluePrimaryDark)));
                ((AppCompatImageView) activity.findCachedViewById(R.id.imgShare)).setClickable(true);
                ((AppCompatImageView) activity.findCachedViewById(R.id.imgDelete)).setClickable(true);
            }
            // Every type above 16 or below 0 lands here. It performs the same select-all as type
            // 16 for the location screen, reaching the adapter through accessor methods and
            // converting Search items.
            default -> {
                LocationActivity activity = (LocationActivity) this.target;
                SearchPhotoAdapter adapter = activity.getPhotoAdapter();
                adapter.getSelectedItems().clear();
                adapter.getSelectedPositions().clear();
                adapter.getSelectedItems().addAll(adapter.getItems());
                // mark every item as selected
                int size = adapter.getItems().size();
                for (int i = 0; i < size; i++) {
                    adapter.getSelectedStates().put(i, true);
                    adapter.getSelectedPositions().add(Integer.valueOf(i));
                }
                adapter.notifyDataSetChanged();
                activity.selectedMedia.clear();
                for (Search search : activity.getPhotoAdapter().getSelectedItems()) {
                    activity.selectedMedia.add(new Medium(search.idPhoto, "", search.photo, "", 0L, search.dateTaken, 0L,
                            search.type, 0, false, false, search.deletedTs, 0L, search.latLocation, search.longLocation));
                }
                // Selection mode is set through setSelectionMode here, where type 16 writes the
                // field directly.
                activity.getPhotoAdapter().setSelectionMode(true);
                View layoutBottomOption = (ConstraintLayout) activity.findCachedViewById(R.id.layoutBottomOption);
                layoutBottomOption.setVisibility(View.VISIBLE);
                ((TextView) activity.findCachedViewById(R.id.textSelect)).setText("Cancel");
                ((TextView) activity.findCachedViewById(R.id.textItemSelected))
                        .setText(activity.getPhotoAdapter().getSelectedItems().size() + " photo selected");
                ImageView imgShare = (AppCompatImageView) activity.findCachedViewById(R.id.imgShare);
                imgShare.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorCompat(activity, R.color.bluePrimaryDark)));
                ImageView imgDelete = (AppCompatImageView) activity.findCachedViewById(R.id.imgDelete);
                imgDelete.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorCompat(activity, R.color.bluePrimaryDark)));
                ((AppCompatImageView) activity.findCachedViewById(R.id.imgShare)).setClickable(true);
                ((AppCompatImageView) activity.findCachedViewById(R.id.imgDelete)).setClickable(true);
            }
        }
    }
}
