/*
 * One object serves as many unrelated listeners: each instance stores a receiver and an integer
 * id, and each interface method casts the receiver to the type its body expects. Where a method
 * switches, id picks the body, and any id not named falls to that method's default branch. An
 * instance therefore needs an id that matches both the callback it is registered as and its
 * receiver's type, or a cast throws ClassCastException. Several methods ignore id and always run
 * one body. Both fields are final; every change a callback makes lands in the receiver or the
 * call's argument.
 */
package app.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ads.Or5;
import ads.WAe;
import ads.z4Q;

import com.calldorado.ui.settings.LicensesActivity;
import com.lanbetec.gallery_ios.common.widget.LsEditText;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.lanbetec.gallery_ios.domain.model.SearchColor;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity;
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity;
import com.galleryphoto.gallery.R;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.gallery.dayview.DayGalleryFragment;
import app.gallery.dayview.DayAdapter;
import app.gallery.dayview.ShowInAllPhotosAction;
import app.gallery.dayview.OnSecondPreviewTapAction;
import app.gallery.dayview.OnMediumTapAction;
import app.gallery.dayview.OnThirdPreviewTapAction;
import app.gallery.ui.LiveDataObserver;
import app.gallery.ui.MemoriesFragment;
import app.directories.DirectoryListFragment;
import app.albumdetail.ChangeObserver;
import app.dispatch.ContextExtensionsKt;
import app.widget.CommitContentAction;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

import xb.h0_2;

// Shared callback object; "id" selects which callback body runs for "receiver".
public final class TaggedCallback implements InputConnectionCompat.OnCommitContentListener, NativeAd.OnNativeAdLoadedListener, z4Q.DAG, io.reactivex.functions.Consumer, NestedScrollView.OnScrollChangeListener, ActivityResultCallback, io.reactivex.functions.Function, c7.p_2.a_2, ListenerSet.Event, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.source.rtsp.b_2.a_2, za.b_2, rb.a_2.a_3, Continuation, OnCompleteListener, ua.e_2 {

    /**
     * Chooses the body only in methods that switch on it; methods without a switch never read it.
     */
    public final int id;
    /**
     * The object the chosen body acts on; its required runtime type depends on both id and the
     * method being called.
     */
    public final Object receiver;

    public TaggedCallback(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public void onActivityResult(Object o) {
        // Only 7 and 12 are named; every other id treats the receiver as a LocationActivity.
        switch (this.id) {
            case 7: {
                AlbumDetailActivity activity = (AlbumDetailActivity) this.receiver;
                ActivityResult result = (ActivityResult) o;
                // A cancelled or failed result leaves the screen untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.refreshContent();
                }
                return;
            }
            case 12: {
                ColorPhotoDetailActivity activity = (ColorPhotoDetailActivity) this.receiver;
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Keep only photos that are not deleted and still exist on disk
                    Iterable photos = activity.photos;
                    ArrayList<SearchColor> existing = new ArrayList<>();
                    for (Object item : photos) {
                        SearchColor color = (SearchColor) item;
                        // Only entries with deletedTs of 0 whose file still exists are kept, e.g.
                        // five photos with one deleted and one file gone leave three.
                        if (color.deletedTs == 0L && new File(color.photo).exists()) {
                            existing.add(color);
                        }
                    }
                    // The second list holds the same elements in the same order as existing.
                    ArrayList<SearchColor> items = new ArrayList<>(existing.size());
                    for (SearchColor color : existing) {
                        items.add(color);
                    }
                    activity.getPhotoAdapter().setData(items);
                    View cardSelectAll = activity.findCachedView(R.id.cardSelectAll);
                    // Select-all needs at least two photos: 0 or 1 hides it, 2 or more shows it.
                    cardSelectAll.setVisibility(items.size() >= 2 ? View.VISIBLE : View.GONE);
                    ((AppCompatTextView) activity.findCachedView(R.id.count)).setText(items.size() + " photos");
                    // The count text, set just above, reads e.g. "3 photos"; the empty layout and
                    // textSelect are then swapped depending on whether any photo remained.
                    if (items.isEmpty()) {
                        View layoutEmpty = activity.findCachedView(R.id.layoutEmpty);
                        layoutEmpty.setVisibility(View.VISIBLE);
                        View textSelect = activity.findCachedView(R.id.textSelect);
                        textSelect.setVisibility(View.GONE);
                        View count = activity.findCachedView(R.id.count);
                        View textSelectAgain = activity.findCachedView(R.id.textSelect);
                        // count follows textSelect, read back after it was set above, so count is
                        // hidden when the list is empty and shown otherwise.
                        count.setVisibility(textSelectAgain.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    } else {
                        View layoutEmpty = activity.findCachedView(R.id.layoutEmpty);
                        layoutEmpty.setVisibility(View.GONE);
                        View textSelect = activity.findCachedView(R.id.textSelect);
                        textSelect.setVisibility(View.VISIBLE);
                        View count = activity.findCachedView(R.id.count);
                        View textSelectAgain = activity.findCachedView(R.id.textSelect);
                        count.setVisibility(textSelectAgain.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    }
                }
                return;
            }
            default: {
                // Same filtering and view updates as the color case, but this adapter takes the
                // list through submitList instead of setData.
                LocationActivity activity = (LocationActivity) this.receiver;
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Keep only photos that are not deleted and still exist on disk
                    Iterable photos = activity.photos;
                    ArrayList<Search> existing = new ArrayList<>();
                    for (Object item : photos) {
                        Search search = (Search) item;
                        if (search.deletedTs == 0L && new File(search.photo).exists()) {
                            existing.add(search);
                        }
                    }
                    ArrayList<Search> items = new ArrayList<>(existing.size());
                    for (Search search : existing) {
                        items.add(search);
                    }
                    activity.getPhotoAdapter().submitList(items);
                    View cardSelectAll = activity.findCachedView(R.id.cardSelectAll);
                    cardSelectAll.setVisibility(items.size() >= 2 ? View.VISIBLE : View.GONE);
                    ((AppCompatTextView) activity.findCachedView(R.id.count)).setText(items.size() + " photos");
                    if (items.isEmpty()) {
                        View layoutEmpty = activity.findCachedView(R.id.layoutEmpty);
                        layoutEmpty.setVisibility(View.VISIBLE);
                        View textSelect = activity.findCachedView(R.id.textSelect);
                        textSelect.setVisibility(View.GONE);
                        View count = activity.findCachedView(R.id.count);
                        View textSelectAgain = activity.findCachedView(R.id.textSelect);
                        count.setVisibility(textSelectAgain.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    } else {
                        View layoutEmpty = activity.findCachedView(R.id.layoutEmpty);
                        layoutEmpty.setVisibility(View.GONE);
                        View textSelect = activity.findCachedView(R.id.textSelect);
                        textSelect.setVisibility(View.VISIBLE);
                        View count = activity.findCachedView(R.id.count);
                        View textSelectAgain = activity.findCachedView(R.id.textSelect);
                        count.setVisibility(textSelectAgain.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object o) {
        // Ids 8, 9 and 11 are named; any other id reads the receiver as an Exception and the
        // argument as a DRM event dispatcher.
        switch (this.id) {
            case 8:
                // The emitted list and the receiving view go to a static setter rather than an
                // instance method.
                CalldoradoView.setPhotoData((CalldoradoView) this.receiver, (List) o);
                return;
            case 9: {
                EditPhotoActivity activity = (EditPhotoActivity) this.receiver;
                Bitmap bitmap = (Bitmap) o;
                ((ImageView) activity.findViewById(R.id.image)).setImageBitmap(bitmap);
                // The tick commits the styled preview, as after an adjustment.
                activity.findViewById(R.id.tick).setVisibility(View.VISIBLE);
                return;
            }
            case 11: {
                DayGalleryFragment fragment = (DayGalleryFragment) this.receiver;
                Log.e("Main12345", "First Day");
                // Observing with the view lifecycle owner means LiveData stops delivering once the
                // fragment's view is destroyed, and a recreated view registers a fresh observer.
                fragment.getMainActivity().getMediumDao().getAll().observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(fragment, 2));
                ((RecyclerView) fragment.findCachedView(R.id.rcvPhotoDay)).setAdapter(fragment.getDayAdapter());
                // Each tap handler is its own action object holding the fragment, so taps reach
                // the fragment rather than the adapter.
                DayAdapter adapter = fragment.getDayAdapter();
                adapter.setOnCountClick(new ShowInAllPhotosAction(fragment));
                adapter.setOnSecondPreviewClick(new OnSecondPreviewTapAction(fragment));
                adapter.setOnMediumClick(new OnMediumTapAction(fragment));
                adapter.setOnThirdPreviewClick(new OnThirdPreviewTapAction(fragment));
                // Change events are observed under the same view lifecycle as the media list
                // above.
                fragment.getViewModel().getChanges().observe(fragment.getViewLifecycleOwner(), new ChangeObserver(fragment, 4));
                return;
            }
            default: {
                // Here the roles flip: the receiver is the error and the argument is the listener
                // it is reported to.
                Exception error = (Exception) this.receiver;
                ((DrmSessionEventListener.EventDispatcher) o).drmSessionManagerError(error);
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        // Only 14 is named; any other id reads the receiver as a Map and the argument as a Cursor.
        switch (this.id) {
            case 14: {
                c7.p_2 store = (c7.p_2) this.receiver;
                SQLiteDatabase database = (SQLiteDatabase) o;
                // The DELETE has no WHERE clause, so every row of log_event_dropped goes before
                // the state row is updated.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                // Whatever store.b.a() returns is concatenated into the SQL as its text form, not
                // bound as a parameter.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
                return null;
            }
            default: {
                Map eventsById = (Map) this.receiver;
                Cursor cursor = (Cursor) o;
                // Groups rows by the long in column 0, e.g. rows (5,a,b), (5,c,d), (7,e,f) leave
                // key 5 with two entries and key 7 with one.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Keys are boxed Long values, so the map must be keyed the same way; a
                    // first-seen id returns null and gets a new HashSet.
                    Set set = (Set) eventsById.get(eventId);
                    if (set == null) {
                        set = new HashSet<>();
                        eventsById.put(eventId, set);
                    }
                    set.add(new c7.p_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                // Nothing is returned; results reach the caller only through the map mutated in
                // place.
                return null;
            }
        }
    }

    @Override
    public Object b(ua.c_2 container) {
        // Id 0 hands back the receiver itself; any other id builds a new object from the
        // container's lookups.
        switch (this.id) {
            case 0:
                return this.receiver;
            default: {
                ua.u_2 executorQualifier = (ua.u_2) this.receiver;
                ua.v_2 components;
                // The container is cast to ua.v_2 and its lookups fill the constructor in order:
                // the Context, the d() result for ma.e_2, the entries for pb.e_2 and zb.g_2, and
                // the Executor found through the receiver qualifier.
                return new pb.d_2((components = (ua.v_2) container).a(Context.class), components.a(ma.e_2.class).d(), components.h(pb.e_2.class),
                        components.d(zb.g_2.class), (Executor) components.f(executorQualifier));
            }
        }
    }

    @Override
    public void c(za.a_2 handler) {
        wa.a_2 proxy = (wa.a_2) this.receiver;
        // The type check, the optional add and the delegate call run under one lock, so they all
        // see the same proxy.b.
        synchronized (proxy) {
            if (proxy.b instanceof za.c_2) {
                // While proxy.b is a za.c_2 the handler is also kept in proxy.c, besides being
                // passed on below.
                proxy.c.add(handler);
            }
            proxy.b.c(handler);
        }
    }

    @Override
    public void d(rb.b_2 provider) {
        xa.b_2 nativeComponent = (xa.b_2) this.receiver;
        // The message appears only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable) null);
        }
        // The provider's value is cast to xa.a_2 before being stored, after the optional debug
        // log.
        nativeComponent.b.set((xa.a_2) provider.get());
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        // Starts true; case 1 returns it only when the view consumes everything, and the default
        // branch may overwrite it.
        boolean handled = true;
        // Only id 1 is named; any other id treats the receiver as an LsEditText.
        switch (this.id) {
            case 1: {
                View view = (View) this.receiver;
                int sdkInt = Build.VERSION.SDK_INT;
                // Permission is requested only on API 25 and up and only when the input method set
                // the read-grant flag; otherwise no unwrapped info is added to the extras.
                if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                    try {
                        inputContentInfo.requestPermission();
                    } catch (Exception e10) {
                        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e10);
                        // A failed grant rejects the commit with false before any content is
                        // built.
                        return false;
                    }
                    InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
                    if (bundle == null) {
                        bundle = new Bundle();
                    } else {
                        // The caller's bundle is copied, not modified, before the info is put into
                        // it.
                        bundle = new Bundle(bundle);
                    }
                    bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
                }
                // The clip holds a single item, the content URI, labeled by the content
                // description.
                ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
                // The builder picks the API 31 or the older form itself; both get the same clip,
                // URI and extras.
                ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
                builder.setLinkUri(inputContentInfo.getLinkUri());
                builder.setExtras(bundle);
                // performReceiveContent returns the part the view did not consume; null means it
                // took all of it, so the commit counts as handled.
                if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
                    return handled;
                }
                return false;
            }
            default: {
                LsEditText editText = (LsEditText) this.receiver;
                boolean grantRequested = (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0;
                // Below API 25 or without the grant flag, handled stays true and nothing is run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && grantRequested) {
                    // A null result from runCatchingOrNull counts as unhandled, the same as an
                    // explicit false.
                    Boolean runCatchingOrNull = (Boolean) ContextExtensionsKt.runCatchingOrNull(new CommitContentAction(inputContentInfo, editText));
                    if (runCatchingOrNull != null) {
                        handled = runCatchingOrNull;
                    } else {
                        handled = false;
                    }
                }
                return handled;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only 6 is named; any other id treats the receiver as a MemoriesFragment.
        switch (this.id) {
            case 6: {
                DirectoryListFragment fragment = (DirectoryListFragment) this.receiver;
                View titleAlbum = fragment.findCachedView(R.id.titleAlbum);
                // The compact title shows once scrollY reaches the tvAlbum height plus 60 px: with
                // a 100 px header it stays hidden up to 159 and appears from 160.
                titleAlbum.setVisibility((((float) scrollY) < ((float) fragment.findCachedView(R.id.tvAlbum).getHeight()) + 60.0f) ? View.GONE : View.VISIBLE);
                return;
            }
            default: {
                MemoriesFragment fragment = (MemoriesFragment) this.receiver;
                // hideMoreMemories runs on every scroll event, before the visibility checks.
                fragment.hideMoreMemories();
                View tvForYouTitle = fragment.findCachedView(R.id.tvForYouTitle);
                // Integer threshold of the tvForYou height plus 20: with an 80 px header the title
                // shows from scrollY 100.
                tvForYouTitle.setVisibility(scrollY >= fragment.findCachedView(R.id.tvForYou).getHeight() + 20 ? View.VISIBLE : View.GONE);
                View lineTop = fragment.findCachedView(R.id.lineTop);
                View titleForLineTop = fragment.findCachedView(R.id.tvForYouTitle);
                // lineTop mirrors the title and line takes the opposite, so exactly one divider
                // shows; both read the title after it was set above.
                lineTop.setVisibility(titleForLineTop.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                View line = fragment.findCachedView(R.id.line);
                View titleForLine = fragment.findCachedView(R.id.tvForYouTitle);
                line.setVisibility(titleForLine.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void hSr(View view, int position) {
        LicensesActivity activity = (LicensesActivity) this.receiver;
        // position indexes WAe.Qmq, and that entry's hSr() text becomes the message of a dialog in
        // the settings note theme.
        new AlertDialog.Builder(activity, R.style.SettingsNoteDialogTheme).setMessage(WAe.Qmq.get(position).hSr()).show();
    }

    @Override
    public void invoke(Object o) {
        // Only 16 is named; any other id reports a seek-processed event with the receiver as its
        // EventTime.
        switch (this.id) {
            case 16: {
                MediaMetadata mediaMetadata = (MediaMetadata) this.receiver;
                ((Player.EventListener) o).onMediaMetadataChanged(mediaMetadata);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.receiver;
                ((AnalyticsListener) o).onSeekProcessed(eventTime);
                return;
            }
        }
    }

    /**
     * Ignores id; the receiver must be a Function0, and its return value is discarded.
     */
    @Override
    public void run() {
        ((Function0) this.receiver).invoke();
    }

    @Override
    public Object then(Task task) throws Exception {
        // Only 22 is named; any other id treats the receiver as ac.b_2 and returns whether the
        // task succeeded.
        switch (this.id) {
            case 22: {
                // getResult(IOException.class) rethrows a task IOException as is; a null bundle is
                // reported as SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Keys are checked in order registration_id, unregistered, error; the first
                // present one decides. A bundle holding only error=RST throws INSTANCE_ID_RESET,
                // and error=X throws X.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String string3 = bundle.getString("error");
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string3 != null) {
                            throw new IOException(string3);
                        }
                        // A bundle with none of the three keys is logged with a stack trace, then
                        // treated as service unavailable.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
            default: {
                ac.b_2 remoteConfig = (ac.b_2) this.receiver;
                boolean activated;
                // A failed task skips all clean-up below and yields false.
                if (task.isSuccessful()) {
                    bc.c_2 fetchedConfigs = remoteConfig.c;
                    synchronized (fetchedConfigs) {
                        // The cached task is replaced by one already resolved with null, under the
                        // lock of fetchedConfigs.
                        fetchedConfigs.c = Tasks.forResult(null);
                    }
                    bc.h_2 storageClient = fetchedConfigs.b;
                    synchronized (storageClient) {
                        // The file is removed under storageClient's own lock, after the reset
                        // above.
                        storageClient.a.deleteFile(storageClient.b);
                    }
                    // The experiments array is parsed only when remoteConfig.a is present; parse
                    // or update errors are logged and leave the result true.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((bc.d_2) task.getResult()).d;
                        if (remoteConfig.a != null) {
                            try {
                                List<Map<String, String>> list = ac.b_2.c(experiments);
                                remoteConfig.a.c(list);
                            } catch (JSONException e10) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e10);
                            } catch (na.a_2 e11) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e11);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    activated = true;
                } else {
                    activated = false;
                }
                // Boxed to Boolean because then returns Object.
                return activated;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        h0_2.a_2 pending = (h0_2.a_2) this.receiver;
        // Ignores id and the task's outcome: success, failure and cancellation all call a().
        pending.a();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Ignores id; the loaded ad and the receiver go to the static Or5.a.
        Or5.a((Or5) this.receiver, nativeAd);
    }
}
