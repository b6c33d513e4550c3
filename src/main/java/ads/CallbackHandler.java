package ads;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsProxy;
import analytics.ConnectorListener;

import app.di.EditorState;
import app.directories.AddFragmentAction;
import app.directories.DirectoryListFragment;
import app.directories.LiveDataObserver;
import app.directories.OpenDirectoryAlbum;
import app.directories.OpenMapAction;
import app.directories.OpenRecentlyDeletedVideos;
import app.directories.OpenRecycleBin;
import app.directories.OpenScreenshotsFolder;
import app.directories.ShowCreateAlbumDialog;
import app.dispatch.ContextExtensionsKt;
import app.dispatch.ViewTintUtils;
import app.sync.ConfigSource;
import app.sync.PhotoSource;
import app.ui.gallery.GalleryFragment;

import app.callback.TaggedCallback;

import checks.Checks;

import com.calldorado.ad.AdResultSet;
import com.calldorado.configs.Configs;
import com.calldorado.ui.aftercall.ad_card.CardAdView;
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter;
import com.calldorado.ui.settings.SettingsActivity;
import com.lanbetec.gallery_ios.common.widget.LsTextView;
import com.lanbetec.gallery_ios.common.widget.rule.RulerView;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;
import com.galleryphoto.gallery.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.TaskUtils;

import connector.AnalyticsConnector;

import deferred.DeferredValue;
import deferred.ValueProvider;

import app.filter.FilterType;
import app.adjust.PhotoAdapter;
import app.adjust.PhotoSelection;

import events.EventLogger;
import events.EventReceiver;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

import messaging.WakefulIntents;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import scheduling.TransportTask;

import search.SearchFragment;

import splash.StartMainAction;

import subscribers.EventSubscriber;

import synchronization.LockGuard;

import video.FrameReleaseTimer;

/**
 * One handler object serves many unrelated callback interfaces. Each method casts target to the
 * type that interface needs, so a handler built with the wrong target or kind fails with a
 * ClassCastException only when the callback fires.
 */
public final class CallbackHandler implements NativeAd.OnNativeAdLoadedListener, com.calldorado.ad.F1g.hSr, SpinnerAdapter.OnDeleteClickListener, CardAdListener, AdvertisingIdTask.Callback, Predicate, Consumer, Function, EditorState.EditorListener, NestedScrollView.OnScrollChangeListener, LockGuard.CriticalSection, ListenerSet.IterationFinishedEvent, ListenerSet.Event, FrameReleaseTimer.DisplayWatcher.Listener, DeferredValue.Handler, Continuation, OnCompleteListener {
    // Selects which callback body runs for the shared target.
    public final int kind;
    public final Object target;

    /**
     * Branches on kind. Any value not listed, including ones meant for other interfaces, falls
     * through to the SplashActivity branch.
     */
    @Override
    public final void accept(Object obj) {
        boolean selecting = true;
        switch (this.kind) {
            case 6:
                PhotoSource photoSource = (PhotoSource) this.target;
                Checks.requireParameter(photoSource, "this$0");

                photoSource.photoRepo.getPhotos();
                return;
            case 7:
                final MainActivity mainActivity = (MainActivity) this.target;
                Integer size = (Integer) obj;
                Checks.requireParameter(mainActivity, "this$0");

                View view = mainActivity.getBinding().layoutBottomOption;
                Checks.requireValue(view, "binding.layoutBottomOption");
                Checks.requireValue(size, "size");
                // A negative size means selection mode is off, so the bottom bar is hidden with
                // GONE. Zero or more shows it.
                if (size.intValue() < 0) {
                    selecting = false;
                }
                view.setVisibility(selecting ? View.VISIBLE : View.GONE);
                // Only exactly -1 restores the toolbar action and title. Other negative sizes hide
                // the bottom bar but leave these two INVISIBLE.
                mainActivity.getBinding().imgToolbarAction.setVisibility(size.intValue() == -1 ? View.VISIBLE : View.INVISIBLE);
                mainActivity.getBinding().textToolbarTitle.setVisibility(size.intValue() == -1 ? View.VISIBLE : View.INVISIBLE);
                // A positive count tints share and delete blue and makes them clickable. Zero
                // falls through to the grey, non-clickable "Choose item" state.
                if (size.intValue() > 0) {
                    mainActivity.getBinding().textSelectionCount.setText(size + " item selected");
                    ImageView shareView = mainActivity.getBinding().imgShare;
                    Checks.requireValue(shareView, "binding.imgShare");
                    shareView.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorOrDefault(mainActivity, R.color.bluePrimaryDark)));
                    ImageView deleteView = mainActivity.getBinding().imgDelete;
                    Checks.requireValue(deleteView, "binding.imgDelete");
                    deleteView.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorOrDefault(mainActivity, R.color.bluePrimaryDark)));
                    mainActivity.getBinding().imgShare.setClickable(true);
                    mainActivity.getBinding().imgDelete.setClickable(true);
                    return;
                }
                mainActivity.getBinding().textSelectionCount.setText("Choose item");
                ImageView shareView2 = mainActivity.getBinding().imgShare;
                Checks.requireValue(shareView2, "binding.imgShare");
                shareView2.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorOrDefault(mainActivity, R.color.grey)));
                ImageView deleteView2 = mainActivity.getBinding().imgDelete;
                Checks.requireValue(deleteView2, "binding.imgDelete");
                deleteView2.setImageTintList(ColorStateList.valueOf(ContextExtensionsKt.getColorOrDefault(mainActivity, R.color.grey)));
                mainActivity.getBinding().imgShare.setClickable(false);
                mainActivity.getBinding().imgDelete.setClickable(false);
                return;
            case 8:
                DirectoryListFragment directoryListFragment = (DirectoryListFragment) this.target;
                // The emitted Long is not used. Each emission only rebinds the click actions, the
                // scroll listener, the adapter and the media observer.
                Checks.requireParameter(directoryListFragment, "this$0");

                Log.e("Main12345", "Album fragment");
                CardView cardView = (CardView) directoryListFragment.findCachedView(R.id.layoutImageMap);
                Checks.requireValue(cardView, "layoutImageMap");
                ViewTintUtils.setClickAction(cardView, new OpenMapAction(directoryListFragment));
                ConstraintLayout constraintLayout = (ConstraintLayout) directoryListFragment.findCachedView(R.id.layout_videos);
                Checks.requireValue(constraintLayout, "layout_videos");
                ViewTintUtils.setClickAction(constraintLayout, new OpenRecentlyDeletedVideos(directoryListFragment));
                ConstraintLayout constraintLayout2 = (ConstraintLayout) directoryListFragment.findCachedView(R.id.layout_recently_deleted);
                Checks.requireValue(constraintLayout2, "layout_recently_deleted");
                ViewTintUtils.setClickAction(constraintLayout2, new OpenRecycleBin(directoryListFragment));
                ConstraintLayout constraintLayout3 = (ConstraintLayout) directoryListFragment.findCachedView(R.id.layout_screen_shots);
                Checks.requireValue(constraintLayout3, "layout_screen_shots");
                ViewTintUtils.setClickAction(constraintLayout3, new OpenScreenshotsFolder(directoryListFragment));
                ((NestedScrollView) directoryListFragment.findCachedView(R.id.scrollAlbum)).setOnScrollChangeListener(new TaggedCallback(directoryListFragment, 6));
                AppCompatImageView appCompatImageView6 = (AppCompatImageView) directoryListFragment.findCachedView(R.id.imgNewAlbum);
                Checks.requireValue(appCompatImageView6, "imgNewAlbum");
                ViewTintUtils.setClickAction(appCompatImageView6, new ShowCreateAlbumDialog(directoryListFragment));
                // The click listener is set on the adapter before it is attached to the
                // RecyclerView below.
                directoryListFragment.getRecycleBinDao().setItemClickListener(new OpenDirectoryAlbum(directoryListFragment));
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) directoryListFragment.findCachedView(R.id.textAll);
                Checks.requireValue(appCompatTextView3, "textAll");
                ViewTintUtils.setClickAction(appCompatTextView3, new AddFragmentAction(directoryListFragment));
                ((RecyclerView) directoryListFragment.findCachedView(R.id.rcv_directory)).setAdapter(directoryListFragment.getRecycleBinDao());
                directoryListFragment.getMainActivity();
                directoryListFragment.getMainActivity().getMediumDao().getAll().observe(directoryListFragment.getViewLifecycleOwner(), new LiveDataObserver(directoryListFragment, 0));
                return;
            case 11:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                Integer index = (Integer) obj;
                Checks.requireParameter(editPhotoActivity, "this$0");

                // isFirstRun is false while the adjustment is switched and set back to true at the
                // end, so it is false during the listener call and applyAdjustment.
                editPhotoActivity.setFirstRun(false);
                List<? extends FilterType> list = editPhotoActivity.getAdjustAdapter().items;
                Checks.requireValue(index, "index");
                // The index must be valid for both adjustAdapter.items and adjustments. Otherwise
                // list.get or the array read throws.
                final FilterType filterType = list.get(index.intValue());
                PhotoAdapter adjustAdapter = editPhotoActivity.getAdjustAdapter();
                // The old selection is refreshed before adjustOption is reassigned, so both the
                // previous and the new row redraw.
                adjustAdapter.notifyItemChanged(adjustAdapter.items.indexOf(editPhotoActivity.getAdjustOption()));
                PhotoAdapter adjustAdapter2 = editPhotoActivity.getAdjustAdapter();
                adjustAdapter2.notifyItemChanged(adjustAdapter2.items.indexOf(filterType));
                editPhotoActivity.setAdjustOption(filterType);
                PhotoAdapter adjustAdapter3 = editPhotoActivity.getAdjustAdapter();
                FilterType filterOption = editPhotoActivity.getAdjustOption();
                Checks.requireParameter(filterOption, "<set-?>");
                adjustAdapter3.selected = filterOption;
                final GPUImageFilter imageFilter = editPhotoActivity.getAdjustments()[index.intValue()];
                editPhotoActivity.setSelectedAdjustmentItem(imageFilter);
                editPhotoActivity.setAdjustmentController(new PhotoSelection(imageFilter));
                final int value = editPhotoActivity.getAdjustOption().value;
                ((LsTextView) editPhotoActivity.findViewById(R.id.textTitle)).setText(editPhotoActivity.getAdjustOption().name());
                ((RulerView) editPhotoActivity.findViewById(R.id.ruler)).setValue(editPhotoActivity.getAdjustOption().value);
                PhotoSelection.Listener listener = editPhotoActivity.getAdjustmentController().getListener();
                if (listener != null) {
                    // The new controller's listener gets the stored value before the adjustment is
                    // applied.
                    listener.onValueChanged(value);
                }
                editPhotoActivity.applyAdjustment(editPhotoActivity.getSelectedAdjustmentItem());
                editPhotoActivity.setFirstRun(true);
                return;
            case 12:
                GalleryFragment galleryFragment = (GalleryFragment) this.target;
                Integer selectionSize = (Integer) obj;
                Checks.requireParameter(galleryFragment, "this$0");

                Checks.requireValue(selectionSize, "size");
                // The tab bar is hidden with INVISIBLE, which keeps its space, whenever size is
                // zero or more. It shows only for negative sizes.
                if (selectionSize.intValue() >= 0) {
                    ((LinearLayout) galleryFragment.findCachedView(R.id.layout_tab)).setVisibility(View.INVISIBLE);
                    return;
                } else {
                    ((LinearLayout) galleryFragment.findCachedView(R.id.layout_tab)).setVisibility(View.VISIBLE);
                    return;
                }
            default:
                // Default branch. The Long value is ignored, and any emission leaves the splash
                // for the welcome screen on the first run, else for the main screen.
                SplashActivity splashActivity = (SplashActivity) this.target;
                Checks.requireParameter(splashActivity, "this$0");

                new StartMainAction(splashActivity).invoke();
                return;
        }
    }

    /**
     * Derives the frame period from the display rate. At 60 Hz the period is 1e9 / 60 = 16,666,666
     * ns, and the release offset is 80% of that, 13,333,332 ns.
     */
    public final void updateRefreshRate(Display display) {
        FrameReleaseTimer frameReleaseTimer = (FrameReleaseTimer) this.target;
        Objects.requireNonNull(frameReleaseTimer);
        if (display != null) {
            // A rate of 0 gives Infinity, and the cast to long turns that into Long.MAX_VALUE.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            frameReleaseTimer.refreshPeriodNs = refreshRate;
            frameReleaseTimer.releaseOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both values get the sentinel Long.MIN_VALUE + 1 instead of a period.
        frameReleaseTimer.refreshPeriodNs = -9223372036854775807L;
        frameReleaseTimer.releaseOffsetNs = -9223372036854775807L;
    }

    /**
     * Hooks an analytics connector up to this proxy once the provider can supply one.
     */
    @Override
    public final void registerAnalyticsListener(ValueProvider provider) {
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.target;
        Objects.requireNonNull(analyticsProxy);
        Checks checks = Checks.logger;
        checks.debug("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        androidx.appcompat.app.o_2 wrapper = new androidx.appcompat.app.o_2(connector);
        ConnectorListener connectorListener = new ConnectorListener();
        // The "clx" origin is tried first. "crash" is only a fallback when that registration
        // returns null.
        AnalyticsConnector.Registration registration = connector.registerListener("clx", connectorListener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = connector.registerListener("crash", connectorListener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            checks.debug("Registered Firebase Analytics listener.");
            EventReceiver receiver = new EventReceiver();
            EventLogger logger = new EventLogger(wrapper);
            // Under the proxy's monitor, queued subscribers are moved into the new receiver and
            // receiver and logger are published in one step. Code that synchronizes on the same
            // proxy sees either none of them or all of them.
            synchronized (analyticsProxy) {
                for (EventSubscriber subscriber : (ArrayList<EventSubscriber>) analyticsProxy.pending) {
                    receiver.register(subscriber);
                }
                connectorListener.receiver = receiver;
                connectorListener.logger = logger;
                analyticsProxy.receiver = receiver;
                analyticsProxy.logger = logger;
            }
            return;
        }
        // Both origins returned null, so no receiver or logger is installed and pending
        // subscribers stay queued.
        checks.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateSearchTitle(v, scrollY);
    }

    public final void updateSearchTitle(NestedScrollView nestedScrollView, int scrollY) {
        SearchFragment searchFragment = (SearchFragment) this.target;
        Checks.requireParameter(searchFragment, "this$0");
        Checks.requireParameter(nestedScrollView, "v");
        // At or past the threshold, the title and its divider are shown. Above it, both are GONE.
        if (scrollY >= searchFragment.getResources().getDimension(R.dimen._5sdp)) {
            TextView textView = (TextView) searchFragment.findCachedView(R.id.titleSearch);
            Checks.requireValue(textView, "titleSearch");
            textView.setVisibility(View.VISIBLE);
            searchFragment.findCachedView(R.id.lineSearch).setVisibility(View.VISIBLE);
            return;
        }
        TextView textView2 = (TextView) searchFragment.findCachedView(R.id.titleSearch);
        Checks.requireValue(textView2, "titleSearch");
        textView2.setVisibility(View.GONE);
        searchFragment.findCachedView(R.id.lineSearch).setVisibility(View.GONE);
    }

    @Override
    public final boolean test(Object obj) {
        ConfigSource configSource = (ConfigSource) this.target;
        Long l = (Long) obj;
        Checks.requireParameter(configSource, "this$0");
        Checks.requireParameter(l, "it");
        return ContextExtensionsKt.isNetworkConnected(configSource.context);
    }

    /**
     * Replaces the layout's content with the ad result's view.
     */
    @Override
    public final void hSr(AdResultSet adResultSet) {
        LinearLayout linearLayout = (LinearLayout) this.target;
        int i = AdFragment.w;
        // Every exception is swallowed. A null result fails while the log string is built, before
        // removeAllViews, so the layout is left unchanged. A failure in addView leaves it empty.
        try {
            AdLog.log("AdFragment", "createBiddingTestLayout: " + adResultSet + ", " + adResultSet.a + ", " + adResultSet.a.F1g());
            linearLayout.removeAllViews();
            linearLayout.addView(adResultSet.a.F1g());
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 22 finishes the wakeful intent. Every other kind treats target as a
        // ScheduledFuture.
        switch (this.kind) {
            case 22:
                WakefulIntents.complete((Intent) this.target);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = TaskUtils.continuationExecutor;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A task that failed without an exception, such as a cancelled one, throws a
            // NullPointerException here.
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

    @Override
    public final void applyAdTrackingLimit(AdvertisingIdClient.Info info) {
        Configs configs = (Configs) this.target;
        int i = SettingsActivity.t1;
        // With a null info the stored setting is left unchanged. Otherwise it stores the inverse
        // of the limit-ad-tracking flag.
        if (info != null) {
            configs.f().g(!info.isLimitAdTrackingEnabled());
        }
    }

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(int i) {
        AdFragment.l((AdFragment) this.target, i);
    }

    @Override
    public final Object apply(Object obj) {
        return CalldoradoView.readAlbumPref((CalldoradoView) this.target, (String) obj);
    }

    @Override
    public final void invoke(Object obj, ExoFlags flags) {
        Player player = (Player) this.target;
        ((Player.EventListener) obj).onEvents(player, new Player.Events(flags));
    }

    @Override
    public final Object execute() {
        return ((TransportTask) this.target).run();
    }

    @Override
    public final void refreshCardAd() {
        CardAdView.a((CardAdView) this.target);
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        ((AnalyticsListener) obj).onPlayerReleased(eventTime);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader.deliverAd((NativeAdLoader) this.target, nativeAd);
    }
}
