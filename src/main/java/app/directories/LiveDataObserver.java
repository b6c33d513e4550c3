/*
 * Routes LiveData updates to one fragment: kind selects which fragment type owner is cast to and
 * how the new value is applied. Kind 0 stores a DirectoryListFragment's media, queues its total
 * count and launches the directory load. Kind 1 moves a GalleryFragment's pager and mirrors the
 * page into its view model, and kind 2 refreshes an AllPhotosFragment's grid and counters. Every
 * other kind treats owner as a MonthGalleryFragment and groups the list by month.
 */
package app.directories;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.dispatch.ContextExtensionsKt;
import app.dispatch.RxHelpersKt;
import app.gallery.photos.AllPhotosFragment;
import app.gallery.photos.RefreshAdapterAction;
import app.gallery.timeline.GroupMediaByMonth;
import app.gallery.timeline.MediaListUpdater;
import app.gallery.timeline.MonthGalleryFragment;
import app.gallery.timeline.NoOpAction;
import app.media.BackgroundExecutor;
import app.ui.gallery.GalleryFragment;
import app.ui.gallery.LibraryViewModel;

import com.lanbetec.gallery_ios.common.util.custom.CustomViewPager;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.galleryphoto.gallery.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LiveDataObserver implements Observer {
  public final int kind;

  public final BaseFragment owner;

  public LiveDataObserver(BaseFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object value) {
    switch (this.kind) {
      case 0: {
        DirectoryListFragment fragment = (DirectoryListFragment) this.owner;
        List list = (List) value;
        // The count task is queued after the new list is stored. The directory load then starts in
        // the fragment's lifecycle scope.
        fragment.setMedia(list);
        BackgroundExecutor.execute(new ShowTotalCountOnUi(fragment));
        // Only items whose isVideo() is true are collected, and they are passed to
        // SetVideoSizeText.
        List<Medium> videos = new ArrayList<>();
        for (Object item : list) {
          if (((Medium) item).isVideo()) {
            videos.add((Medium) item);
          }
        }
        // The clear and the load run in turn on one thread, under the lock that MediaIndexer takes
        // while it reads the same located list.
        RxHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), new SetVideoSizeText(fragment, videos), () -> {
          synchronized (fragment) {
            new ClearSearchAction(fragment).invoke();
            return new LocationLoader(fragment).invoke();
          }
        }, new DirectoryListCallback(fragment));
        return;
      }
      case 1: {
        GalleryFragment fragment = (GalleryFragment) this.owner;
        Integer position = (Integer) value;
        ViewPager pager = (CustomViewPager) fragment.findCachedViewById(R.id.view_pager_gallery);
        pager.setCurrentItem(position);
        LibraryViewModel viewModel = fragment.viewModel();
        // The view model's page is set after the pager moves, so both hold the same position.
        viewModel.getCurrentPage().setValue(position);
        return;
      }
      case 2: {
        AllPhotosFragment fragment = (AllPhotosFragment) this.owner;
        List list = (List) value;
        // An empty list leaves the views and stored data unchanged.
        if (!list.isEmpty()) {
          View view = (CardView) fragment.requireView().findViewById(R.id.cardSelectAll);
          // The select-all card needs at least two items; a single item hides it.
          view.setVisibility(list.size() >= 2 ? View.VISIBLE : View.GONE);
          // The full list is saved to prefs as JSON before the fragment's mediums are replaced.
          fragment.getMainActivity().getPrefs().getDataAllPhoto().set(new Gson().toJson(list));
          fragment.setMediums(list);
          ArrayList videos = new ArrayList<>();
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
            Object item = iterator.next();
            // media type 2 marks a video
            if (((Medium) item).type == 2) {
              videos.add(item);
            }
          }
          ArrayList videoCopies = new ArrayList<>(videos.size());
          for (Medium medium : (ArrayList<Medium>) videos) {
            videoCopies.add(medium);
          }
          // The adapter refresh is posted to the main thread, while the scroll to the last item
          // and the count text below run directly. For example, 10 media with 3 videos read "7
          // Photos, 3 Videos", 4 media that are all videos read "4 Videos", and 10 with no videos
          // read "10 Photos".
          ContextExtensionsKt.runOnMainThread(new RefreshAdapterAction(fragment));
          ((RecyclerView) fragment.requireView().findViewById(R.id.rcv_all_photos)).scrollToPosition(list.size() - 1);
          ((AppCompatTextView) fragment.requireView().findViewById(R.id.textCount))
                  .setText(fragment.getMediums().size() == videoCopies.size() ? videoCopies.size() + " Videos"
                  : videoCopies.isEmpty() ? fragment.getMediums().size() + " Photos"
                  : fragment.getMediums().size() - videoCopies.size() + " Photos, " + videoCopies.size() + " Videos");
        }
        return;
      }
    }
    MonthGalleryFragment fragment = (MonthGalleryFragment) this.owner;
    List list = (List) value;
    // Grouping by month is launched only for a non-empty list, in the fragment's lifecycle scope.
    if (!list.isEmpty()) {
      RxHelpersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), NoOpAction.INSTANCE,
              new GroupMediaByMonth(list, fragment), new MediaListUpdater(fragment));
    }
  }
}
