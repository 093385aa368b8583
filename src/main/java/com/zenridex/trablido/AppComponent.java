/*
 * Builds and hands out the app's object graph: one application-wide component, plus retained,
 * activity and fragment components that builder classes create one level at a time (retained, then
 * activity, then fragment). AppComponent wraps each binding in a DoubleCheck around a
 * SwitchingProvider, whose integer id picks the code that constructs the value. That code reads
 * other bindings through the component's provider fields. Nothing is built until the first get(),
 * and each value is cached after it. The activity and fragment components fill fields of screens
 * in their inject methods. They take view models, repositories and utilities from AppComponent,
 * and they take the ad objects from the per-activity ActivityCImpl, which binds them to the
 * current Activity.
 */
package com.zenridex.trablido;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zenridex.trablido.data.db.EpisodeDao;
import com.zenridex.trablido.data.db.EpisodeDatabase;
import com.zenridex.trablido.data.db.LocalDao;
import com.zenridex.trablido.data.db.LocalStore;
import com.zenridex.trablido.data.db.RecentsDatabase;
import com.zenridex.trablido.data.db.VideoDatabase;
import com.zenridex.trablido.data.di.JsonContentTypeInterceptor;
import com.zenridex.trablido.data.di.ServerSettingInterceptor;
import com.zenridex.trablido.data.network.AppConfigApi;
import com.zenridex.trablido.data.network.JsonApi;
import com.zenridex.trablido.data.network.MainApi;
import com.zenridex.trablido.data.network.TmdbApi;
import com.zenridex.trablido.data.repository.AppRepository;
import com.zenridex.trablido.data.repository.LocalRepository;
import com.zenridex.trablido.data.repository.RemoteRepository;
import com.zenridex.trablido.data.repository.TmdbRepository;
import com.zenridex.trablido.data.repository.UserRepository;
import com.zenridex.trablido.data.repository.VideoRepository;
import com.zenridex.trablido.ui.activity.AdActivity;
import com.zenridex.trablido.ui.activity.DebugActivity;
import com.zenridex.trablido.ui.activity.DetailsActivity;
import com.zenridex.trablido.ui.activity.ExoPlayerActivity;
import com.zenridex.trablido.ui.activity.ListActivity;
import com.zenridex.trablido.ui.activity.SearchActivity;
import com.zenridex.trablido.ui.activity.SplashActivity;
import com.zenridex.trablido.ui.dialog.AppMessageDialog;
import com.zenridex.trablido.ui.dialog.MessageDialog;
import com.zenridex.trablido.ui.dialog.OptionsDialogFragment;
import com.zenridex.trablido.ui.dialog.SelectItemDialog;
import com.zenridex.trablido.ui.fragment.AccountFragment;
import com.zenridex.trablido.ui.fragment.ExplorerFragment;
import com.zenridex.trablido.ui.fragment.FavoritesFragment;
import com.zenridex.trablido.ui.fragment.HomePageFragment;
import com.zenridex.trablido.ui.fragment.NewRequestFragment;
import com.zenridex.trablido.ui.fragment.SearchVideosFragment;
import com.zenridex.trablido.ui.fragment.SolicitedRequestFragment;
import com.zenridex.trablido.ui.fragment.TmdbFragment;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.tools.utils.SeasonUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;
import com.zenridex.trablido.ui.viewmodel.HomePageViewModel;
import com.zenridex.trablido.ui.viewmodel.RecentsViewModel;
import com.zenridex.trablido.ui.viewmodel.TmdbViewModel;
import com.zenridex.trablido.ui.viewmodel.UserViewModel;
import com.zenridex.trablido.ui.viewmodel.VideoViewModel;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Root component, expected to live for the whole process. Every binding it owns is cached per
 * instance, so all child components reach the same repositories, view models, databases and HTTP
 * client through it.
 */
public final class AppComponent extends SingletonComponentBase {
    /**
     * Handed to child builders as their parent reference.
     */
    public final AppComponent self = this;
    /**
     * Source of the Application that cases 0, 5, 6, 7, 15 and 16 use for contexts, Room databases
     * and SharedPreferences.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Each provider field is assigned once in the constructor and never reassigned. Its
     * SwitchingProvider id, not its position in this list, decides how the value is built.
     */
    public Provider<UserUtils> userUtilsProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<MainApi> mainApiProvider;
    public Provider<EpisodeDao> episodeDaoProvider;
    public Provider<LocalDao> recentsDaoProvider;
    public Provider<LocalStore> videoDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<UserViewModel> userViewModelProvider;
    public Provider<VideoRepository> videoRepositoryProvider;
    public Provider<VideoViewModel> videoViewModelProvider;
    public Provider<JsonApi> ipApiProvider;
    public Provider<AppConfigApi> appConfigApiProvider;
    public Provider<AppRepository> homePageRepositoryProvider;
    public Provider<HomePageViewModel> homePageViewModelProvider;
    public Provider<RemoteRepository> remoteRepositoryProvider;
    public Provider<EpisodesUtils> episodesUtilsProvider;
    public Provider<SeasonUtils> seasonUtilsProvider;
    public Provider<LocalRepository> recentsRepositoryProvider;
    public Provider<RecentsViewModel> recentsViewModelProvider;
    public Provider<TmdbApi> tmdbApiProvider;
    public Provider<TmdbRepository> tmdbRepositoryProvider;
    public Provider<TmdbViewModel> tmdbViewModelProvider;

    /**
     * Only wraps providers; no object is created here. Because DoubleCheck defers work until
     * get(), the order of assignments does not matter. Every field must still be set before the
     * first get(), since one case reads sibling fields: for example, id 2 calls
     * mainApiProvider.get(), which calls okHttpClientProvider.get().
     */
    public AppComponent(ApplicationContextModule applicationContextModule, InitMarker marker) {
        this.applicationContextModule = applicationContextModule;
        // Every binding is created once and then cached
        userUtilsProvider = DoubleCheck.provider(new SwitchingProvider<UserUtils>(this, 0));
        // Ids are not in field order. For example, 4 builds the OkHttpClient and 3 builds MainApi,
        // and the number must match the case in SwitchingProvider.get() that produces the declared
        // type, or the cast there fails at the call site.
        okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 4));
        mainApiProvider = DoubleCheck.provider(new SwitchingProvider<MainApi>(this, 3));
        episodeDaoProvider = DoubleCheck.provider(new SwitchingProvider<EpisodeDao>(this, 5));
        recentsDaoProvider = DoubleCheck.provider(new SwitchingProvider<LocalDao>(this, 6));
        videoDaoProvider = DoubleCheck.provider(new SwitchingProvider<LocalStore>(this, 7));
        userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(this, 2));
        // View models are cached like any other binding, so every screen that asks this component
        // gets the same UserViewModel instance, and through it the same UserRepository.
        userViewModelProvider = DoubleCheck.provider(new SwitchingProvider<UserViewModel>(this, 1));
        videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepository>(this, 9));
        videoViewModelProvider = DoubleCheck.provider(new SwitchingProvider<VideoViewModel>(this, 8));
        ipApiProvider = DoubleCheck.provider(new SwitchingProvider<JsonApi>(this, 12));
        appConfigApiProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigApi>(this, 13));
        homePageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppRepository>(this, 11));
        homePageViewModelProvider = DoubleCheck.provider(new SwitchingProvider<HomePageViewModel>(this, 10));
        remoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteRepository>(this, 14));
        episodesUtilsProvider = DoubleCheck.provider(new SwitchingProvider<EpisodesUtils>(this, 15));
        seasonUtilsProvider = DoubleCheck.provider(new SwitchingProvider<SeasonUtils>(this, 16));
        recentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalRepository>(this, 18));
        recentsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<RecentsViewModel>(this, 17));
        tmdbApiProvider = DoubleCheck.provider(new SwitchingProvider<TmdbApi>(this, 21));
        tmdbRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TmdbRepository>(this, 20));
        tmdbViewModelProvider = DoubleCheck.provider(new SwitchingProvider<TmdbViewModel>(this, 19));
    }

    /**
     * The raw double cast turns an empty ImmutableSet into Set<Boolean>. With no elements, the
     * unchecked cast cannot fail at runtime, and no value is contributed for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return (Set<Boolean>) (Set) ImmutableSet.of();
    }

    /**
     * Each call returns a new builder, so every retained component made from it is separate. Only
     * the parent reference is shared.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(self, null);
    }

    /**
     * The application object has no fields filled by this component, so there is nothing to do.
     */
    @Override
    public void inject(MainApplication application) {
    }

    /**
     * Creates the binding that belongs to the given id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Used to read sibling providers and the application module while building a value.
         */
        public final AppComponent appComponent;
        /**
         * Selects the case in get(); fixed at construction. The valid values are 0 to 21.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        /**
         * Builds a new object on every call. Caching comes only from the DoubleCheck wrapper
         * around each instance, so the constructor's providers run each case at most once per
         * AppComponent. Calling an unwrapped SwitchingProvider would build again each time.
         */
        @Override
        public T get() {
            switch (id) {
                // Passes the application context rather than an activity, so the instance keeps no
                // reference to a screen. A null result from getInstance throws
                // NullPointerException with the message below instead of being injected.
                case 0: {
                    UserUtils instance = UserUtils.getInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                            .getApplicationContext());
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) instance;
                }
                // Reads the cached repository, so this view model and every other user of id 2
                // share one UserRepository.
                case 1: {
                    UserRepository userRepository = appComponent.userRepositoryProvider.get();
                    return (T) new UserViewModel(userRepository);
                }
                case 2: {
                    MainApi mainApi = appComponent.mainApiProvider.get();
                    EpisodeDao episodeDao = appComponent.episodeDaoProvider.get();
                    LocalDao recentsDao = appComponent.recentsDaoProvider.get();
                    LocalStore videoDao = appComponent.videoDaoProvider.get();
                    // All network access of this repository goes through the shared MainApi of
                    // case 3, and therefore through the client of case 4.
                    return (T) new UserRepository(mainApi);
                }
                // Builds MainApi on the shared client from case 4, so its timeouts and both
                // interceptors apply to every call. Only ScalarsConverterFactory is registered, so
                // bodies convert only to and from String, primitives and their boxes. A method
                // that declares any other body type fails when Retrofit first parses it.
                case 3: {
                    OkHttpClient client = appComponent.okHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Retrofit rejects a base URL whose path does not end in '/', so any
                    // replacement value must keep a trailing slash.
                    builder.baseUrl(new String(Base64.decode("aHR0cHM6Ly9hbmltZXNkYi5nYS9hcHBsaWNhdGlvbi9jaW5lLWhhcmQtcGxheS12Mi0xLjMv",
                            Base64.DEFAULT)));
                    builder.client(client);
                    builder.addConverterFactory(ScalarsConverterFactory.create());
                    // create() returns a proxy that implements MainApi. Each interface method is
                    // turned into an HTTP call against the base URL set above.
                    MainApi mainApi = builder.build()
                            .create(MainApi.class);
                    Objects.requireNonNull(mainApi, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) mainApi;
                }
                // One client is shared by MainApi, JsonApi, AppConfigApi and TmdbApi (cases 3, 12,
                // 13 and 21), so its connection pool, timeouts and interceptors are common to all
                // four services.
                case 4: {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The timeouts are kept in milliseconds, for example 60 s → 60 000 ms. A
                    // negative value, one too large for an int of milliseconds, or a nonzero value
                    // that rounds to 0 ms throws IllegalArgumentException.
                    builder.connectTimeout(60L, unit);
                    // Read and write use the same 60-second limit as connect. Each limit applies
                    // separately, so one call can take longer than 60 s overall.
                    builder.readTimeout(60L, unit);
                    builder.writeTimeout(60L, unit);
                    // OkHttp runs application interceptors in the order they are added, so
                    // JsonContentTypeInterceptor sees each request before ServerSettingInterceptor
                    // does.
                    builder.addInterceptor(JsonContentTypeInterceptor.instance);
                    // With the setting, every request goes to this machine's server instead.
                    builder.addInterceptor(new ServerSettingInterceptor());
                    // The built client is immutable. Changing a timeout or interceptor later means
                    // building a new client, which this cached binding would not pick up.
                    return (T) builder.build();
                }
                // The Room database is kept in the static EpisodeDatabase.instance, so it outlives
                // this component and is shared with any other code that reads that field.
                // DoubleCheck makes this case run once per AppComponent.
                case 5: {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
                    if (EpisodeDatabase.instance == null) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(application.getApplicationContext(), EpisodeDatabase.class, "db_episodes");
                        // When the stored schema version has no migration path, Room drops and
                        // recreates the tables rather than throwing, so saved episodes are lost on
                        // such an upgrade.
                        builder.fallbackToDestructiveMigration();
                        // Without this, Room throws IllegalStateException when a DAO query runs on
                        // the main thread.
                        builder.allowMainThreadQueries();
                        EpisodeDatabase.instance = (EpisodeDatabase) builder.build();
                    }
                    EpisodeDao episodeDao = EpisodeDatabase.instance.episodeDao();
                    Objects.requireNonNull(episodeDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) episodeDao;
                }
                // Same lazy static pattern as case 5, with its own file name. Each database has a
                // separate file, so a destructive migration of one leaves the others' data in
                // place.
                case 6: {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
                    if (RecentsDatabase.instance == null) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(application.getApplicationContext(), RecentsDatabase.class, "db_recents");
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        RecentsDatabase.instance = (RecentsDatabase) builder.build();
                    }
                    LocalDao recentsDao = RecentsDatabase.instance.recentsDao();
                    Objects.requireNonNull(recentsDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) recentsDao;
                }
                // Same pattern again for the video database. Its DAO is shared by the repositories
                // of cases 9 and 11.
                case 7: {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
                    if (VideoDatabase.instance == null) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(application.getApplicationContext(), VideoDatabase.class, "db_videos");
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        VideoDatabase.instance = (VideoDatabase) builder.build();
                    }
                    LocalStore videoDao = VideoDatabase.instance.videoDao();
                    Objects.requireNonNull(videoDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) videoDao;
                }
                // VideoViewModel wraps the single cached VideoRepository from case 9.
                case 8: {
                    VideoRepository videoRepository = appComponent.videoRepositoryProvider.get();
                    return (T) new VideoViewModel(videoRepository);
                }
                // VideoRepository and AppRepository (case 11) receive the same LocalStore
                // instance, so both see one set of stored videos.
                case 9: {
                    MainApi mainApi = appComponent.mainApiProvider.get();
                    LocalStore videoDao = appComponent.videoDaoProvider.get();
                    return (T) new VideoRepository(mainApi, videoDao);
                }
                case 10: {
                    AppRepository appRepository = appComponent.homePageRepositoryProvider.get();
                    return (T) new HomePageViewModel(appRepository);
                }
                // Combines three Retrofit services and the video store. All three services run on
                // the client of case 4, and each is built once and cached.
                case 11: {
                    MainApi mainApi = appComponent.mainApiProvider.get();
                    JsonApi ipApi = appComponent.ipApiProvider.get();
                    AppConfigApi appConfigApi = appComponent.appConfigApiProvider.get();
                    LocalStore videoDao = appComponent.videoDaoProvider.get();
                    return (T) new AppRepository(mainApi, ipApi, appConfigApi, videoDao);
                }
                // Uses a plain-HTTP base URL. If the app targets API 28 or higher, Android blocks
                // cleartext requests unless the network security configuration allows them.
                case 12: {
                    OkHttpClient client = appComponent.okHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl("http://ip-api.com/");
                    builder.client(client);
                    builder.addConverterFactory(ScalarsConverterFactory.create());
                    JsonApi ipApi = builder.build()
                            .create(JsonApi.class);
                    Objects.requireNonNull(ipApi, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) ipApi;
                }
                // Built like MainApi, with scalars only, so this service also exchanges raw
                // strings or primitives.
                case 13: {
                    OkHttpClient client = appComponent.okHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(new String(Base64.decode("aHR0cHM6Ly9hY2Vzcy1rZXkuYW5pbWVzZGIuZ2EvY2luZS1oYXJkLXBsYXktdjItMS4zLw==",
                            Base64.DEFAULT)));
                    builder.client(client);
                    builder.addConverterFactory(ScalarsConverterFactory.create());
                    AppConfigApi appConfigApi = builder.build()
                            .create(AppConfigApi.class);
                    Objects.requireNonNull(appConfigApi, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) appConfigApi;
                }
                // Shares the cached MainApi with the user, video and app repositories; only the
                // repository object itself is distinct.
                case 14: {
                    MainApi mainApi = appComponent.mainApiProvider.get();
                    return (T) new RemoteRepository(mainApi);
                }
                // Unlike cases 0 and 16, which pass the application context, this passes
                // getInstance a SharedPreferences file opened with MODE_PRIVATE, readable only by
                // this app.
                case 15: {
                    // The file name identifies the stored data, so changing it loses previously
                    // saved values.
                    EpisodesUtils instance = EpisodesUtils.getInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                            .getSharedPreferences("com.network.filmes.episode.utils", Context.MODE_PRIVATE));
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) instance;
                }
                // Takes the application context like case 0, so the instance holds no activity.
                case 16: {
                    SeasonUtils instance = SeasonUtils.getInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                            .getApplicationContext());
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) instance;
                }
                // RecentsViewModel wraps the cached LocalRepository of case 18.
                case 17: {
                    LocalRepository recentsRepository = appComponent.recentsRepositoryProvider.get();
                    return (T) new RecentsViewModel(recentsRepository);
                }
                // The repository reads and writes through the recents DAO of case 6, which comes
                // from the static RecentsDatabase.
                case 18: {
                    LocalDao recentsDao = appComponent.recentsDaoProvider.get();
                    return (T) new LocalRepository(recentsDao);
                }
                // TmdbViewModel wraps the cached TmdbRepository of case 20.
                case 19: {
                    TmdbRepository tmdbRepository = appComponent.tmdbRepositoryProvider.get();
                    return (T) new TmdbViewModel(tmdbRepository);
                }
                case 20: {
                    TmdbApi tmdbApi = appComponent.tmdbApiProvider.get();
                    return (T) new TmdbRepository(tmdbApi);
                }
                // Only this service gets a Gson converter, so its methods can return parsed
                // objects. The other services convert bodies only through the scalars converter.
                case 21: {
                    OkHttpClient client = appComponent.okHttpClientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl("https://api.themoviedb.org/3/");
                    builder.client(client);
                    // A Gson with default settings: JSON keys match Java field names exactly, and
                    // missing keys leave fields at their default values.
                    builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                    TmdbApi tmdbApi = builder.build()
                            .create(TmdbApi.class);
                    Objects.requireNonNull(tmdbApi, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) tmdbApi;
                }
                // An id outside 0 to 21 can only come from the constructor's wiring. It is
                // reported as an AssertionError carrying the id.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Retained-scope component. It holds only the lifecycle object and builds activity components
     * that share it.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        public final ActivityRetainedCImpl self = this;
        public final AppComponent appComponent;
        /**
         * Raw Provider; getActivityRetainedLifecycle casts the result. The DoubleCheck wrapper
         * makes every caller in this scope get the same lifecycle instance.
         */
        public Provider lifecycleProvider;

        public ActivityRetainedCImpl(AppComponent appComponent, InitMarker marker) {
            this.appComponent = appComponent;
            lifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(appComponent, this, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * A new builder on each call. The activity must be supplied through activity() before
         * build().
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(appComponent, self, null);
        }

        /**
         * Its constructor arguments are not stored. get() makes a new lifecycle on each call, and
         * the wrapping DoubleCheck keeps the first one.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {
            public ActivityRetainedProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, int id) {
            }

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * One per activity instance. It keeps that Activity so that ad objects and the ads
     * configuration are bound to it, while everything else comes from the shared AppComponent.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {
        public final ActivityCImpl self = this;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl retainedComponent;
        public final Activity activity;

        public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl retainedComponent, Activity activity, InitMarker marker) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activity = activity;
        }

        /**
         * The only dependency is the ad manager bound to this activity.
         */
        @Override
        public void inject(AdActivity activity) {
            activity.adManager = adManager();
        }

        /**
         * Most fields come from application-wide singletons. Only adsManager and adsConfig depend
         * on this activity, and each of those reads the configuration from ConfigUtils again.
         */
        @Override
        public void inject(DetailsActivity activity) {
            activity.videoViewModel = appComponent.videoViewModelProvider.get();
            HomePageViewModel homePageViewModel = appComponent.homePageViewModelProvider.get();
            activity.remoteRepository = appComponent.remoteRepositoryProvider.get();
            activity.episodesUtils = appComponent.episodesUtilsProvider.get();
            activity.homePageViewModel = appComponent.homePageViewModelProvider.get();
            activity.userUtils = appComponent.userUtilsProvider.get();
            activity.seasonUtils = appComponent.seasonUtilsProvider.get();
            activity.recentsViewModel = appComponent.recentsViewModelProvider.get();
            activity.adsManager = adManager();
            activity.adsConfig = adsConfig();
        }

        @Override
        public void inject(ExoPlayerActivity activity) {
            activity.episodesUtils = appComponent.episodesUtilsProvider.get();
            VideoViewModel videoViewModel = appComponent.videoViewModelProvider.get();
            activity.recentsViewModel = appComponent.recentsViewModelProvider.get();
        }

        /**
         * The splash screen gets the same cached HomePageViewModel that DetailsActivity and
         * HomePageFragment receive.
         */
        @Override
        public void inject(SplashActivity activity) {
            activity.homeViewModel = appComponent.homePageViewModelProvider.get();
        }

        /**
         * The ads configuration is read before the ad manager here. Each calls adsConfig(), so
         * both reflect the configuration current at injection time.
         */
        @Override
        public void inject(ListActivity activity) {
            activity.videoViewModel = appComponent.videoViewModelProvider.get();
            activity.recentsViewModel = appComponent.recentsViewModelProvider.get();
            RemoteRepository remoteRepository = appComponent.remoteRepositoryProvider.get();
            activity.episodesUtils = appComponent.episodesUtilsProvider.get();
            activity.userUtils = appComponent.userUtilsProvider.get();
            activity.adsConfig = adsConfig();
            activity.adsManager = adManager();
        }

        /**
         * Called through MainActivityContextListener once the activity's context exists, and only
         * the first time.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
            UserUtils userUtils = appComponent.userUtilsProvider.get();
            activity.adsConfig = adsConfig();
            activity.userViewModel = appComponent.userViewModelProvider.get();
        }

        /**
         * Passes this activity component on, so fragment injections reuse its Activity for ad
         * objects.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(appComponent, retainedComponent, self, null);
        }

        /**
         * The ad manager is a static singleton, made again when another activity asks for it, so
         * no screen shows ads through an activity that is gone. adsConfig() is still read on every
         * call.
         */
        public final br.kleberf65.androidutils.ads.a adManager() {
            // The comparison below is by reference. A new instance of the same activity class, for
            // example after rotation, is treated as another activity and gets a new manager.
            Activity activity = this.activity;
            // The configuration is read before the reuse check. A reused manager keeps the
            // configuration it was created with, even if ConfigUtils now returns another one.
            br.kleberf65.androidutils.ads.entities.b adsConfig = adsConfig();
            if (br.kleberf65.androidutils.ads.a.g == null || br.kleberf65.androidutils.ads.a.g.activity != activity) {
                br.kleberf65.androidutils.ads.a.g = new br.kleberf65.androidutils.ads.a(activity, adsConfig);
            }
            br.kleberf65.androidutils.ads.a adManager = br.kleberf65.androidutils.ads.a.g;
            Objects.requireNonNull(adManager, "Cannot return null from a non-@Nullable @Provides method");
            return adManager;
        }

        /**
         * Not cached: ConfigUtils is asked again on each call. If getConfig() returns null,
         * calling getAds() throws NullPointerException; if getAds() returns null, requireNonNull
         * throws instead.
         */
        public final br.kleberf65.androidutils.ads.entities.b adsConfig() {
            br.kleberf65.androidutils.ads.entities.b ads = ConfigUtils.getInstance(activity).getConfig().getAds();
            Objects.requireNonNull(ads, "Cannot return null from a non-@Nullable @Provides method");
            return ads;
        }

        /**
         * This activity has no injected fields.
         */
        @Override
        public void inject(DebugActivity activity) {
        }

        @Override
        public void inject(SearchActivity activity) {
        }
    }

    /**
     * Fragments use their host activity's component for ad objects, so those objects are tied to
     * the activity rather than the fragment. The fragment argument is not kept.
     */
    public static final class FragmentCImpl extends FragmentComponentBase {
        public final AppComponent appComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCImpl(AppComponent appComponent, ActivityRetainedCImpl retainedComponent, ActivityCImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * The view models are application-wide; only the ad manager depends on the host activity.
         */
        @Override
        public void inject(TmdbFragment tmdbFragment) {
            tmdbFragment.tmdbViewModel = appComponent.tmdbViewModelProvider.get();
            tmdbFragment.userViewModel = appComponent.userViewModelProvider.get();
            tmdbFragment.adManager = activityComponent.adManager();
        }

        @Override
        public void inject(AccountFragment accountFragment) {
            accountFragment.userViewModel = appComponent.userViewModelProvider.get();
            VideoViewModel videoViewModel = appComponent.videoViewModelProvider.get();
            accountFragment.adManager = activityComponent.adManager();
            accountFragment.userUtils = appComponent.userUtilsProvider.get();
            RemoteRepository remoteRepository = appComponent.remoteRepositoryProvider.get();
        }

        @Override
        public void inject(ExplorerFragment explorerFragment) {
            explorerFragment.videoViewModel = appComponent.videoViewModelProvider.get();
            explorerFragment.adsManager = activityComponent.adManager();
        }

        /**
         * adManager() and adsConfig() each read the configuration separately, so both use the
         * value current at injection.
         */
        @Override
        public void inject(HomePageFragment homePageFragment) {
            VideoViewModel videoViewModel = appComponent.videoViewModelProvider.get();
            homePageFragment.homeViewModel = appComponent.homePageViewModelProvider.get();
            homePageFragment.recentsViewModel = appComponent.recentsViewModelProvider.get();
            homePageFragment.episodesUtils = appComponent.episodesUtilsProvider.get();
            homePageFragment.adsManager = activityComponent.adManager();
            homePageFragment.adsConfig = activityComponent.adsConfig();
        }

        /**
         * Receives the same cached VideoViewModel and EpisodesUtils as the activities and the
         * other fragments.
         */
        @Override
        public void inject(OptionsDialogFragment optionsDialog) {
            optionsDialog.videoViewModel = appComponent.videoViewModelProvider.get();
            optionsDialog.episodesUtils = appComponent.episodesUtilsProvider.get();
        }

        @Override
        public void inject(NewRequestFragment newRequestFragment) {
            newRequestFragment.userViewModel = appComponent.userViewModelProvider.get();
            newRequestFragment.userUtils = appComponent.userUtilsProvider.get();
            this.activityComponent.adsConfig();
            Activity activity = activityComponent.activity;
            br.kleberf65.androidutils.ads.entities.b config = activityComponent.adsConfig();
            // The rewarded ad depends on this type. Types 3 and 4 reuse static instances, each
            // made again when another activity gets here. Any other type gets a new one on every
            // injection.
            int adType = config.rewardedType;
            br.kleberf65.androidutils.ads.rewarded.e rewardedAd;
            // Example: rewardedType 3 takes the outer else branch and uses the static in b; 4
            // takes the inner else branch and uses the static in c; 0 or 5 creates a new
            // RewardedAd.
            if (adType != 3) {
                if (adType != 4) {
                    rewardedAd = new br.kleberf65.androidutils.ads.rewarded.RewardedAd();
                } else {
                    // Same activity check as adManager(). A new instance is made when g is null or
                    // was created for a different Activity object.
                    if (br.kleberf65.androidutils.ads.rewarded.c.g == null || br.kleberf65.androidutils.ads.rewarded.c.g.activity != activity) {
                        br.kleberf65.androidutils.ads.rewarded.c.g = new br.kleberf65.androidutils.ads.rewarded.c(activity,
                                config);
                    }
                    rewardedAd = br.kleberf65.androidutils.ads.rewarded.c.g;
                }
            } else {
                // The static in b is checked and replaced the same way as the one in c above, so
                // each type keeps its own instance.
                if (br.kleberf65.androidutils.ads.rewarded.b.g == null || br.kleberf65.androidutils.ads.rewarded.b.g.activity != activity) {
                    br.kleberf65.androidutils.ads.rewarded.b.g = new br.kleberf65.androidutils.ads.rewarded.b(activity, config);
                }
                rewardedAd = br.kleberf65.androidutils.ads.rewarded.b.g;
            }
            Objects.requireNonNull(rewardedAd, "Cannot return null from a non-@Nullable @Provides method");
            newRequestFragment.rewardedAd = rewardedAd;
        }

        /**
         * Only the shared user view model is needed here.
         */
        @Override
        public void inject(SolicitedRequestFragment solicitedRequestFragment) {
            solicitedRequestFragment.userViewModel = appComponent.userViewModelProvider.get();
        }

        @Override
        public void inject(FavoritesFragment favoritesFragment) {
            favoritesFragment.videoViewModel = appComponent.videoViewModelProvider.get();
            favoritesFragment.adManager = activityComponent.adManager();
        }

        @Override
        public void inject(SearchVideosFragment searchVideosFragment) {
            searchVideosFragment.videoViewModel = appComponent.videoViewModelProvider.get();
            searchVideosFragment.adManager = activityComponent.adManager();
        }

        /**
         * These dialogs have no injected fields.
         */
        @Override
        public void injectMessageDialog(MessageDialog messageDialog) {
        }

        @Override
        public void injectAppMessageDialog(AppMessageDialog appMessageDialog) {
        }

        @Override
        public void injectSelectItemDialog(SelectItemDialog selectItemDialog) {
        }
    }

    /**
     * Collects the fragment through fragment() before build(). build() passes on whatever was set,
     * which is null if fragment() was never called.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl retainedComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCBuilder(AppComponent appComponent, ActivityRetainedCImpl retainedComponent, ActivityCImpl activityComponent, InitMarker marker) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Returns this so the call can be chained with build().
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentCImpl(appComponent, retainedComponent, activityComponent, fragment);
        }
    }

    /**
     * activity() must be called before build(). Otherwise the component holds a null Activity, and
     * adsConfig() passes that null to ConfigUtils.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl retainedComponent;

        public ActivityCBuilder(AppComponent appComponent, ActivityRetainedCImpl retainedComponent, InitMarker marker) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityCImpl(appComponent, retainedComponent, activity, null);
        }
    }

    /**
     * Needs no input. Each build() makes a new retained component with its own lifecycle provider.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedCBuilder(AppComponent appComponent, InitMarker marker) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(appComponent, null);
        }
    }
}
