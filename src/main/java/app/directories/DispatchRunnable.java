/*
 * Packs one deferred action into a Runnable: kind picks the branch in run, and target and payload
 * are cast to the types that branch expects, so a mismatched pair fails with ClassCastException
 * when run. Kinds 0 to 2 update a DirectoryListFragment (directory insert, saved album list,
 * recycle-bin count), 3 and 4 a MemoriesFragment, and 5 a ShareDialogFragment. Kinds 6 to 9
 * forward work to a pipeline, a deferred collection, an event handler or a guarded runnable. Any
 * other kind completes a TaskCompletionSource from a Computation.
 */
package app.directories;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.compute.Computation;
import app.deferred.DeferredCollection;
import app.events.Event;
import app.events.EventHandler;
import app.flags.Flags;
import app.gallery.ui.MemoriesFragment;
import app.inject.Deferred;
import app.items.Item;
import app.pipeline.Pipeline;
import app.share.ShareDialogFragment;

import com.lanbetec.gallery_ios.domain.model.Directory;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.galleryphoto.gallery.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
  /**
   * Values 0 to 9 select a case; every other value, for example 10 or -1, runs the Computation
   * branch at the end of run.
   */
  public final int kind;

  public final Object target;

  public final Object payload;

  public DispatchRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        DirectoryListFragment fragment = (DirectoryListFragment) this.target;
        Directory newDir = (Directory) this.payload;
        try {
          fragment.getMainActivity().getDirectoryDao().insert(newDir);
        } catch (Exception e) {
          // a failed insert is ignored
        }
        return;
      }
      case 1: {
        DirectoryListFragment fragment = (DirectoryListFragment) this.target;
        List directoriesCreateInApp = (List) this.payload;
        // The list is saved as JSON first, and the adapter then receives a separate ArrayList
        // rather than the payload object itself.
        fragment.getMainActivity().getPrefs().getDataAllAlbum().set(new Gson().toJson(directoriesCreateInApp));
        fragment.directoriesAdapter().setData(new ArrayList<Directory>(directoriesCreateInApp));
        return;
      }
      case 2: {
        DirectoryListFragment fragment = (DirectoryListFragment) this.target;
        String delCount = (String) this.payload;
        ((AppCompatTextView) fragment.findCachedViewById(R.id.textCountRecycleBin)).setText(delCount);
        return;
      }
      case 3: {
        MemoriesFragment fragment = (MemoriesFragment) this.target;
        ArrayList list = (ArrayList) this.payload;
        View progress = fragment.findCachedViewById(R.id.progressLoading);
        progress.setVisibility(View.GONE);
        View featured = fragment.findCachedViewById(R.id.layout_featured);
        // The featured layout shows only when the list has items; the spinner is hidden either
        // way.
        featured.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.featuredAdapter().setData(list);
        fragment.featuredAdapter().notifyDataSetChanged();
        return;
      }
      case 4: {
        MemoriesFragment fragment = (MemoriesFragment) this.target;
        List list = (List) this.payload;
        fragment.getMemoriesAdapter().setData(list);
        return;
      }
      case 5: {
        ShareDialogFragment fragment = (ShareDialogFragment) this.target;
        List list = (List) this.payload;
        fragment.mediaAdapter().setData(list);
        RecyclerView view = (RecyclerView) fragment.findCachedViewById(R.id.rcvPhotoShare);
        Number number = (Integer) kotlin.collections.CollectionsKt.firstOrNull(fragment.selectedPositions);
        // Scrolls to the first selected position only if one exists and the list has a layout
        // manager, then re-marks every selected item before refreshing the selection.
        if (number != null) {
          int position = number.intValue();
          RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
          if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
          }
        }
        for (Integer pos : fragment.selectedPositions) {
          List<? extends Medium> items = fragment.mediaAdapter().getItems();
          ShareDialogFragment.markSelected(fragment, items.get(pos));
        }
        ShareDialogFragment.refreshSelection(fragment);
        return;
      }
      case 6: {
        Pipeline.Builder builder = (Pipeline.Builder) this.target;
        Item item = (Item) this.payload;
        Objects.requireNonNull(builder);
        // waits until no other thread holds the item's lock
        synchronized (item) {}
        Pipeline pipeline = builder.pipeline;
        pipeline.onItem(item);
        return;
      }
      case 7: {
        DeferredCollection collection = (DeferredCollection) this.target;
        Deferred deferred = (Deferred) this.payload;
        synchronized (collection) {
          // A null values list means results are not being collected yet, so the Deferred waits in
          // pending; otherwise it is resolved now with get() and its value added, all under the
          // collection's lock.
          if (collection.values == null) {
            collection.pending.add(deferred);
          } else {
            collection.values.add(deferred.get());
          }
        }
        return;
      }
      case 8: {
        Map.Entry entry = (Map.Entry) this.target;
        Event event = (Event) this.payload;
        ((EventHandler) entry.getKey()).handle(event);
        return;
      }
      case 9: {
        Runnable runnable = (Runnable) this.target;
        Flags.ErrorHandler handler = (Flags.ErrorHandler) this.payload;
        try {
          runnable.run();
          return;
        } catch (Exception e) {
          ((Flags.ErrorHandlerImpl) handler).onError(e);
          throw e;
        }
      }
    }
    Computation computation = (Computation) this.target;
    TaskCompletionSource source = (TaskCompletionSource) this.payload;
    Objects.requireNonNull(computation);
    // The computation's return value completes the task, and any Exception it throws fails the
    // task instead of propagating.
    try {
      source.setResult(computation.compute());
    } catch (Exception e) {
      source.setException(e);
    }
  }
}
