package ads;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.blocking.BlockActivity;
import com.calldorado.blocking.BlockFromContactsActivity;
import com.calldorado.blocking.BlockedNumberActivity;
import com.calldorado.ui.debug_dialog_items.debug_fragments.ServerFragment;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity;
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity;
import com.galleryphoto.gallery.R;

import app.gallery.colordetail.ColorPhotoAdapter;
import app.gallery.photos.AllPhotosFragment;
import app.gallery.photos.GalleryAdapter;
import app.picker.AlbumPickerDialog;
import lang.Checks;

/**
 * Click listener that dispatches to one of several screens, chosen by {@code action}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * action picks the branch in onClick, and target must be an instance of the class that branch
     * casts to, or the click throws ClassCastException. Any value other than 0 to 10 falls to the
     * LocationActivity branch.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Used only as the loop counter in case 9.
        int i = 0;
        switch (this.action) {
            case 0:
                ViewClickHost.handleClick((ViewClickHost) this.target, view);
                return;
            case 1:
                BlockActivity blockActivity = (BlockActivity) this.target;
                // The popup uses cdo_block_menu and is anchored to the manual-numbers title.
                PopupMenu popupMenu = new PopupMenu(blockActivity, blockActivity.r.manualNumbers.textTitle);
                new SupportMenuInflater(blockActivity).inflate(R.menu.cdo_block_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MultiTaskListener(blockActivity, 1));
                popupMenu.show();
                return;
            case 2:
                BlockFromContactsActivity blockFromContactsActivity = (BlockFromContactsActivity) this.target;
                if (blockFromContactsActivity.r()) {
                    blockFromContactsActivity.p();
                    return;
                } else {
                    blockFromContactsActivity.finish();
                    return;
                }
            case 3:
                BlockedNumberActivity blockedNumberActivity = (BlockedNumberActivity) this.target;
                blockedNumberActivity.finish();
                return;
            case 4:
                ServerFragment serverFragment = (ServerFragment) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(serverFragment.getContext());
                builder.setTitle("Server Reply");
                builder.setMessage(CalldoradoApplication.d(serverFragment.a).a.i().s);
                builder.setPositiveButton("Close",
                        com.calldorado.ui.debug_dialog_items.debug_fragments.g_2.a);
                builder.setCancelable(true);
                builder.show();
                return;
            case 5:
                CardsViewPage.d((CardsViewPage) this.target, view);
                return;
            case 6:
                AlbumDetailActivity albumDetailActivity = (AlbumDetailActivity) this.target;
                Checks.checkParameter(albumDetailActivity, "this$0");
                albumDetailActivity.updateTabs(false);
                return;
            case 7:
                DetailMediaTypeActivity detailMediaTypeActivity = (DetailMediaTypeActivity) this.target;
                Checks.checkParameter(detailMediaTypeActivity, "this$0");
                detailMediaTypeActivity.finish();
                return;
            case 8:
                AlbumPickerDialog albumPickerDialog = (AlbumPickerDialog) this.target;
                Checks.checkParameter(albumPickerDialog, "this$0");
                // The callback runs with 1 while the dialog is still showing; dismiss comes after
                // it.
                albumPickerDialog.onItemSelected.invoke(1);
                albumPickerDialog.dismiss();
                return;
            case 9:
                AllPhotosFragment allPhotosFragment = (AllPhotosFragment) this.target;
                Checks.checkParameter(allPhotosFragment, "this$0");
                // Case 9 enters selection mode and selects every item. The count is reset first,
                // and both selection lists are cleared before refilling so earlier picks are not
                // duplicated.
                allPhotosFragment.getMainActivity().getGalleryFragment().getSelectedCount().post(0);
                allPhotosFragment.getAdapter().setSelectionMode(true);
                // Select every item
                GalleryAdapter adapter = allPhotosFragment.getAdapter();
                adapter.getSelectedMedia().clear();
                adapter.getSelectedIndices().clear();
                adapter.getSelectedMedia().addAll(adapter.getItems());
                int size = adapter.getItems().size();
                // Marks positions 0 to size-1, e.g. 5 items give indices 0 to 4.
                while (i < size) {
                    adapter.getSelectedPositions().put(i, true);
                    adapter.getSelectedIndices().add(Integer.valueOf(i));
                    i++;
                }
                // Called once after all selection sets are filled, so the list redraws a single
                // time.
                adapter.notifyDataSetChanged();
                ((TextView) allPhotosFragment.findCachedView(R.id.textSelect)).setText(allPhotosFragment.getResources().getString(R.string.cancel));
                // selectionMode was set to true above, so the published count is
                // selectedMedia.size(). Both paths return.
                if (allPhotosFragment.getAdapter().getSelectionMode()) {
                    allPhotosFragment.getMainActivity().getGalleryFragment().getSelectedCount().post(allPhotosFragment.getAdapter().getSelectedMedia().size());
                    return;
                }
                return;
            case 10:
                ColorPhotoDetailActivity colorPhotoDetailActivity = (ColorPhotoDetailActivity) this.target;
                Checks.checkParameter(colorPhotoDetailActivity, "this$0");
                // Case 10 toggles on the button's visible text. "Select" turns selection on and
                // shows the bottom bar. Any other text turns it off, clears the selection, hides
                // the bar and resets both labels. The comparison relies on the exact labels set in
                // this branch.
                if (Checks.areEqual(((TextView) colorPhotoDetailActivity.findCachedViewById(R.id.textSelect)).getText().toString(),
                        "Select")) {
                    colorPhotoDetailActivity.getColorPhotoDetailAdapter().selectionMode = true;
                    ConstraintLayout layoutBottomOption =
                            (ConstraintLayout) colorPhotoDetailActivity.findCachedViewById(R.id.layoutBottomOption);
                    Checks.checkValue(layoutBottomOption, "layoutBottomOption");
                    layoutBottomOption.setVisibility(View.VISIBLE);
                    ((TextView) colorPhotoDetailActivity.findCachedViewById(R.id.textSelect)).setText("Cancel");
                    return;
                }
                ColorPhotoAdapter colorPhotoDetailAdapter = colorPhotoDetailActivity.getColorPhotoDetailAdapter();
                colorPhotoDetailAdapter.selectionMode = false;
                colorPhotoDetailAdapter.clearSelection();
                ConstraintLayout layoutBottomOption2 =
                        (ConstraintLayout) colorPhotoDetailActivity.findCachedViewById(R.id.layoutBottomOption);
                Checks.checkValue(layoutBottomOption2, "layoutBottomOption");
                layoutBottomOption2.setVisibility(View.GONE);
                ((TextView) colorPhotoDetailActivity.findCachedViewById(R.id.textSelect)).setText("Select");
                ((TextView) colorPhotoDetailActivity.findCachedViewById(R.id.textItemSelected)).setText("Choose item");
                return;
            default:
                LocationActivity locationActivity = (LocationActivity) this.target;
                Checks.checkParameter(locationActivity, "this$0");
                // With an "Add" label nothing happens. "Select" enters selection mode, and any
                // other text clears the selection, hides the bar and restores the labels.
                if (!Checks.areEqual(((TextView) locationActivity.findCachedView(R.id.textSelect)).getText().toString(), "Add")) {
                    if (Checks.areEqual(((TextView) locationActivity.findCachedView(R.id.textSelect)).getText().toString(),
                            "Select")) {
                        locationActivity.getLocationAdapter().setSelectionMode(true);
                        ConstraintLayout layoutBottomOption3 =
                                (ConstraintLayout) locationActivity.findCachedView(R.id.layoutBottomOption);
                        Checks.checkValue(layoutBottomOption3, "layoutBottomOption");
                        layoutBottomOption3.setVisibility(View.VISIBLE);
                        ((TextView) locationActivity.findCachedView(R.id.textSelect)).setText("Cancel");
                        return;
                    }
                    locationActivity.getLocationAdapter().clearSelection();
                    ConstraintLayout layoutBottomOption4 =
                            (ConstraintLayout) locationActivity.findCachedView(R.id.layoutBottomOption);
                    Checks.checkValue(layoutBottomOption4, "layoutBottomOption");
                    layoutBottomOption4.setVisibility(View.GONE);
                    ((TextView) locationActivity.findCachedView(R.id.textSelect)).setText("Select");
                    ((TextView) locationActivity.findCachedView(R.id.textItemSelected)).setText("Choose item");
                    return;
                }
                return;
        }
    }

    public DispatchingClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
