/*
 * Holds the application-wide object graph. Each field is a Provider that DoubleCheck wraps around
 * a SwitchingProvider, and the provider's integer id picks one construction branch in
 * SwitchingProvider.get(). A binding is built lazily on its first get() and then cached, so every
 * consumer of one provider shares one instance for the life of this component. A branch resolves
 * its dependencies by calling other providers inside get(): for example, the DAOs all go through
 * appDatabaseProvider (id 7), which in turn reads contextProvider (id 3). The injection method and
 * the builder factory hand these shared instances to listeners, widgets and view models.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbetec.gallery_ios.common.App;
import com.lanbetec.gallery_ios.data.db.AppDatabase;
import com.lanbetec.gallery_ios.feature.main.receiver.PhoneStateListener;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.internal.DoubleCheck;
import kotlin.jvm.internal.Intrinsics;

import app.data.dao.DirectoryDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FolderInAppDao;
import app.data.dao.HistoryDao;
import app.data.dao.DateTakenDao;
import app.data.dao.MediumBasicDao;
import app.data.dao.MediumDao;
import app.data.dao.SearchDao;
import app.manager.EventTracker;
import app.manager.PermissionManager;
import app.data.MediaFetcher;
import app.module.AppModule;
import app.prefs.AppPreferences;
import app.prefs.store.PreferenceStore;
import app.repository.PhotoRepository;
import state.UiState;
import app.search.loader.SearchColorLoader;
import app.theme.ColorPalette;
import app.theme.ContextGuard;
import app.theme.FontLoader;
import app.theme.TextStyler;
import app.theme.ThemeResources;
import permission.AndroidPermissionManager;
import permission.FacebookEventTracker;

public final class AppComponent extends AppComponentBase {
    /**
     * Always refers to this object; it is passed to builders and injectors so they read the same
     * cached providers.
     */
    public final AppComponent appComponent = this;
    /**
     * Branches of SwitchingProvider.get() other than ids 5, 18, 24 and 25 call
     * Objects.requireNonNull on this module, so a null module throws NullPointerException the
     * first time one of those branches runs.
     */
    public final AppModule appModule;
    /**
     * Id 3, the root of the graph: most bindings below reach the Context through this field.
     */
    public Provider<Context> contextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Id 1, a PreferenceStore wrapping the SharedPreferences of id 2.
     */
    public Provider<PreferenceStore> rxSharedPreferencesProvider;
    /**
     * Id 0, built from ids 1 and 2, so AppPreferences and its PreferenceStore work on one
     * SharedPreferences instance.
     */
    public Provider<AppPreferences> preferencesProvider;
    public Provider<IntentRouter> intentRouterProvider;
    public Provider<ThemeResources> themeResourcesProvider;
    /**
     * Id 7, the one Room database; every DAO field below is read from it, so all DAOs belong to
     * one database instance.
     */
    public Provider<AppDatabase> appDatabaseProvider;
    /**
     * Ids 6, 8, 9, 10, 11 and 12 for these six DAOs, in field order; ids 14 and 20 below are also
     * read from the database.
     */
    public Provider<DirectoryDao> directoryDaoProvider;
    public Provider<FavoriteDao> favoriteDaoProvider;
    public Provider<FolderInAppDao> folderInAppDaoProvider;
    public Provider<MediumDao> mediumDaoProvider;
    public Provider<MediumBasicDao> mediumBasicDaoProvider;
    public Provider<SearchDao> searchDaoProvider;
    /**
     * Id 13; the event tracker of id 16 also depends on it.
     */
    public Provider<PermissionManager> permissionManagerProvider;
    public Provider<DateTakenDao> listEntityDaoProvider;
    public Provider<ContextGuard> contextGuardProvider;
    public Provider<EventTracker> eventTrackerProvider;
    public Provider<MediaFetcher> mediaFetcherProvider;
    /**
     * Id 18; uiStateProvider (id 17) returns this same object rather than a separate one.
     */
    public Provider<SearchColorLoader> searchColorLoaderProvider;
    public Provider<UiState> uiStateProvider;
    public Provider<HistoryDao> historyDaoProvider;
    public Provider<ColorPalette> colorPaletteProvider;
    public Provider<FontLoader> fontLoaderProvider;
    /**
     * Id 21, built on the palette (id 22) and the fonts (id 23).
     */
    public Provider<TextStyler> textStylerProvider;
    public Provider<EditorState> editorStateProvider;
    /**
     * Id 25, built on the object from uiStateProvider.
     */
    public Provider<PhotoRepository> photoRepositoryProvider;

    // The ids passed here select the matching case in SwitchingProvider.get().
    public AppComponent(final AppModule appModuleParam) {
        // Assignment order need not follow dependency order. A SwitchingProvider reads the other
        // provider fields only inside get(), so all fields are set before any binding is built,
        // provided nothing calls get() while this constructor is still running.
        this.appModule = appModuleParam;
        // DoubleCheck lets each SwitchingProvider branch run at most once. Later get() calls
        // return the cached result, which makes every binding here a single instance per
        // component.
        this.contextProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.rxSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        this.intentRouterProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.themeResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.directoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.favoriteDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.folderInAppDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        this.mediumDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.mediumBasicDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.searchDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.listEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        this.contextGuardProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        this.mediaFetcherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        this.searchColorLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        this.uiStateProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        this.historyDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        this.colorPaletteProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        this.fontLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        this.textStylerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        this.editorStateProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        this.photoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
    }

    @Override
    public final ActivityRetainedComponentBuilder newViewComponentBuilder() {
        // appComponent is this object, so the returned builder works on the same graph, and every
        // binding it reads comes from the caches held here.
        return new ViewComponentHolderBuilder(this.appComponent);
    }

    @Override
    public final Set<Boolean> getBooleanSet() {
        // No entries are contributed. Collections.emptySet() returns one shared immutable set, so
        // callers cannot add to it.
        return Collections.emptySet();
    }

    /**
     * Does no work, so nothing is built eagerly at startup; each binding is created only on its
     * first get().
     */
    @Override
    public final void initialize() {
    }

    @Override
    public final void injectPhoneStateListener(final PhoneStateListener phoneStateListener) {
        // Each get() returns the component-wide cached instance, so every injected listener shares
        // one AppPreferences (id 0) and one IntentRouter (id 4). On the first call the id 0 chain
        // finishes building in the order 3, 2, 1, 0.
        phoneStateListener.preferences = this.preferencesProvider.get();
        phoneStateListener.navigator = this.intentRouterProvider.get();
    }

    /**
     * One class serves every binding: switchingId picks the branch. The unchecked cast to T holds
     * only because the constructor pairs each id with a field of the matching type. With a wrong
     * pairing, the ClassCastException would appear where the consumer uses the value, not here.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int switchingId;

        public SwitchingProvider(final AppComponent appComponentParam, final int switchingId) {
            this.appComponent = appComponentParam;
            this.switchingId = switchingId;
        }

        @Override
        public final T get() {
            switch (this.switchingId) {
                // Builds AppPreferences from the PreferenceStore (id 1) and the default
                // SharedPreferences (id 2); the Intrinsics checks throw if either provider yields
                // null.
                case 0: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    // Resolving id 1 first already builds and caches id 2, since id 1 needs the
                    // SharedPreferences, so the next line receives that cached instance rather
                    // than a new one.
                    PreferenceStore rxSharedPreferences = component.rxSharedPreferencesProvider.get();
                    SharedPreferences preferences = this.appComponent.sharedPreferencesProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(rxSharedPreferences, "rxSharedPreferences");
                    Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                    return (T)new AppPreferences(rxSharedPreferences, preferences);
                }
                case 1: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    SharedPreferences preferences = component.sharedPreferencesProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                    return (T)new PreferenceStore(preferences);
                }
                case 2: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // getDefaultSharedPreferences opens the app's default preferences file, so any
                    // other code that reads the default preferences sees the same stored values.
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
                    return (T)defaultSharedPreferences;
                }
                case 3: {
                    // The result of App.Companion.getContext() is returned without a null check.
                    // If it were null, the first dependant with an Intrinsics check, such as id 2,
                    // 4 or 7, would throw instead of this branch.
                    Objects.requireNonNull(this.appComponent.appModule);
                    return (T)App.Companion.getContext();
                }
                case 4: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    return (T)new IntentRouter(context);
                }
                case 5:
                    return (T)new ThemeResources(this.appComponent.contextProvider.get());
                case 6: {
                    // Pattern shared by the DAO branches (ids 6, 8 to 12, 14 and 20): fetch the
                    // cached database from id 7, ask it for the DAO, and throw
                    // NullPointerException with the Provides message if it returns null, so a null
                    // DAO is never cached.
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    DirectoryDao directoryDao = database.directoryDao();
                    Objects.requireNonNull(directoryDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)directoryDao;
                }
                case 7: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The database file is named App_database. allowMainThreadQueries turns off
                    // Room's main-thread check, so DAO calls made on the UI thread run instead of
                    // throwing IllegalStateException.
                    RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "App_database")
                            .allowMainThreadQueries().build();
                    // Fails fast if build() returned null, before DoubleCheck stores the result.
                    Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(\n       \u2026inThreadQueries().build()");
                    return (T)database;
                }
                case 8: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    FavoriteDao favoriteDao = database.favoriteDao();
                    Objects.requireNonNull(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)favoriteDao;
                }
                case 9: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    FolderInAppDao folderInAppDao = database.folderInAppDao();
                    Objects.requireNonNull(folderInAppDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)folderInAppDao;
                }
                case 10: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    MediumDao mediumDao = database.mediumDao();
                    Objects.requireNonNull(mediumDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)mediumDao;
                }
                case 11: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    MediumBasicDao mediumBasicDao = database.mediumBasicDao();
                    Objects.requireNonNull(mediumBasicDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)mediumBasicDao;
                }
                case 12: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    SearchDao searchDao = database.searchDao();
                    Objects.requireNonNull(searchDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)searchDao;
                }
                case 13: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    // The manager is constructed before the module check, so the Context (id 3) is
                    // built even if that check then throws.
                    AndroidPermissionManager permissionManager = new AndroidPermissionManager(component.contextProvider.get());
                    Objects.requireNonNull(module);
                    return (T)permissionManager;
                }
                case 14: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    DateTakenDao listEntityDao = database.listEntityDao();
                    Objects.requireNonNull(listEntityDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)listEntityDao;
                }
                case 15: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    return (T)new ContextGuard(context);
                }
                case 16: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    // Needs the Context and the shared permission manager, so the first request
                    // for the tracker also builds id 13 if it is not yet cached.
                    FacebookEventTracker eventTracker = new FacebookEventTracker(component.contextProvider.get(), component.permissionManagerProvider.get());
                    Objects.requireNonNull(module);
                    return (T)eventTracker;
                }
                case 17: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    // Returns the very instance held by id 18 rather than building a new one, so
                    // both providers share state. The first request here builds the whole id 18
                    // chain.
                    SearchColorLoader repository = component.searchColorLoaderProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(repository, "repo");
                    return (T)repository;
                }
                case 18:
                    // Needs six bindings. On first use, resolving them builds the Context, the
                    // database (id 7), DAO ids 8, 9 and 10, the fetcher (id 19) and preferences
                    // (id 0) if they are not yet cached.
                    return (T)new SearchColorLoader(this.appComponent.contextProvider.get(), this.appComponent.mediumDaoProvider.get(), this.appComponent.favoriteDaoProvider.get(), this.appComponent.folderInAppDaoProvider.get(), this.appComponent.mediaFetcherProvider.get(), this.appComponent.preferencesProvider.get());
                case 19: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    // This is the same cached MediumDao (id 10) that SearchColorLoader receives,
                    // so the fetcher and the loader work on one DAO instance.
                    MediumDao mediumDao = this.appComponent.mediumDaoProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(mediumDao, "mediumDao");
                    return (T)new MediaFetcher(context, mediumDao);
                }
                case 20: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    HistoryDao historyDao = database.historyDao();
                    Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T)historyDao;
                }
                case 21: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    // The styler combines the cached palette (id 22) and fonts (id 23);
                    // EditTextInjector hands this one TextStyler to every text widget.
                    ColorPalette colors = component.colorPaletteProvider.get();
                    FontLoader fontProvider = this.appComponent.fontLoaderProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(colors, "colors");
                    Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");
                    return (T)new TextStyler(colors, fontProvider);
                }
                case 22: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    return (T)new ColorPalette(context);
                }
                case 23: {
                    AppComponent component = this.appComponent;
                    AppModule module = component.appModule;
                    Context context = component.contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    return (T)new FontLoader(context);
                }
                case 24:
                    // The one app-wide config object, injected as configApp into the screens.
                    return (T)new EditorState(this.appComponent.contextProvider.get());
                case 25:
                    // The photo sync: its scan is the one held by the UiState binding (id 17).
                    return (T)new PhotoRepository(this.appComponent.uiStateProvider.get());
                default: 
                    // Reached only for ids outside 0 to 25. The error carries the unmatched id.
                    throw new AssertionError(this.switchingId);
            }
        }
    }
}
