package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.data.db.AppDatabase;
import com.lanbetec.gallery_ios.feature.main.receiver.PhoneStateListener;

import ja.o0_2;

import java.util.Objects;
import java.util.Set;

import app.data.dao.DirectoryDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FolderInAppDao;
import app.data.dao.HistoryDao;
import app.data.dao.ListEntityDao;
import app.data.dao.MediumBasicDao;
import app.data.dao.MediumDao;
import app.data.dao.SearchDao;
import app.manager.EventTracker;
import app.manager.PermissionManager;
import app.media.MediaFetcher;
import app.module.AppUtils2;
import app.prefs.AppPreferences;
import state.UiState;
import app.search.loader.SearchColorLoader;
import app.theme.ColorPalette;
import app.theme.FontLoader;
import app.theme.TextStyler;
import app.theme.ThemeResources;
import permission.AndroidPermissionManager;
import permission.FacebookEventTracker;

/**
 * Application-wide graph. Each field hands out one binding, and every binding reads its own
 * dependencies through these same fields when get() runs, so swapping a provider field changes
 * every binding that reads it.
 */
public final class AppComponent extends AppComponentBase {
    public final AppComponent appComponent = this;
    public final AppUtils2 appModule;
    public wd.a_2<Context> contextProvider;
    public wd.a_2<SharedPreferences> sharedPreferencesProvider;
    public wd.a_2<j4.g_2> rxSharedPreferencesProvider;
    public wd.a_2<AppPreferences> preferencesProvider;
    public wd.a_2<IntentRouter> intentRouterProvider;
    public wd.a_2<ThemeResources> themeResourcesProvider;
    public wd.a_2<AppDatabase> appDatabaseProvider;
    public wd.a_2<DirectoryDao> directoryDaoProvider;
    public wd.a_2<FavoriteDao> favoriteDaoProvider;
    public wd.a_2<FolderInAppDao> folderInAppDaoProvider;
    public wd.a_2<MediumDao> mediumDaoProvider;
    public wd.a_2<MediumBasicDao> mediumBasicDaoProvider;
    public wd.a_2<SearchDao> searchDaoProvider;
    public wd.a_2<PermissionManager> permissionManagerProvider;
    public wd.a_2<ListEntityDao> listEntityDaoProvider;
    public wd.a_2<ContextGuard> contextGuardProvider;
    public wd.a_2<EventTracker> eventTrackerProvider;
    public wd.a_2<MediaFetcher> mediaFetcherProvider;
    public wd.a_2<SearchColorLoader> searchColorLoaderProvider;
    public wd.a_2<UiState> uiStateProvider;
    public wd.a_2<HistoryDao> historyDaoProvider;
    public wd.a_2<ColorPalette> colorPaletteProvider;
    public wd.a_2<FontLoader> fontLoaderProvider;
    public wd.a_2<TextStyler> textStylerProvider;

    // The ids passed here select the matching case in SwitchingProvider.get().
    public AppComponent(final AppUtils2 appModuleParam) {
        this.appModule = appModuleParam;
        // Ids follow the cases in SwitchingProvider.get(), not field order. For example,
        // preferencesProvider is id 0 while contextProvider, assigned first, is id 3.
        this.contextProvider = android.telephony.a_2.n(this, 3);
        this.sharedPreferencesProvider = android.telephony.a_2.n(this, 2);
        this.rxSharedPreferencesProvider = android.telephony.a_2.n(this, 1);
        this.preferencesProvider = android.telephony.a_2.n(this, 0);
        this.intentRouterProvider = android.telephony.a_2.n(this, 4);
        this.themeResourcesProvider = android.telephony.a_2.n(this, 5);
        this.appDatabaseProvider = android.telephony.a_2.n(this, 7);
        this.directoryDaoProvider = android.telephony.a_2.n(this, 6);
        this.favoriteDaoProvider = android.telephony.a_2.n(this, 8);
        this.folderInAppDaoProvider = android.telephony.a_2.n(this, 9);
        this.mediumDaoProvider = android.telephony.a_2.n(this, 10);
        this.mediumBasicDaoProvider = android.telephony.a_2.n(this, 11);
        this.searchDaoProvider = android.telephony.a_2.n(this, 12);
        this.permissionManagerProvider = android.telephony.a_2.n(this, 13);
        this.listEntityDaoProvider = android.telephony.a_2.n(this, 14);
        this.contextGuardProvider = android.telephony.a_2.n(this, 15);
        this.eventTrackerProvider = android.telephony.a_2.n(this, 16);
        this.mediaFetcherProvider = android.telephony.a_2.n(this, 19);
        this.searchColorLoaderProvider = android.telephony.a_2.n(this, 18);
        this.uiStateProvider = android.telephony.a_2.n(this, 17);
        this.historyDaoProvider = android.telephony.a_2.n(this, 20);
        this.colorPaletteProvider = android.telephony.a_2.n(this, 22);
        this.fontLoaderProvider = android.telephony.a_2.n(this, 23);
        this.textStylerProvider = android.telephony.a_2.n(this, 21);
    }

    @Override
    public final vc.b_2 newViewComponentBuilder() {
        // Passes this component on, so view-level builders reach the same provider fields.
        return new ViewComponentHolderBuilder(this.appComponent);
    }

    @Override
    public final Set<Boolean> getBooleanSet() {
        // The value read into ignored is discarded. Only the returned set reaches the caller, and
        // the raw cast does not check its element type.
        int ignored = ja.w_2.c;
        return (Set)o0_2.i;
    }

    /**
     * Nothing is set up eagerly here; each binding is built when its provider's get() is called.
     */
    @Override
    public final void initialize() {
    }

    @Override
    public final void injectPhoneStateListener(final PhoneStateListener phoneStateListener) {
        // Both fields are fetched from the providers on every call. preferencesProvider resolves
        // ids 1, 2 and 3 before it can build id 0.
        phoneStateListener.preferences = this.preferencesProvider.get();
        phoneStateListener.intentRouter = this.intentRouterProvider.get();
    }

    /**
     * One class serves every binding, and switchingId picks which one get() builds. The
     * constructor stores only the component and the id, so nothing is resolved until get().
     */
    public static final class SwitchingProvider<T> implements wd.a_2<T> {
        public final AppComponent appComponent;
        public final int switchingId;

        public SwitchingProvider(final AppComponent appComponentParam, final int switchingId) {
            this.appComponent = appComponentParam;
            this.switchingId = switchingId;
        }

        @Override
        public final T get() {
            // Each case fetches its dependencies through the component's provider fields at call
            // time, so those fields must already be assigned. Chain example: id 0 reads ids 1 and
            // 2, id 1 reads id 2, and id 2 reads id 3.
            switch (this.switchingId) {
                case 0: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    j4.g_2 rxSharedPreferences = component.rxSharedPreferencesProvider.get();
                    SharedPreferences preferences = this.appComponent.sharedPreferencesProvider.get();
                    // In these cases appModule is only null-checked, never otherwise used. A null
                    // module still makes the case fail with NullPointerException.
                    Objects.requireNonNull(module);
                    ca.e_2.v(rxSharedPreferences, "rxSharedPreferences");
                    ca.e_2.v(preferences, "sharedPreferences");
                    return (T)new AppPreferences(rxSharedPreferences, preferences);
                }
                case 1: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    SharedPreferences preferences = component.sharedPreferencesProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(preferences, "sharedPreferences");
                    return (T)new j4.g_2(preferences);
                }
                case 2: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    // This is the package's default preferences file, so ids 0, 1 and 2 all see
                    // the same stored values.
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    ca.e_2.t(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
                    return (T)defaultSharedPreferences;
                }
                case 3: {
                    Objects.requireNonNull(this.appComponent.appModule);
                    // Every context-based binding depends on App.Companion holding a context
                    // before the first get() of id 3.
                    return (T)App.Companion.getContext();
                }
                case 4: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    return (T)new IntentRouter(context);
                }
                case 5:
                    return (T)new ThemeResources(this.appComponent.contextProvider.get());
                case 6: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    DirectoryDao directoryDao = database.directoryDao();
                    // Each DAO case has this shape: read the database through id 7, ask it for the
                    // DAO, and throw NullPointerException with this message if it returns null.
                    Objects.requireNonNull(directoryDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)directoryDao;
                }
                case 7: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    // Each run of this case builds a new database object named "App_database".
                    // allowMainThreadQueries lets DAO calls run on the main thread instead of Room
                    // throwing IllegalStateException.
                    RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "App_database")
                            .allowMainThreadQueries().build();
                    ca.e_2.t(database, "databaseBuilder(\n       \u2026inThreadQueries().build()");
                    return (T)database;
                }
                case 8: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    FavoriteDao favoriteDao = database.favoriteDao();
                    Objects.requireNonNull(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)favoriteDao;
                }
                case 9: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    FolderInAppDao folderInAppDao = database.folderInAppDao();
                    Objects.requireNonNull(folderInAppDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)folderInAppDao;
                }
                case 10: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    MediumDao mediumDao = database.mediumDao();
                    Objects.requireNonNull(mediumDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)mediumDao;
                }
                case 11: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    MediumBasicDao mediumBasicDao = database.mediumBasicDao();
                    Objects.requireNonNull(mediumBasicDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)mediumBasicDao;
                }
                case 12: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    SearchDao searchDao = database.searchDao();
                    Objects.requireNonNull(searchDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)searchDao;
                }
                case 13: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AndroidPermissionManager permissionManager = new AndroidPermissionManager(component.contextProvider.get());
                    Objects.requireNonNull(module);
                    return (T)permissionManager;
                }
                case 14: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    ListEntityDao listEntityDao = database.listEntityDao();
                    Objects.requireNonNull(listEntityDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)listEntityDao;
                }
                case 15: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    return (T)new ContextGuard(context);
                }
                case 16: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    // Reads id 13, so the tracker receives whatever permissionManagerProvider
                    // returns.
                    FacebookEventTracker eventTracker = new FacebookEventTracker(component.contextProvider.get(), component.permissionManagerProvider.get());
                    Objects.requireNonNull(module);
                    return (T)eventTracker;
                }
                case 17: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    // Hands out the object from searchColorLoaderProvider (id 18) as the UiState
                    // binding rather than building a new one.
                    SearchColorLoader repository = component.searchColorLoaderProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(repository, "repo");
                    return (T)repository;
                }
                case 18:
                    // Needs ids 3, 10, 8, 9, 19 and 0. Id 19 itself reads ids 3 and 10 again, so
                    // mediumDaoProvider is asked twice for each build.
                    return (T)new SearchColorLoader(this.appComponent.contextProvider.get(), this.appComponent.mediumDaoProvider.get(), this.appComponent.favoriteDaoProvider.get(), this.appComponent.folderInAppDaoProvider.get(), this.appComponent.mediaFetcherProvider.get(), this.appComponent.preferencesProvider.get());
                case 19: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    MediumDao mediumDao = this.appComponent.mediumDaoProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    ca.e_2.v(mediumDao, "mediumDao");
                    return (T)new MediaFetcher(context, mediumDao);
                }
                case 20: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(database, "db");
                    HistoryDao historyDao = database.historyDao();
                    Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)historyDao;
                }
                case 21: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    ColorPalette colors = component.colorPaletteProvider.get();
                    FontLoader fontProvider = this.appComponent.fontLoaderProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(colors, "colors");
                    ca.e_2.v(fontProvider, "fontProvider");
                    // Built from ids 22 and 23, and both of those read the context from id 3.
                    return (T)new TextStyler(colors, fontProvider);
                }
                case 22: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    return (T)new ColorPalette(context);
                }
                case 23: {
                    AppComponent component = this.appComponent;
                    AppUtils2 module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    ca.e_2.v(context, "context");
                    return (T)new FontLoader(context);
                }
                default: 
                    // Reached only for ids outside 0 to 23. The error carries the unmatched id.
                    throw new AssertionError(this.switchingId);
            }
        }
    }
}
