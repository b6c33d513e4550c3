package app.gallery.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.gallery.dayview.DayGalleryFragment;
import app.gallery.dayview.GroupMediaByDayAction;
import app.gallery.dayview.NoOpAction;
import app.gallery.dayview.ShowDaysOnUiAction;
import app.gallery.timeline.MonthGalleryFragment;
import app.gallery.year.GroupByYear;
import app.gallery.year.ListUpdater;
import app.gallery.year.UnitCallback;
import app.gallery.year.YearPhotoFragment;
import app.share.ShareDialogFragment;
import app.share.ShareListUiHandler;
import app.share.SortedMediaByDate;
import app.ui.gallery.GalleryFragment;
import app.ui.gallery.GalleryViewModel2;
import color.ColorFragment;
import color.ColorGroupAction;
import color.ColorNoOpAction;
import color.ColorUpdateAction;
import com.lanbetec.gallery_ios.common.util.custom.CustomViewPager;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.galleryphoto.gallery.R;
import app.dispatch.RxHelpersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A single observer class serves several fragments. The type must match the fragment's class, or
 * the cast in onChanged throws ClassCastException.
 */
public final class LiveDataObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    public LiveDataObserver(Fragment fr, int t) {
        this.type = t;
        this.fragment = fr;
    }

    // The type selects which screen the observed value belongs to.
    @Override
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0: {
                MemoriesFragment screen = (MemoriesFragment) this.fragment;
                List list = (List) t;
                View layout = (RelativeLayout) screen.findCachedView(R.id.layout_featured);
                // 0 is View.VISIBLE and 8 is View.GONE, so the featured section is hidden for an
                // empty list.
                layout.setVisibility(!list.isEmpty() ? 0 : 8);
                View recycler = (RecyclerView) screen.findCachedView(R.id.rcvFeatured);
                recycler.setVisibility(!list.isEmpty() ? 0 : 8);
                // No grouping task is started for an empty list.
                if (!list.isEmpty()) {
                    RxHelpersKt.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(screen), new ShowProgressAction(screen), new GalleryGroupBuilder(list, screen), new UpdateMemoriesOnUiThreadAction(screen));
                }
                return;
            }

            case 1: {
                GalleryFragment galleryFragment = (GalleryFragment) this.fragment;
                Integer position = (Integer) t;
                ViewPager pager = (CustomViewPager) galleryFragment.findCachedView(R.id.view_pager_gallery);
                // The value is unboxed here, so a null position throws. The pager and the view
                // model's currentPosition receive the same value.
                pager.setCurrentItem(position);
                GalleryViewModel2 viewModel = galleryFragment.getViewModel();
                int intValue = position;
                viewModel.getCurrentPosition().setValue(intValue);
                return;
            }

            case 2: {
                DayGalleryFragment dayFragment = (DayGalleryFragment) this.fragment;
                List list = (List) t;
                // An empty list starts no task, so the days already shown are left unchanged.
                if (!list.isEmpty()) {
                    RxHelpersKt.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(dayFragment), NoOpAction.INSTANCE, new GroupMediaByDayAction(list, dayFragment), new ShowDaysOnUiAction(dayFragment));
                }
                return;
            }

            case 3: {
                // Scroll to the month group that holds the currently selected medium.
                MonthGalleryFragment monthFragment = (MonthGalleryFragment) this.fragment;
                Iterator iterator = monthFragment.getAdapter().getItems().iterator();
                int groupIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // Stays -1 when no group holds the current medium, and that -1 is passed
                        // to scrollToPosition.
                        groupIndex = -1;
                        break;
                    }
                    Iterable media = (Iterable) ((Pair) iterator.next()).getSecond();
                    boolean found = false;
                    // Empty collections are skipped without iterating. Any other iterable is
                    // walked item by item.
                    if (!(media instanceof Collection) || !((Collection) media).isEmpty()) {
                        for (Object item : media) {
                            // The current medium is read again for every item compared.
                            if (Intrinsics.areEqual(((Medium) item).id, monthFragment.getMainActivity().getGalleryFragment().getCurrentMedium().getValue())) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        break;
                    }
                    groupIndex++;
                }
                monthFragment.selectedPosition = groupIndex;
                ((RecyclerView) monthFragment.findCachedView(R.id.rcvMonthPhoto)).scrollToPosition(monthFragment.selectedPosition);
                return;
            }

            case 4: {
                YearPhotoFragment yearFragment = (YearPhotoFragment) this.fragment;
                List list = (List) t;
                if (!list.isEmpty()) {
                    RxHelpersKt.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(yearFragment), UnitCallback.INSTANCE, new GroupByYear(list, yearFragment), new ListUpdater(yearFragment));
                }
                return;
            }

            case 5: {
                ColorFragment colorFragment = (ColorFragment) this.fragment;
                List list = (List) t;
                View appCompatTextView = (AppCompatTextView) colorFragment.findCachedView(R.id.tvColor);
                // Same visibility rule as the featured section: an empty list hides the title and
                // the divider.
                appCompatTextView.setVisibility(!list.isEmpty() ? 0 : 8);
                View findCachedView = colorFragment.findCachedView(R.id.lineColor);
                findCachedView.setVisibility(!list.isEmpty() ? 0 : 8);
                if (!list.isEmpty()) {
                    RxHelpersKt.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(colorFragment), ColorNoOpAction.INSTANCE, new ColorGroupAction(list), new ColorUpdateAction(colorFragment));
                }
                return;
            }

            default: {
                ShareDialogFragment shareFragment = (ShareDialogFragment) this.fragment;
                Iterable iterable = (List) t;
                ArrayList<Medium> filtered = new ArrayList<>();
                for (Object item : iterable) {
                    Medium medium = (Medium) item;
                    // Keeps only media whose deletedTs is 0.
                    if (medium.deletedTs == 0L) {
                        filtered.add(medium);
                    }
                }
                // A second list with the same elements in the same order. Only this list is passed
                // to the sort task.
                ArrayList<Medium> media = new ArrayList<>(filtered.size());
                for (Medium medium : filtered) {
                    media.add(medium);
                }
                // No sorting task is started when every medium was filtered out.
                if (!media.isEmpty()) {
                    RxHelpersKt.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(shareFragment), app.share.NoOpAction.INSTANCE, new SortedMediaByDate(media), new ShareListUiHandler(shareFragment));
                }
                return;
            }
        }
    }
}
