/*
 * Packs one of many small deferred actions into a single Runnable. The constructor stores a kind
 * code, a target and a payload, and run() switches on kind, casts both objects to the types that
 * branch expects, and performs the action. Most branches refresh gallery screens from new data,
 * forward player and renderer callbacks to their listeners, or wrap another Runnable with thread
 * setup, a countdown or an error handler. Callers must pair each kind with the target and payload
 * types its branch casts to; a mismatch shows up as a ClassCastException inside run(), not at
 * construction.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PlayerCallback;
import app.checks.Checks;
import app.decoding.FlushCounter;
import app.directories.DirectoryListFragment;
import app.directories.MediaIndexer;
import app.display.TextureSurfaceManager;
import app.gallery.dayview.DayGalleryFragment;
import app.gallery.ui.MemoriesFragment;
import app.gallery.year.YearPhotoFragment;
import app.listeners.RendererListener;
import app.media.BackgroundExecutor;
import app.playback.MessageDeliveryException;
import app.playerutil.PlayerLog;
import app.threads.ErrorHandlers;
import app.threads.ThreadConfig;
import app.uriloading.UriLoader;

import com.bumptech.glide.Glide;
import com.calldorado.util.AppUtils;
import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.galleryphoto.gallery.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.r_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 19 each have their own case, and any other
     * value takes the default branch, which expects a Runnable target and an
     * ErrorHandlers.ErrorHandler payload.
     */
    public final int kind;
    /**
     * Usually the object acted on, but in kinds 0, 9 and 16 it is a String: a fragment name for
     * logging or a decoder name.
     */
    public final Object target;
    public final Object payload;

    /**
     * Stores the values as given; the second constructor takes the same values in a different
     * order for kinds whose target is a String.
     */
    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Logs the violation at error level with the String target as context, then
                // rethrows it out of run(). The caller therefore sees the same violation object,
                // not a wrapper.
                PolicyViolation violation = (PolicyViolation) payload;
                Checks.checkParameterNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + ((String) target), violation);
                throw violation;
            case 1:
                ((AppUtils.IconLoadedAsyncCallback) target).a((Bitmap) payload);
                return;
            case 2:
                // Starts background indexing of the list first, then shows the location row only
                // when the list has items. The count label comes from getLocations(), not from
                // this list, and Kotlin's first() throws NoSuchElementException if getLocations()
                // is empty.
                DirectoryListFragment directoryListFragment = (DirectoryListFragment) target;
                ArrayList arrayList = (ArrayList) payload;
                Checks.checkParameterNotNull(directoryListFragment, "this$0");
                Checks.checkParameterNotNull(arrayList, "$it");
                BackgroundExecutor.execute(new MediaIndexer(arrayList, directoryListFragment));
                LinearLayout linearLayout = (LinearLayout) directoryListFragment.findView(R.id.layoutLocation);
                Checks.checkValueNotNull(linearLayout, "layoutLocation");
                // An empty list collapses the whole location row.
                linearLayout.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                if (!arrayList.isEmpty()) {
                    MainActivity activity = directoryListFragment.getMainActivity();
                    // A null activity throws NullPointerException here, before anything is passed
                    // to setMediums.
                    Objects.requireNonNull(activity);
                    activity.setMediums(arrayList);
                    ((AppCompatTextView) directoryListFragment.findView(R.id.textCountLocation)).setText(String.valueOf(directoryListFragment.getLocations().size()));
                    Glide.with(directoryListFragment.getMainActivity()).load(new File(kotlin.collections.CollectionsKt.first(directoryListFragment.getLocations()).getPath())).into((AppCompatImageView) directoryListFragment.findView(R.id.imageLocation));
                    return;
                }
                return;
            case 3:
                // Picks the filled or outline heart drawable from the medium's isFavorite flag, so
                // the icon mirrors the flag's current value when the task runs.
                DetailActivity detailActivity = (DetailActivity) target;
                Medium medium = (Medium) payload;
                Checks.checkParameterNotNull(detailActivity, "this$0");
                Checks.checkParameterNotNull(medium, "$currentMedium");
                ((AppCompatImageView) detailActivity.findViewById(R.id.imgFavorite)).setImageResource(medium.isFavorite ? R.drawable.ic_favorite : R.drawable.ic_un_favorite);
                return;
            case 4:
                // Submits the list, then toggles the see-all link, the divider line and the list
                // view together. All three are visible only when the list has at least one item.
                MemoriesFragment memoriesFragment = (MemoriesFragment) target;
                List list = (List) payload;
                Checks.checkParameterNotNull(memoriesFragment, "this$0");
                Checks.checkParameterNotNull(list, "$it");
                memoriesFragment.getAdapter().submitList(list);
                RelativeLayout relativeLayout = (RelativeLayout) memoriesFragment.findView(R.id.layout_see_all);
                Checks.checkValueNotNull(relativeLayout, "layout_see_all");
                relativeLayout.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                View line = memoriesFragment.findView(R.id.line);
                Checks.checkValueNotNull(line, "line");
                line.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                RecyclerView recyclerView = (RecyclerView) memoriesFragment.findView(R.id.rcvMemories);
                Checks.checkValueNotNull(recyclerView, "rcvMemories");
                recyclerView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            case 5:
                // Acts only when the new list's size differs from getMediaList(); an equal size
                // counts as no change even if the items differ. For example, 3 stored items and a
                // 3-item list do nothing, while 0 new items submit the empty list and show
                // layoutEmpty. After submitting, it scrolls to the adapter's last position.
                DayGalleryFragment dayGalleryFragment = (DayGalleryFragment) target;
                List list2 = (List) payload;
                Checks.checkParameterNotNull(dayGalleryFragment, "this$0");
                Checks.checkParameterNotNull(list2, "$it");
                if (dayGalleryFragment.getMediaList().size() != list2.size()) {
                    dayGalleryFragment.getAdapter().submitList(list2);
                    ((RecyclerView) dayGalleryFragment.findView(R.id.rcvPhotoDay)).scrollToPosition(dayGalleryFragment.getAdapter().getItemCount() - 1);
                    LinearLayout linearLayout2 = (LinearLayout) dayGalleryFragment.findView(R.id.layoutEmpty);
                    Checks.checkValueNotNull(linearLayout2, "layoutEmpty");
                    linearLayout2.setVisibility(list2.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 6:
                // Follows the same size check as kind 5, but compares against getMedia() and does
                // not scroll.
                YearPhotoFragment yearPhotoFragment = (YearPhotoFragment) target;
                List list3 = (List) payload;
                Checks.checkParameterNotNull(yearPhotoFragment, "this$0");
                Checks.checkParameterNotNull(list3, "$it");
                if (yearPhotoFragment.getMedia().size() != list3.size()) {
                    yearPhotoFragment.getAdapter().submitList(list3);
                    LinearLayout linearLayout3 = (LinearLayout) yearPhotoFragment.findView(R.id.layoutEmpty);
                    Checks.checkValueNotNull(linearLayout3, "layoutEmpty");
                    linearLayout3.setVisibility(list3.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            case 7:
                // Passing false for reschedule tells the JobScheduler not to retry this job.
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) payload;
                jobService.jobFinished(jobParameters, false);
                return;
            case 8:
                k_2 playerInternal = (k_2) target;
                r_2 message = (r_2) payload;
                Objects.requireNonNull(playerInternal);
                // run() cannot declare checked exceptions, so a MessageDeliveryException is logged
                // and then rethrown wrapped in a RuntimeException.
                try {
                    playerInternal.b(message);
                    return;
                } catch (MessageDeliveryException e) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 9:
                // The payload is the dispatcher and the target is the decoder name, the reverse of
                // kinds 10 and 11. This kind is built with the String-second constructor.
                RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher) payload;
                String decoderName = (String) target;
                RendererListener listener = dispatcher.listener;
                listener.onReleased(decoderName);
                return;
            case 10:
                RendererListener.Dispatcher dispatcher2 = (RendererListener.Dispatcher) target;
                DecoderCounters counters = (DecoderCounters) payload;
                Objects.requireNonNull(dispatcher2);
                synchronized (counters) {
                }
                RendererListener listener2 = dispatcher2.listener;
                listener2.reportCounters(counters);
                return;
            case 11:
                RendererListener.Dispatcher dispatcher3 = (RendererListener.Dispatcher) target;
                Exception exc = (Exception) payload;
                RendererListener listener3 = dispatcher3.listener;
                listener3.onError(exc);
                return;
            case 12:
                com.google.android.exoplayer2.drm.b_2.d_2 sessionReference = (com.google.android.exoplayer2.drm.b_2.d_2) target;
                Format format = (Format) payload;
                com.google.android.exoplayer2.drm.b_2 sessionManager = sessionReference.this$0;
                // Does nothing when sessionManager.p is 0 or sessionReference.c is true. Otherwise
                // the manager's looper t must be non-null before the call.
                if (!(sessionManager.p == 0 || sessionReference.c)) {
                    Looper looper = sessionManager.t;
                    Objects.requireNonNull(looper);
                    sessionReference.b = sessionReference.this$0.d(looper, sessionReference.a, format, false);
                    sessionReference.this$0.n.add(sessionReference);
                    return;
                }
                return;
            case 13:
                // Each run decrements pendingCount under the counter's lock unless the counter is
                // shut down. Only the call that lands exactly on 0 clears the pending state and
                // runs the payload; landing below 0 records a new IllegalStateException instead.
                // For example, starting from 2, the first run leaves 1 and does nothing, the
                // second reaches 0 and runs the payload, and a third reaches -1 and records an
                // error. The payload runs while the lock is held.
                FlushCounter flushCounter = (FlushCounter) target;
                Runnable runnable = (Runnable) payload;
                synchronized (flushCounter.lock) {
                    if (!flushCounter.shutdown) {
                        long remaining = flushCounter.pendingCount - 1;
                        flushCounter.pendingCount = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                flushCounter.setPendingError(new IllegalStateException());
                            } else {
                                flushCounter.clearPending();
                                try {
                                    // Failures are stored rather than thrown. An
                                    // IllegalStateException is kept as is, and any other Exception
                                    // is wrapped in one.
                                    runnable.run();
                                } catch (IllegalStateException e2) {
                                    flushCounter.setPendingError(e2);
                                } catch (Exception e3) {
                                    flushCounter.setPendingError(new IllegalStateException(e3));
                                }
                            }
                        }
                    }
                }
                return;
            case 14:
                ViewHelpers.checkNullCast(target);
                throw null;
            case 15:
                UriLoader.Request request = (UriLoader.Request) target;
                Uri uri = (Uri) payload;
                // The flag is cleared before load runs, so the request is no longer marked pending
                // while the URI loads.
                request.pending = false;
                request.load(uri);
                return;
            case 16:
                // Mirrors kind 9 for PlayerCallback: the dispatcher is the payload and the String
                // target is the decoder name.
                PlayerCallback.Dispatcher dispatcher4 = (PlayerCallback.Dispatcher) payload;
                String releasedDecoder = (String) target;
                PlayerCallback callback = dispatcher4.callback;
                callback.onReleased(releasedDecoder);
                return;
            case 17:
                PlayerCallback.Dispatcher dispatcher5 = (PlayerCallback.Dispatcher) target;
                Exception exc2 = (Exception) payload;
                PlayerCallback callback2 = dispatcher5.callback;
                callback2.onError(exc2);
                return;
            case 18:
                // Swaps in a new Surface for the given texture and notifies every listener before
                // releasing the previous texture and surface. Listeners therefore switch away
                // before the old objects are freed. On the first swap both old values may be null,
                // and those releases are skipped.
                TextureSurfaceManager surfaceManager = (TextureSurfaceManager) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                SurfaceTexture surfaceTexture2 = surfaceManager.surfaceTexture;
                Surface surface = surfaceManager.surface;
                Surface surface2 = new Surface(surfaceTexture);
                surfaceManager.surfaceTexture = surfaceTexture;
                surfaceManager.surface = surface2;
                for (TextureSurfaceManager.Listener surfaceListener : surfaceManager.listeners) {
                    surfaceListener.onSurfaceChanged(surface2);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 19:
                ThreadConfig config = (ThreadConfig) target;
                Runnable runnable2 = (Runnable) payload;
                // The priority, and the StrictMode policy when one is set, apply to the current
                // thread before the payload runs. Neither is restored afterwards, so both stay on
                // that thread.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            default:
                // Runs the target and passes any Exception to the handler. The handler must be a
                // DefaultErrorHandler or the cast fails. Errors are not caught.
                Runnable runnable3 = (Runnable) target;
                ErrorHandlers.ErrorHandler handler = (ErrorHandlers.ErrorHandler) payload;
                try {
                    runnable3.run();
                    return;
                } catch (Exception e4) {
                    ((ErrorHandlers.DefaultErrorHandler) handler).onError(e4);
                    return;
                }
        }
    }

    /**
     * The argument order is swapped compared with the other constructor: the string becomes target
     * and the first argument becomes payload.
     */
    public TaskRunnable(Object payload, String target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
