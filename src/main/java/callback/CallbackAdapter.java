package callback;

import async.AsyncUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import memories.MemoriesScreen;

import ads.JqY;
import ads.RQm;

import runtime.Checks;

import com.calldorado.Calldorado;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ui.aftercall.ad_card.CardAdView;
import com.calldorado.ui.settings.SettingsActivity;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage;
import com.calldorado.util.PermissionsUtil;
import com.calldorado.util.StringUtil;
import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.galleryphoto.gallery.R;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.rtsp.f;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import sync.SyncGuard;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import playback.PlaybackEvents;

import decoder.OutputBuffer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import targets.SyncTarget;

import messaging.TopicsSyncTask;

import codec.CodecInfo;
import codec.CodecUtil;

import config.ConfigManager;

import configdata.ConfigSnapshot;

import dispatch.BundleDispatcher;

import listeners.BundleListener;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import captions.CaptionDecoder;

import store.EventStore;

import app.directories.LiveDataObserver;
import app.gallery.timeline.MonthGalleryFragment;
import app.gallery.timeline.MonthSelectHandler;
import app.gallery.year.YearPhotoFragment;
import app.gallery.year.YearSelectHandler;
import app.ui.gallery.GalleryViewModel2;

/**
 * Shared callback whose behaviour is chosen by {@code type}; {@code target} is the object it acts on.
 */
@SuppressWarnings("unchecked")
public final class CallbackAdapter implements RQm, JqY, StringUtil.CalculateSunTimeFinished, Function, Consumer,
        SyncGuard.CriticalSection, CodecUtil.ScoreProvider, PlaybackEvents.Listener, f.b_2, OutputBuffer.Owner, BundleListener,
        Continuation, OnSuccessListener, SuccessContinuation {

    /**
     * Selects the branch in accept, execute and then(Object); the other methods ignore it. target
     * must be of the class the chosen branch casts to, or a ClassCastException is thrown.
     */
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void hSr(AdResultSet adResultSet) {
        CardAdView cardAdView = (CardAdView) target;
        int i = CardAdView.j;
        Checks.checkParameterNotNull(cardAdView, "this$0");
        cardAdView.setAd(adResultSet);
    }

    @Override
    public final void accept(Object t) {
        switch (type) {
            case 4: {
                DetailActivity detailActivity = (DetailActivity) target;
                Boolean aBoolean = (Boolean) t;
                Checks.checkParameterNotNull(detailActivity, "this$0");
                Checks.checkValueNotNull(aBoolean, "it");
                // true shows the sound icon and false the mute icon. The null check runs first, so
                // a null value fails before unboxing.
                if (aBoolean) {
                    ((AppCompatImageView) detailActivity.findViewById(R.id.imgSound)).setImageResource(R.drawable.ic_sound);
                } else {
                    ((AppCompatImageView) detailActivity.findViewById(R.id.imgSound)).setImageResource(R.drawable.ic_mute);
                }

            }

            break;
            case 5: {
                SlideMemoriesActivity slideMemories = (SlideMemoriesActivity) target;
                Boolean aBoolean = (Boolean) t;
                Checks.checkParameterNotNull(slideMemories, "this$0");
                Checks.checkValueNotNull(aBoolean, "it");
                if (aBoolean) {
                    ((ImageView) slideMemories.findCachedView(R.id.imageSound)).setImageResource(R.drawable.ic_sound);
                } else {
                    ((ImageView) slideMemories.findCachedView(R.id.imageSound)).setImageResource(R.drawable.ic_mute);
                }
            }

            break;
            case 6: {
                MonthGalleryFragment monthGalleryFragment = (MonthGalleryFragment) target;
                Checks.checkParameterNotNull(monthGalleryFragment, "this$0");
                Log.e("Main12345","First Month");
                ((RecyclerView) monthGalleryFragment.findCachedView(R.id.rcvMonthPhoto)).setAdapter(monthGalleryFragment.getAdapter());
                // The observers are bound to the view lifecycle owner, so they are removed when
                // the fragment's view is destroyed. Calling this before the view exists throws.
                monthGalleryFragment.getMainActivity().getMediumDao().getAll().observe(monthGalleryFragment.getViewLifecycleOwner(), new LiveDataObserver(monthGalleryFragment,3));
                monthGalleryFragment.getAdapter().setListener(new MonthSelectHandler( monthGalleryFragment));
                ((GalleryViewModel2) monthGalleryFragment.getViewModel()).getChanges().observe(monthGalleryFragment.getViewLifecycleOwner(), new app.gallery.ui.LiveDataObserver(monthGalleryFragment,3));
            }

            break;
            // Every type other than 4, 5 and 6 lands here and expects a YearPhotoFragment.
            default: {
                YearPhotoFragment yearPhotoFragment = (YearPhotoFragment) target;
                Checks.checkParameterNotNull(yearPhotoFragment, "this$0");
                Log.e("Main12345","First Year");
                ((RecyclerView) yearPhotoFragment.findCachedView(R.id.rcvPhotoYear)).setAdapter(yearPhotoFragment.getYearAdapter());
                yearPhotoFragment.getMainActivity().getMediumDao().getAll().observe(yearPhotoFragment.getViewLifecycleOwner(), new app.gallery.ui.LiveDataObserver(yearPhotoFragment,4));
                yearPhotoFragment.getYearAdapter().setListener(new YearSelectHandler( yearPhotoFragment));
            }
            break;
        }
    }

    @Override
    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        CaptionDecoder decoder = (CaptionDecoder) target;
        CaptionDecoder.CaptionOutputBuffer buffer = (CaptionDecoder.CaptionOutputBuffer) outputBuffer;
        Objects.requireNonNull(decoder);
        // Flags and data are cleared before the buffer goes back into decoder.items, so a reused
        // buffer carries nothing from its previous use.
        buffer.flags = 0;
        buffer.data = null;
        decoder.items.add(buffer);
    }

    @Override
    public final Object execute() {

        switch (type) {
            case 8:
                // Type 8 returns the result of cleanUp. Every other type schedules each loaded
                // SyncTarget with 1 and returns null.
                return ((EventStore) target).cleanUp();


            default: {
                MemoriesScreen memoriesScreen = (MemoriesScreen) target;
                Iterator<SyncTarget> it =
                        memoriesScreen.store.loadAll()
                                .iterator();
                while (it.hasNext()) {
                    memoriesScreen.scheduler.schedule(it.next(), 1);
                }
                return null;

            }
        }

    }

    @Override
    public final void onSuccess(Object o) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        TopicsSyncTask syncTask = (TopicsSyncTask) o;
        // A sync starts only when g.b() is true and the store has a queued entry. The syncing flag
        // is read under the task's monitor, and startSync is called with 0L.
        if (firebaseMessaging.g.b() && syncTask.store.peek() != null) {
            boolean syncing = false;
            synchronized (syncTask) {
                syncing = syncTask.syncing;
            }
            if (!syncing) {
                syncTask.startSync(0L);
            }
        }
    }


    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executorService = AsyncUtils.executorService;
        // The latch counts down whatever the task's outcome, so a waiter is released after a
        // failure as well as a success.
        latch.countDown();
        return null;
    }

    @Override
    public final Task then(Object obj) {
        switch (type) {
            case 18:
                ConfigManager configManager = (ConfigManager) target;
                Void ignored = (Void) obj;
                Task<ConfigSnapshot> fetchedTask = configManager.fetchedCache.get();
                Task<ConfigSnapshot> activeTask = configManager.activeCache.get();
                // whenAllComplete waits for both cache tasks to finish, failed or not, before the
                // continuation runs on configManager.executor.
                return com.google.android.gms.tasks.Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(configManager.executor, new com.calldorado.ui.debug_dialog_items.debug_fragments.f(configManager, fetchedTask, activeTask, 5));

            default:
                final com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
                final ConfigSnapshot snapshot = (ConfigSnapshot) obj;
                int[] values = com.google.firebase.remoteconfig.internal.a_2.k;
                // The snapshot is not used; the returned task completes at once with target.
                return Tasks.forResult(result);

        }

    }

    @Override
    public final void hSr() {
        SettingsActivity settingsActivity = (SettingsActivity) target;
        settingsActivity.O0.setChecked(true);
        settingsActivity.s.qGl();
        settingsActivity.s.qHQ();
        PermissionsUtil.a(settingsActivity, true);
        PermissionsUtil.b(settingsActivity, "eula,privacy");
        // Consent for the EULA and the privacy policy is recorded as accepted before any
        // permission is checked.
        HashMap<Calldorado.Condition, Boolean> hashMap = new HashMap<>();
        hashMap.put(Calldorado.Condition.EULA, true);
        hashMap.put(Calldorado.Condition.PRIVACY_POLICY, true);
        Calldorado.a(settingsActivity, hashMap);
        String[] permissions = new String[3];
        permissions[0] = "android.permission.READ_PHONE_STATE";
        permissions[1] = "android.permission.WRITE_CONTACTS";
        permissions[2] = "android.permission.ACCESS_COARSE_LOCATION";
        boolean granted = true;
        int index = 0;
        // Stops at the first permission that is not granted. If any is missing, all three are
        // requested with request code 58.
        while (true) {
            if (index >= 3) {
                break;
            } else if (ContextCompat.checkSelfPermission(settingsActivity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            } else {
                index++;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(settingsActivity, permissions, 58);
        }
        settingsActivity.L();
        settingsActivity.K();
        SharedPreferences preferences = settingsActivity.getSharedPreferences("optin_prefs", Context.MODE_PRIVATE);
        // Each flag is written by its own synchronous commit.
        preferences.edit().putBoolean("optin_eula_accepted", true).commit();
        preferences.edit().putBoolean("optin_pp_accepted", true).commit();
    }

    @Override
    public final int getScore(final Object o) {
        final Format format = (Format) target;
        Pattern pattern = CodecUtil.pattern;
        try {
            // A score of 1 means supported, 0 unsupported, and -1 that the codec query failed.
            return ((CodecInfo) o).isFormatSupported(format) ? 1 : 0;
        } catch (CodecUtil.QueryException unused) {
            return -1;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return CalldoradoView.readPhotoPref((CalldoradoView) target, (String) obj);
    }

    @Override
    public final void b(String str) {
        CardsViewPage.c((CardsViewPage) target, str);
    }

    @Override
    public final void onBundle(Bundle bundle) {
        ((BundleDispatcher) target).delegate.onBundle(bundle);
    }

}
