/*
 * Builds and holds the app's object graph for dependency injection with the Dagger library. The
 * Builder requires an Application; the constructor then runs initialize, which wires the network
 * stack, session preferences, eleven repositories, eleven view models and one ViewModelFactory in
 * dependency order. inject on the application gives it a DispatchingAndroidInjector whose map
 * links 11 activity classes and 10 fragment classes to builder providers. When a screen is
 * injected through a dispatcher, the matching builder creates a small subcomponent whose inject
 * method sets that screen's own injector and, depending on the screen, the shared ViewModelFactory
 * and a new SessionPrefs. View models are built only when the factory asks the class-keyed
 * provider map for one.
 */
package com.welrolor.family.di;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.careplan.AddImageWithCaptionFragment;
import com.welrolor.family.careplan.AddImageWithCaptionFragmentInjector;
import com.welrolor.family.careplan.CarePlanFragment;
import com.welrolor.family.careplan.CarePlanFragmentInjector;
import com.welrolor.family.careplan.HomeFragment;
import com.welrolor.family.careplan.HomeFragmentInjector;
import com.welrolor.family.careplan.MediaViewFragment;
import com.welrolor.family.careplan.MediaViewFragment2;
import com.welrolor.family.careplan.MediaViewFragment2Injector;
import com.welrolor.family.careplan.MediaViewFragmentInjector;
import com.welrolor.family.careplan.MessagesFragment;
import com.welrolor.family.careplan.MessagesFragmentInjector;
import com.welrolor.family.careplan.ObservationDetailsFragment;
import com.welrolor.family.careplan.ObservationsFragment;
import com.welrolor.family.careplan.ObservationsFragmentInjector;
import com.welrolor.family.careplan.PersonalBelongingsFragment;
import com.welrolor.family.careplan.PersonalBelongingsFragmentInjector;
import com.welrolor.family.careplan.PhotosFragment;
import com.welrolor.family.careplan.PhotosFragmentInjector;
import com.welrolor.family.viewmodel2.CarePlanFactory;
import com.welrolor.family.viewmodel2.CarePlanViewModel;
import com.welrolor.family.viewmodel2.ChangePasswordFactory;
import com.welrolor.family.viewmodel2.ChangePasswordViewModel;
import com.welrolor.family.viewmodel2.DashboardFactory;
import com.welrolor.family.viewmodel2.DashboardViewModel;
import com.welrolor.family.viewmodel2.LoginFactory;
import com.welrolor.family.viewmodel2.LoginViewModel;
import com.welrolor.family.viewmodel2.MainFactory;
import com.welrolor.family.viewmodel2.MainViewModel;
import com.welrolor.family.viewmodel2.MealOfTheDayFactory;
import com.welrolor.family.viewmodel2.MealOfTheDayViewModel;
import com.welrolor.family.viewmodel2.MessagesFactory;
import com.welrolor.family.viewmodel2.MessagesViewModel;
import com.welrolor.family.viewmodel2.MyProfileFactory;
import com.welrolor.family.viewmodel2.MyProfileViewModel;
import com.welrolor.family.viewmodel2.NotificationViewModel;
import com.welrolor.family.viewmodel2.NotificationsFactory;
import com.welrolor.family.viewmodel2.ObservationFactory;
import com.welrolor.family.viewmodel2.ObservationViewModel;
import com.welrolor.family.viewmodel2.PhotosFactory;
import com.welrolor.family.viewmodel2.PhotosViewModel;
import com.welrolor.family.preferences.SessionPrefs;
import com.welrolor.family.preferences.SharedPreferencesFactory;
import com.welrolor.family.repository.CarePlanRepository;
import com.welrolor.family.viewmodel.AccountApiFactory;
import com.welrolor.family.repository.ChangePasswordRepository;
import com.welrolor.family.viewmodel.ProfileApiFactory;
import com.welrolor.family.repository.DashboardRepository;
import com.welrolor.family.viewmodel.SyncApiFactory;
import com.welrolor.family.repository.LoginRepository;
import com.welrolor.family.viewmodel.SessionApiFactory;
import com.welrolor.family.repository.MainRepository;
import com.welrolor.family.viewmodel.LoginApiFactory;
import com.welrolor.family.repository.MealOfTheDayRepository;
import com.welrolor.family.viewmodel.SettingsApiFactory;
import com.welrolor.family.repository.MessagesRepository;
import com.welrolor.family.viewmodel.UploadApiFactory;
import com.welrolor.family.repository.MyProfileRepository;
import com.welrolor.family.viewmodel.DeviceApiFactory;
import com.welrolor.family.repository.NotificationRepository;
import com.welrolor.family.viewmodel.SearchApiFactory;
import com.welrolor.family.repository.ObservationRepository;
import com.welrolor.family.viewmodel.FeedApiFactory;
import com.welrolor.family.repository.PhotosRepository;
import com.welrolor.family.viewmodel.ReportApiFactory;
import com.welrolor.family.ui.activity.AllUserActivity;
import com.welrolor.family.ui.activity.AllUserActivityInjector;
import com.welrolor.family.ui.activity.ChangePasswordActivity;
import com.welrolor.family.ui.activity.ChangePasswordActivityInjector;
import com.welrolor.family.ui.activity.LoginActivity;
import com.welrolor.family.ui.activity.LoginActivityInjector;
import com.welrolor.family.ui.activity.MainActivity;
import com.welrolor.family.ui.activity.MainActivityInjector;
import com.welrolor.family.ui.activity.MealPlannerOfTheDayActivity;
import com.welrolor.family.ui.activity.MealPlannerOfTheDayActivityInjector;
import com.welrolor.family.ui.activity.MessagesActivity;
import com.welrolor.family.ui.activity.MessagesActivityInjector;
import com.welrolor.family.ui.activity.MyProfileActivityInjector;
import com.welrolor.family.ui.activity.MyProfileActivty;
import com.welrolor.family.ui.activity.NotificationsActivity;
import com.welrolor.family.ui.activity.NotificationsActivityInjector;
import com.welrolor.family.ui.activity.ObservationActivity;
import com.welrolor.family.ui.activity.ObservationActivityInjector;
import com.welrolor.family.ui.activity.WebViewActivity;
import com.welrolor.family.ui.activity.WebViewActivity2;
import com.welrolor.family.ui.activity.WebViewActivity2Injector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Each instance owns its own provider fields and module instances. Two components built by two
 * build() calls share no providers, so anything cached through DoubleCheck in one is not seen by
 * the other, though both hold the same Application they were given.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Retrofit for the main API, built on okHttpClientProvider; after DoubleCheck it yields the
     * same Retrofit on every get() for the life of this component.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Every repository provider receives this API; the login repository also receives
     * loginFamilyApiProvider, so it can reach both Retrofit setups.
     */
    private Provider<FamilyApi> familyApiProvider;

    /**
     * Fed by applicationProvider and the preferences module; this field serves repositories and
     * view models, while screens get preferences through provideSharedPreferences instead.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Shared input of every view-model provider and of the main, login, dashboard and messages
     * repositories. It is not DoubleCheck-wrapped, so this component caches none of its results.
     */
    private Provider<SessionPrefs> userPreferencesProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * Second client, used only by the login Retrofit; it shares httpLoggingInterceptorProvider
     * with okHttpClientProvider, so both clients hold the same interceptor instance.
     */
    private Provider<OkHttpClient> loginOkHttpClientProvider;

    private Provider<Retrofit> loginRetrofitProvider;

    private Provider<FamilyApi> loginFamilyApiProvider;

    /**
     * The only repository built from two API providers plus userPreferencesProvider.
     */
    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> provideLoginViewModelProvider;

    private Provider<DashboardRepository> dashboardRepositoryProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ObservationRepository> observationRepositoryProvider;

    private Provider<ObservationViewModel> observationViewModelProvider;

    private Provider<CarePlanRepository> carePlanRepositoryProvider;

    private Provider<CarePlanViewModel> carePlanViewModelProvider;

    private Provider<MessagesRepository> messagesRepositoryProvider;

    private Provider<MessagesViewModel> messagesViewModelProvider;

    private Provider<MyProfileRepository> myProfileRepositoryProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationViewModel> notificationsViewModelProvider;

    private Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<PhotosRepository> photosRepositoryProvider;

    private Provider<PhotosViewModel> photosViewModelProvider;

    private Provider<MealOfTheDayRepository> mealOfTheDayRepositoryProvider;

    /**
     * The builder-provider fields for screens sit among the view-model fields, but all of them are
     * assigned at the top of initialize and read only by getMapOfClassOfAndProviderOfFactoryOf.
     */
    private Provider<NotificationsActivitySubcomponent.Builder> notificationsActivityBuilderProvider;

    private Provider<MealOfTheDayViewModel> mealOfTheDayViewModelProvider;

    private Provider<MessagesActivitySubcomponent.Builder> messagesActivityBuilderProvider;

    /**
     * Maps each view-model class to its provider. The values are providers, so holding this map
     * builds no view model; one is created only when its provider's get() runs.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;

    private Provider<AllUserActivitySubcomponent.Builder> allUserActivityBuilderProvider;

    /**
     * DoubleCheck-wrapped, so every screen that receives a ViewModelFactory from this component
     * receives the same instance.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<ObservationActivitySubcomponent.Builder> observationActivityBuilderProvider;

    private Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

    private Provider<LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;

    private Provider<MyProfileActivitySubcomponent.Builder> myProfileActivityBuilderProvider;

    private Provider<ChangePasswordActivitySubcomponent.Builder> provideChangePasswordActivityInjectorProvider;

    private Provider<WebViewActivitySubcomponent.Builder> webViewActivityBuilderProvider;

    private Provider<MealPlannerOfTheDayActivitySubcomponent.Builder> mealPlannerActivityBuilderProvider;

    private Provider<WebViewActivity2Subcomponent.Builder> webViewActivity2BuilderProvider;

    /**
     * This field and the fragment builder fields after it are declared with subcomponent
     * interfaces whose names differ from the fragments they serve. The class key each is stored
     * under in getMapOfClassOfAndProviderOfFactoryOf decides which fragment it injects; here the
     * key is HomeFragment.class.
     */
    private Provider<SettingsActivitySubcomponent.Builder> homeFragmentBuilderProvider;

    private Provider<ReportActivitySubcomponent.Builder> carePlanFragmentBuilderProvider;

    private Provider<UserProfileActivitySubcomponent.Builder> observationsFragmentBuilderProvider;

    private Provider<TimelineActivitySubcomponent.Builder> observationDetailsFragmentBuilderProvider;

    private Provider<VitalsActivitySubcomponent.Builder> photosFragmentBuilderProvider;

    private Provider<SignUpActivitySubcomponent.Builder> messagesFragmentBuilderProvider;

    private Provider<ProfileActivitySubcomponent.Builder> addImageFragmentBuilderProvider;

    private Provider<SplashActivitySubcomponent.Builder> mediaViewFragmentBuilderProvider;

    private Provider<TaskActivitySubcomponent.Builder> mediaViewFragment2BuilderProvider;

    private Provider<VideoActivitySubcomponent.Builder> personalBelongingsFragmentBuilderProvider;

    /**
     * Wraps the Application passed to the constructor, so factories that need a provider can
     * receive it.
     */
    private Provider<Application> applicationProvider;

    /**
     * One interceptor per component, handed to both OkHttp clients built in initialize.
     */
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    /**
     * Main OkHttpClient, feeding retrofitProvider; the login chain uses loginOkHttpClientProvider
     * instead.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Read directly by provideSharedPreferences, which needs the Application outside the provider
     * fields.
     */
    private final Application application;

    /**
     * Holds the PreferencesModule passed to the constructor.
     * provideSharedPreferences uses it together with the application field.
     */
    private final PreferencesModule preferencesModule;

    /**
     * Private so that a component can only come from Builder.build, which has already checked the
     * Application. networkModule is not kept in a field; it is used only while initialize builds
     * the network providers. The two stored fields are not read by initialize itself; they serve
     * provideSharedPreferences during later screen injection.
     */
    private DaggerAppComponent(PreferencesModule preferencesModule, NetworkModule networkModule, Application application) {
        this.application = application;
        this.preferencesModule = preferencesModule;
        initialize(preferencesModule, networkModule, application);
    }

    /**
     * Start of construction: call application(...) on the returned builder, then build().
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new map on every call, but each entry points at the same builder-provider field, so
     * separate dispatchers still reach the same builders. Keys are exact screen classes; the
     * dispatcher looks up the injected instance's own class, so a subclass of a listed screen is
     * not matched by its parent's entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The 21 here equals the number of put calls that follow: 11 activities plus 10 fragments. A
        // new screen needs its own entry below, and this count must be raised with it.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(21);
        // Activity entries come first, then fragment entries; each screen class needs exactly one
        // entry, pointing at the provider whose builder creates its Impl.
        mapBuilder.put(NotificationsActivity.class, this.notificationsActivityBuilderProvider);
        mapBuilder.put(MessagesActivity.class, this.messagesActivityBuilderProvider);
        mapBuilder.put(AllUserActivity.class, this.allUserActivityBuilderProvider);
        mapBuilder.put(ObservationActivity.class, this.observationActivityBuilderProvider);
        mapBuilder.put(MainActivity.class, this.mainActivityBuilderProvider);
        mapBuilder.put(LoginActivity.class, this.loginActivityBuilderProvider);
        mapBuilder.put(MyProfileActivty.class, this.myProfileActivityBuilderProvider);
        mapBuilder.put(ChangePasswordActivity.class, this.provideChangePasswordActivityInjectorProvider);
        mapBuilder.put(WebViewActivity.class, this.webViewActivityBuilderProvider);
        mapBuilder.put(MealPlannerOfTheDayActivity.class, this.mealPlannerActivityBuilderProvider);
        mapBuilder.put(WebViewActivity2.class, this.webViewActivity2BuilderProvider);
        // Fragments sit in the same map because every activity and fragment injected here receives
        // a dispatcher built from this map, and dagger-android resolves a fragment through the
        // injector held by its parent fragment or host activity.
        mapBuilder.put(HomeFragment.class, this.homeFragmentBuilderProvider);
        mapBuilder.put(CarePlanFragment.class, this.carePlanFragmentBuilderProvider);
        mapBuilder.put(ObservationsFragment.class, this.observationsFragmentBuilderProvider);
        mapBuilder.put(ObservationDetailsFragment.class, this.observationDetailsFragmentBuilderProvider);
        mapBuilder.put(PhotosFragment.class, this.photosFragmentBuilderProvider);
        mapBuilder.put(MessagesFragment.class, this.messagesFragmentBuilderProvider);
        mapBuilder.put(AddImageWithCaptionFragment.class, this.addImageFragmentBuilderProvider);
        mapBuilder.put(MediaViewFragment.class, this.mediaViewFragmentBuilderProvider);
        mapBuilder.put(MediaViewFragment2.class, this.mediaViewFragment2BuilderProvider);
        mapBuilder.put(PersonalBelongingsFragment.class, this.personalBelongingsFragmentBuilderProvider);
        return mapBuilder.build();
    }

    /**
     * The second argument is the string-keyed factory map; with it empty, only the class keys
     * above can match. Every call creates a new dispatcher over a new map, so each injected screen
     * gets its own dispatcher object.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Calls the factory's static method each time instead of going through
     * sharedPreferencesProvider, using the module and application stored by the constructor.
     */
    private SharedPreferences provideSharedPreferences() {
        return ProvideSharedPreferencesFactory.provideInstance(this.preferencesModule, this.application);
    }

    /**
     * Each call allocates a new SessionPrefs, so no two injected screens receive the same
     * SessionPrefs object. This path is separate from userPreferencesProvider, which repositories
     * and view models use.
     */
    private SessionPrefs provideUserPreferences() {
        return new SessionPrefs(provideSharedPreferences());
    }

    /**
     * Assigns each provider field once. A factory's create call reads the fields passed to it at
     * that moment, so a field must be assigned before any line that passes it; if
     * okHttpClientProvider were built before httpLoggingInterceptorProvider,
     * ProvideHttpClientFactory.create would be passed null.
     */
    private void initialize(PreferencesModule paramPreferencesModule, NetworkModule paramNetworkModule, Application paramApplication) {
        // Each anonymous provider returns a new builder on every get(), so no builder is reused
        // between injections. They are assigned here but read only when a dispatcher is built,
        // which happens after construction.
        this.notificationsActivityBuilderProvider = new Provider<NotificationsActivitySubcomponent.Builder>() {
            @Override
            public NotificationsActivitySubcomponent.Builder get() {
                return new NotificationsActivitySubcomponentBuilder();
            }
        };
        this.messagesActivityBuilderProvider = new Provider<MessagesActivitySubcomponent.Builder>() {
            @Override
            public MessagesActivitySubcomponent.Builder get() {
                return new MessagesActivitySubcomponentBuilder();
            }
        };
        this.allUserActivityBuilderProvider = new Provider<AllUserActivitySubcomponent.Builder>() {
            @Override
            public AllUserActivitySubcomponent.Builder get() {
                return new AllUserActivitySubcomponentBuilder();
            }
        };
        this.observationActivityBuilderProvider = new Provider<ObservationActivitySubcomponent.Builder>() {
            @Override
            public ObservationActivitySubcomponent.Builder get() {
                return new ObservationActivitySubcomponentBuilder();
            }
        };
        this.mainActivityBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.loginActivityBuilderProvider = new Provider<LoginActivitySubcomponent.Builder>() {
            @Override
            public LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder();
            }
        };
        this.myProfileActivityBuilderProvider = new Provider<MyProfileActivitySubcomponent.Builder>() {
            @Override
            public MyProfileActivitySubcomponent.Builder get() {
                return new MyProfileActivitySubcomponentBuilder();
            }
        };
        this.provideChangePasswordActivityInjectorProvider = new Provider<ChangePasswordActivitySubcomponent.Builder>() {
            @Override
            public ChangePasswordActivitySubcomponent.Builder get() {
                return new ChangePasswordActivitySubcomponentBuilder();
            }
        };
        this.webViewActivityBuilderProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivitySubcomponentBuilder();
            }
        };
        this.mealPlannerActivityBuilderProvider = new Provider<MealPlannerOfTheDayActivitySubcomponent.Builder>() {
            @Override
            public MealPlannerOfTheDayActivitySubcomponent.Builder get() {
                return new MealPlannerOfTheDayActivitySubcomponentBuilder();
            }
        };
        this.webViewActivity2BuilderProvider = new Provider<WebViewActivity2Subcomponent.Builder>() {
            @Override
            public WebViewActivity2Subcomponent.Builder get() {
                return new WebViewActivity2SubcomponentBuilder();
            }
        };
        // Declared as returning SettingsActivitySubcomponent.Builder but returns the HomeFragment
        // builder; the same holds for the fragment providers that follow, each returning the
        // builder for its own fragment.
        this.homeFragmentBuilderProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
            @Override
            public SettingsActivitySubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        this.carePlanFragmentBuilderProvider = new Provider<ReportActivitySubcomponent.Builder>() {
            @Override
            public ReportActivitySubcomponent.Builder get() {
                return new CarePlanFragmentSubcomponentBuilder();
            }
        };
        this.observationsFragmentBuilderProvider = new Provider<UserProfileActivitySubcomponent.Builder>() {
            @Override
            public UserProfileActivitySubcomponent.Builder get() {
                return new ObservationsFragmentSubcomponentBuilder();
            }
        };
        this.observationDetailsFragmentBuilderProvider = new Provider<TimelineActivitySubcomponent.Builder>() {
            @Override
            public TimelineActivitySubcomponent.Builder get() {
                return new ObservationDetailsFragmentSubcomponentBuilder();
            }
        };
        this.photosFragmentBuilderProvider = new Provider<VitalsActivitySubcomponent.Builder>() {
            @Override
            public VitalsActivitySubcomponent.Builder get() {
                return new PhotosFragmentSubcomponentBuilder();
            }
        };
        this.messagesFragmentBuilderProvider = new Provider<SignUpActivitySubcomponent.Builder>() {
            @Override
            public SignUpActivitySubcomponent.Builder get() {
                return new MessagesFragmentSubcomponentBuilder();
            }
        };
        this.addImageFragmentBuilderProvider = new Provider<ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new AddImageWithCaptionFragmentSubcomponentBuilder();
            }
        };
        this.mediaViewFragmentBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new MediaViewFragmentSubcomponentBuilder();
            }
        };
        this.mediaViewFragment2BuilderProvider = new Provider<TaskActivitySubcomponent.Builder>() {
            @Override
            public TaskActivitySubcomponent.Builder get() {
                return new MediaViewFragment2SubcomponentBuilder();
            }
        };
        this.personalBelongingsFragmentBuilderProvider = new Provider<VideoActivitySubcomponent.Builder>() {
            @Override
            public VideoActivitySubcomponent.Builder get() {
                return new PersonalBelongingsFragmentSubcomponentBuilder();
            }
        };
        // Made before any provider that needs the Application, which is every view-model provider
        // and sharedPreferencesProvider.
        this.applicationProvider = InstanceFactory.create(paramApplication);
        // Network chain in dependency order: logging interceptor, client, Retrofit, API. Each is
        // passed through DoubleCheck.provider; the preference, repository and view-model providers
        // below are not, and that choice is made per binding.
        this.httpLoggingInterceptorProvider = DoubleCheck.provider(ProvideHttpLoggingInterceptorFactory.create(paramNetworkModule));
        // The client depends on the interceptor provider from the previous line, the Retrofit on
        // this client, and the API on that Retrofit; reordering these four lines would pass a null
        // field.
        this.okHttpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(paramNetworkModule, this.httpLoggingInterceptorProvider));
        this.retrofitProvider = DoubleCheck.provider(ProvideRetrofitClientFactory.create(paramNetworkModule, this.okHttpClientProvider));
        // From here on the API provider is passed to every repository factory.
        this.familyApiProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(paramNetworkModule, this.retrofitProvider));
        // Gets the Application through applicationProvider, whereas provideSharedPreferences reads
        // the application field; both use the same preferences module instance.
        this.sharedPreferencesProvider = ProvideSharedPreferencesFactory.create(paramPreferencesModule, this.applicationProvider);
        // Built before any repository or view model because most of them take it as an argument.
        this.userPreferencesProvider = SharedPreferencesFactory.create(this.sharedPreferencesProvider);
        // Repository factories take the API alone, the API plus userPreferencesProvider (main,
        // dashboard, messages), or, for login, two APIs plus preferences. The arguments must
        // follow each factory's create signature.
        this.mainRepositoryProvider = LoginApiFactory.create(this.familyApiProvider, this.userPreferencesProvider);
        // Most view-model factories take application, repository, preferences in that order;
        // LoginFactory takes repository, application, preferences, and MyProfileFactory takes
        // application, preferences, repository. All three arguments are Provider types of
        // different element types, so a wrong order fails to compile rather than misbehaving.
        this.mainViewModelProvider = MainFactory.create(this.applicationProvider, this.mainRepositoryProvider, this.userPreferencesProvider);
        // The login repository gets its own client, Retrofit and API instance
        this.loginOkHttpClientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(paramNetworkModule, this.httpLoggingInterceptorProvider));
        // DoubleCheck here gives a second Retrofit per component, separate from retrofitProvider,
        // built on the login client.
        this.loginRetrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(paramNetworkModule, this.loginOkHttpClientProvider));
        // Also typed Provider<FamilyApi>, the same type as familyApiProvider, so the compiler
        // cannot tell the two apart.
        this.loginFamilyApiProvider = DoubleCheck.provider(ProvideAuthServiceFactory.create(paramNetworkModule, this.loginRetrofitProvider));
        // loginFamilyApiProvider comes first and familyApiProvider third; since both have the same
        // type, swapping them would still compile, so this order must be kept in step with
        // SessionApiFactory.create.
        this.loginRepositoryProvider = SessionApiFactory.create(this.loginFamilyApiProvider, this.userPreferencesProvider, this.familyApiProvider);
        // Stored under LoginViewModel.class in the view-model map below.
        this.provideLoginViewModelProvider = LoginFactory.create(this.loginRepositoryProvider, this.applicationProvider, this.userPreferencesProvider);
        this.dashboardRepositoryProvider = SyncApiFactory.create(this.familyApiProvider, this.userPreferencesProvider);
        this.dashboardViewModelProvider = DashboardFactory.create(this.applicationProvider, this.dashboardRepositoryProvider, this.userPreferencesProvider);
        // Observation, care plan, profile, notification, password, photos and meal repositories
        // take only the API, so they do not see session preferences directly; their view models
        // receive userPreferencesProvider instead.
        this.observationRepositoryProvider = FeedApiFactory.create(this.familyApiProvider);
        this.observationViewModelProvider = ObservationFactory.create(this.applicationProvider, this.observationRepositoryProvider, this.userPreferencesProvider);
        this.carePlanRepositoryProvider = AccountApiFactory.create(this.familyApiProvider);
        this.carePlanViewModelProvider = CarePlanFactory.create(this.applicationProvider, this.carePlanRepositoryProvider, this.userPreferencesProvider);
        // Messages repository takes preferences as well as the API, like the main and dashboard
        // repositories.
        this.messagesRepositoryProvider = UploadApiFactory.create(this.familyApiProvider, this.userPreferencesProvider);
        this.messagesViewModelProvider = MessagesFactory.create(this.applicationProvider, this.messagesRepositoryProvider, this.userPreferencesProvider);
        this.myProfileRepositoryProvider = DeviceApiFactory.create(this.familyApiProvider);
        // Note the argument order: preferences before repository, unlike the other view-model
        // factories.
        this.myProfileViewModelProvider = MyProfileFactory.create(this.applicationProvider, this.userPreferencesProvider, this.myProfileRepositoryProvider);
        this.notificationRepositoryProvider = SearchApiFactory.create(this.familyApiProvider);
        this.notificationsViewModelProvider = NotificationsFactory.create(this.applicationProvider, this.notificationRepositoryProvider, this.userPreferencesProvider);
        this.changePasswordRepositoryProvider = ProfileApiFactory.create(this.familyApiProvider);
        this.changePasswordViewModelProvider = ChangePasswordFactory.create(this.applicationProvider, this.changePasswordRepositoryProvider, this.userPreferencesProvider);
        this.photosRepositoryProvider = ReportApiFactory.create(this.familyApiProvider);
        this.photosViewModelProvider = PhotosFactory.create(this.applicationProvider, this.photosRepositoryProvider, this.userPreferencesProvider);
        this.mealOfTheDayRepositoryProvider = SettingsApiFactory.create(this.familyApiProvider);
        this.mealOfTheDayViewModelProvider = MealOfTheDayFactory.create(this.applicationProvider, this.mealOfTheDayRepositoryProvider, this.userPreferencesProvider);
        // The 11 here equals the number of put calls that follow, one per view-model provider built
        // above. A new view model needs its provider line, an entry here, and this count raised.
        MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(11);
        // Each key is the class a screen will ask the ViewModelFactory for; a view model whose
        // class has no entry here cannot be produced by this factory.
        viewModelMapBuilder.put(MainViewModel.class, this.mainViewModelProvider);
        viewModelMapBuilder.put(LoginViewModel.class, this.provideLoginViewModelProvider);
        viewModelMapBuilder.put(DashboardViewModel.class, this.dashboardViewModelProvider);
        viewModelMapBuilder.put(ObservationViewModel.class, this.observationViewModelProvider);
        viewModelMapBuilder.put(CarePlanViewModel.class, this.carePlanViewModelProvider);
        viewModelMapBuilder.put(MessagesViewModel.class, this.messagesViewModelProvider);
        viewModelMapBuilder.put(MyProfileViewModel.class, this.myProfileViewModelProvider);
        viewModelMapBuilder.put(NotificationViewModel.class, this.notificationsViewModelProvider);
        viewModelMapBuilder.put(ChangePasswordViewModel.class, this.changePasswordViewModelProvider);
        viewModelMapBuilder.put(PhotosViewModel.class, this.photosViewModelProvider);
        viewModelMapBuilder.put(MealOfTheDayViewModel.class, this.mealOfTheDayViewModelProvider);
        // build() returns a provider whose get() hands back the class-to-provider map, not built
        // view models.
        this.viewModelFactoryMap = viewModelMapBuilder.build();
        // Built last because it needs the finished view-model map; DoubleCheck makes it one
        // instance per component, reused by every screen injection.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(this.viewModelFactoryMap));
    }

    @Override
    public void inject(DaggerApplication paramDaggerApp) {
        injectDaggerApp(paramDaggerApp);
    }

    /**
     * Returns its argument so calls could chain; inject ignores the result.
     */
    private DaggerApplication injectDaggerApp(DaggerApplication paramDaggerApp) {
        DaggerApplication_MembersInjector.injectAndroidInjector(paramDaggerApp, getDispatchingAndroidInjectorOfObject());
        return paramDaggerApp;
    }

    /**
     * Collects the one required input, the Application, before a component can be built.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * Stays null until application() is called; build() checks it.
         */
        private Application application;

        @Override
        public AppComponent.Builder application(Application param1Application) {
            setApplication(param1Application);
            return this;
        }

        /**
         * The argument goes through Preconditions.checkNotNull before it is stored. application()
         * returns this same builder so that calls can chain.
         */
        public Builder setApplication(Application param1Application) {
            Preconditions.checkNotNull(param1Application);
            this.application = param1Application;
            return this;
        }

        @Override
        public AppComponent build() {
            // The stored application and Application.class go through
            // Preconditions.checkBuilderRequirement before the component is constructed. Each build call creates a separate component with its own
            // module instances and provider fields.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            // Both modules are created with no arguments here, so this builder offers no way to
            // pass in other module instances.
            return new DaggerAppComponent(new PreferencesModule(), new NetworkModule(), this.application);
        }
    }

    /**
     * Every screen below follows one pattern. Its ...SubcomponentBuilder receives the screen, the
     * Impl constructor ignores it, and injection acts on the instance later passed to inject().
     */
    private final class PersonalBelongingsFragmentSubcomponentImpl implements VideoActivitySubcomponent {
        /**
         * The constructor argument is not stored; inject() injects whichever instance it is given.
         */
        private PersonalBelongingsFragmentSubcomponentImpl(PersonalBelongingsFragment param1PersonalBelongingsFragment) {}

        /**
         * The instance passed here, not the one given to the constructor, is the one injected.
         */
        @Override
        public void inject(PersonalBelongingsFragment param1PersonalBelongingsFragment) {
            injectPersonalBelongingsFragment(param1PersonalBelongingsFragment);
        }

        /**
         * Sets three members: its own AndroidInjector, the shared ViewModelFactory, and a new
         * SessionPrefs.
         */
        private PersonalBelongingsFragment injectPersonalBelongingsFragment(PersonalBelongingsFragment param1PersonalBelongingsFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1PersonalBelongingsFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // viewModelFactoryProvider.get() returns the component's single ViewModelFactory, so
            // this fragment shares it with every other screen.
            PersonalBelongingsFragmentInjector.injectViewModelFactory(param1PersonalBelongingsFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            // A new SessionPrefs per injection, from provideUserPreferences.
            PersonalBelongingsFragmentInjector.injectPreferences(param1PersonalBelongingsFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1PersonalBelongingsFragment;
        }
    }

    /**
     * Each create() call passes the fragment to Preconditions.checkNotNull and then allocates a new
     * Impl. The Impl keeps no state between calls.
     */
    private final class PersonalBelongingsFragmentSubcomponentBuilder implements VideoActivitySubcomponent.Builder {
        @Override
        public VideoActivitySubcomponent create(PersonalBelongingsFragment param1PersonalBelongingsFragment) {
            Preconditions.checkNotNull(param1PersonalBelongingsFragment);
            return new PersonalBelongingsFragmentSubcomponentImpl(param1PersonalBelongingsFragment);
        }
    }

    /**
     * Injects preferences but no ViewModelFactory, unlike MediaViewFragment, which gets the
     * factory but no preferences.
     */
    private final class MediaViewFragment2SubcomponentImpl implements TaskActivitySubcomponent {
        private MediaViewFragment2SubcomponentImpl(MediaViewFragment2 param1MediaViewFragment2) {}

        @Override
        public void inject(MediaViewFragment2 param1MediaViewFragment2) {
            injectMediaViewFragment2(param1MediaViewFragment2);
        }

        private MediaViewFragment2 injectMediaViewFragment2(MediaViewFragment2 param1MediaViewFragment2) {
            // Both MediaView fragments hand the injector object to DaggerDialogFragment_MembersInjector.
            // Every other fragment uses DaggerFragment_MembersInjector, and the activities use
            // DaggerAppCompatActivity_MembersInjector. Keep each screen on the call it uses now.
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(param1MediaViewFragment2, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // The only member set besides the injector; this fragment never receives the
            // ViewModelFactory.
            MediaViewFragment2Injector.injectPreferences(param1MediaViewFragment2, DaggerAppComponent.this.provideUserPreferences());
            return param1MediaViewFragment2;
        }
    }

    private final class MediaViewFragment2SubcomponentBuilder implements TaskActivitySubcomponent.Builder {
        @Override
        public TaskActivitySubcomponent create(MediaViewFragment2 param1MediaViewFragment2) {
            Preconditions.checkNotNull(param1MediaViewFragment2);
            return new MediaViewFragment2SubcomponentImpl(param1MediaViewFragment2);
        }
    }

    /**
     * Keyed by MediaViewFragment.class and reached through mediaViewFragmentBuilderProvider.
     */
    private final class MediaViewFragmentSubcomponentImpl implements SplashActivitySubcomponent {
        private MediaViewFragmentSubcomponentImpl(MediaViewFragment param1MediaViewFragment) {}

        @Override
        public void inject(MediaViewFragment param1MediaViewFragment) {
            injectMediaViewFragment(param1MediaViewFragment);
        }

        private MediaViewFragment injectMediaViewFragment(MediaViewFragment param1MediaViewFragment) {
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(param1MediaViewFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // Only member set besides the injector; this fragment receives no SessionPrefs from
            // here.
            MediaViewFragmentInjector.injectViewModelFactory(param1MediaViewFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1MediaViewFragment;
        }
    }

    private final class MediaViewFragmentSubcomponentBuilder implements SplashActivitySubcomponent.Builder {
        @Override
        public SplashActivitySubcomponent create(MediaViewFragment param1MediaViewFragment) {
            Preconditions.checkNotNull(param1MediaViewFragment);
            return new MediaViewFragmentSubcomponentImpl(param1MediaViewFragment);
        }
    }

    /**
     * Sets the injector, the shared ViewModelFactory and a new SessionPrefs.
     */
    private final class AddImageWithCaptionFragmentSubcomponentImpl implements ProfileActivitySubcomponent {
        private AddImageWithCaptionFragmentSubcomponentImpl(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {}

        @Override
        public void inject(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {
            injectAddImageWithCaptionFragment(param1AddImageWithCaptionFragment);
        }

        private AddImageWithCaptionFragment injectAddImageWithCaptionFragment(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1AddImageWithCaptionFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            AddImageWithCaptionFragmentInjector.injectViewModelFactory(param1AddImageWithCaptionFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            AddImageWithCaptionFragmentInjector.injectPreferences(param1AddImageWithCaptionFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1AddImageWithCaptionFragment;
        }
    }

    /**
     * Reached through addImageFragmentBuilderProvider, keyed by AddImageWithCaptionFragment.class.
     */
    private final class AddImageWithCaptionFragmentSubcomponentBuilder implements ProfileActivitySubcomponent.Builder {
        @Override
        public ProfileActivitySubcomponent create(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {
            Preconditions.checkNotNull(param1AddImageWithCaptionFragment);
            return new AddImageWithCaptionFragmentSubcomponentImpl(param1AddImageWithCaptionFragment);
        }
    }

    /**
     * Sets all three members: injector, shared ViewModelFactory and new SessionPrefs.
     */
    private final class MessagesFragmentSubcomponentImpl implements SignUpActivitySubcomponent {
        private MessagesFragmentSubcomponentImpl(MessagesFragment param1MessagesFragment) {}

        @Override
        public void inject(MessagesFragment param1MessagesFragment) {
            injectMessagesFragment(param1MessagesFragment);
        }

        private MessagesFragment injectMessagesFragment(MessagesFragment param1MessagesFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1MessagesFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MessagesFragmentInjector.injectViewModelFactory(param1MessagesFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MessagesFragmentInjector.injectPreferences(param1MessagesFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1MessagesFragment;
        }
    }

    private final class MessagesFragmentSubcomponentBuilder implements SignUpActivitySubcomponent.Builder {
        @Override
        public SignUpActivitySubcomponent create(MessagesFragment param1MessagesFragment) {
            Preconditions.checkNotNull(param1MessagesFragment);
            return new MessagesFragmentSubcomponentImpl(param1MessagesFragment);
        }
    }

    /**
     * Sets the injector and ViewModelFactory but no preferences.
     */
    private final class PhotosFragmentSubcomponentImpl implements VitalsActivitySubcomponent {
        private PhotosFragmentSubcomponentImpl(PhotosFragment param1PhotosFragment) {}

        @Override
        public void inject(PhotosFragment param1PhotosFragment) {
            injectPhotosFragment(param1PhotosFragment);
        }

        private PhotosFragment injectPhotosFragment(PhotosFragment param1PhotosFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1PhotosFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            PhotosFragmentInjector.injectViewModelFactory(param1PhotosFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1PhotosFragment;
        }
    }

    private final class PhotosFragmentSubcomponentBuilder implements VitalsActivitySubcomponent.Builder {
        @Override
        public VitalsActivitySubcomponent create(PhotosFragment param1PhotosFragment) {
            Preconditions.checkNotNull(param1PhotosFragment);
            return new PhotosFragmentSubcomponentImpl(param1PhotosFragment);
        }
    }

    /**
     * Sets only the fragment's own AndroidInjector; nothing from the view-model map or preferences
     * reaches this fragment.
     */
    private final class ObservationDetailsFragmentSubcomponentImpl implements TimelineActivitySubcomponent {
        private ObservationDetailsFragmentSubcomponentImpl(ObservationDetailsFragment param1ObservationDetailsFragment) {}

        @Override
        public void inject(ObservationDetailsFragment param1ObservationDetailsFragment) {
            injectObservationDetailsFragment(param1ObservationDetailsFragment);
        }

        private ObservationDetailsFragment injectObservationDetailsFragment(ObservationDetailsFragment param1ObservationDetailsFragment) {
            // The dispatcher set here lets fragments nested inside this one be resolved from the
            // same screen map.
            DaggerFragment_MembersInjector.injectAndroidInjector(param1ObservationDetailsFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            return param1ObservationDetailsFragment;
        }
    }

    private final class ObservationDetailsFragmentSubcomponentBuilder implements TimelineActivitySubcomponent.Builder {
        @Override
        public TimelineActivitySubcomponent create(ObservationDetailsFragment param1ObservationDetailsFragment) {
            Preconditions.checkNotNull(param1ObservationDetailsFragment);
            return new ObservationDetailsFragmentSubcomponentImpl(param1ObservationDetailsFragment);
        }
    }

    /**
     * Sets injector, shared ViewModelFactory and a new SessionPrefs.
     */
    private final class ObservationsFragmentSubcomponentImpl implements UserProfileActivitySubcomponent {
        private ObservationsFragmentSubcomponentImpl(ObservationsFragment param1ObservationsFragment) {}

        @Override
        public void inject(ObservationsFragment param1ObservationsFragment) {
            injectObservationsFragment(param1ObservationsFragment);
        }

        private ObservationsFragment injectObservationsFragment(ObservationsFragment param1ObservationsFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1ObservationsFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            ObservationsFragmentInjector.injectViewModelFactory(param1ObservationsFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            ObservationsFragmentInjector.injectPreferences(param1ObservationsFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1ObservationsFragment;
        }
    }

    private final class ObservationsFragmentSubcomponentBuilder implements UserProfileActivitySubcomponent.Builder {
        @Override
        public UserProfileActivitySubcomponent create(ObservationsFragment param1ObservationsFragment) {
            Preconditions.checkNotNull(param1ObservationsFragment);
            return new ObservationsFragmentSubcomponentImpl(param1ObservationsFragment);
        }
    }

    /**
     * Sets injector, shared ViewModelFactory and a new SessionPrefs.
     */
    private final class CarePlanFragmentSubcomponentImpl implements ReportActivitySubcomponent {
        private CarePlanFragmentSubcomponentImpl(CarePlanFragment param1CarePlanFragment) {}

        @Override
        public void inject(CarePlanFragment param1CarePlanFragment) {
            injectCarePlanFragment(param1CarePlanFragment);
        }

        private CarePlanFragment injectCarePlanFragment(CarePlanFragment param1CarePlanFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1CarePlanFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            CarePlanFragmentInjector.injectViewModelFactory(param1CarePlanFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            CarePlanFragmentInjector.injectPreferences(param1CarePlanFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1CarePlanFragment;
        }
    }

    private final class CarePlanFragmentSubcomponentBuilder implements ReportActivitySubcomponent.Builder {
        @Override
        public ReportActivitySubcomponent create(CarePlanFragment param1CarePlanFragment) {
            Preconditions.checkNotNull(param1CarePlanFragment);
            return new CarePlanFragmentSubcomponentImpl(param1CarePlanFragment);
        }
    }

    /**
     * Keyed by HomeFragment.class; sets injector, shared ViewModelFactory and a new SessionPrefs.
     */
    private final class HomeFragmentSubcomponentImpl implements SettingsActivitySubcomponent {
        private HomeFragmentSubcomponentImpl(HomeFragment param1HomeFragment) {}

        @Override
        public void inject(HomeFragment param1HomeFragment) {
            injectHomeFragment(param1HomeFragment);
        }

        private HomeFragment injectHomeFragment(HomeFragment param1HomeFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(param1HomeFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            HomeFragmentInjector.injectViewModelFactory(param1HomeFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            HomeFragmentInjector.injectPreferences(param1HomeFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1HomeFragment;
        }
    }

    private final class HomeFragmentSubcomponentBuilder implements SettingsActivitySubcomponent.Builder {
        @Override
        public SettingsActivitySubcomponent create(HomeFragment param1HomeFragment) {
            Preconditions.checkNotNull(param1HomeFragment);
            return new HomeFragmentSubcomponentImpl(param1HomeFragment);
        }
    }

    /**
     * Sets the activity's injector and preferences; no ViewModelFactory is injected.
     */
    private final class WebViewActivity2SubcomponentImpl implements WebViewActivity2Subcomponent {
        private WebViewActivity2SubcomponentImpl(WebViewActivity2 param1WebViewActivity2) {}

        @Override
        public void inject(WebViewActivity2 param1WebViewActivity2) {
            injectWebViewActivity2(param1WebViewActivity2);
        }

        private WebViewActivity2 injectWebViewActivity2(WebViewActivity2 param1WebViewActivity2) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1WebViewActivity2, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            WebViewActivity2Injector.injectPreferences(param1WebViewActivity2, DaggerAppComponent.this.provideUserPreferences());
            return param1WebViewActivity2;
        }
    }

    private final class WebViewActivity2SubcomponentBuilder implements WebViewActivity2Subcomponent.Builder {
        @Override
        public WebViewActivity2Subcomponent create(WebViewActivity2 param1WebViewActivity2) {
            Preconditions.checkNotNull(param1WebViewActivity2);
            return new WebViewActivity2SubcomponentImpl(param1WebViewActivity2);
        }
    }

    /**
     * Sets the injector and ViewModelFactory; no SessionPrefs is injected.
     */
    private final class MealPlannerOfTheDayActivitySubcomponentImpl implements MealPlannerOfTheDayActivitySubcomponent {
        private MealPlannerOfTheDayActivitySubcomponentImpl(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {}

        @Override
        public void inject(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {
            injectMealPlannerOfTheDayActivity(param1MealPlannerOfTheDayActivity);
        }

        private MealPlannerOfTheDayActivity injectMealPlannerOfTheDayActivity(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1MealPlannerOfTheDayActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MealPlannerOfTheDayActivityInjector.injectViewModelFactory(param1MealPlannerOfTheDayActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1MealPlannerOfTheDayActivity;
        }
    }

    /**
     * Reached through mealPlannerActivityBuilderProvider, keyed by
     * MealPlannerOfTheDayActivity.class.
     */
    private final class MealPlannerOfTheDayActivitySubcomponentBuilder implements MealPlannerOfTheDayActivitySubcomponent.Builder {
        @Override
        public MealPlannerOfTheDayActivitySubcomponent create(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {
            Preconditions.checkNotNull(param1MealPlannerOfTheDayActivity);
            return new MealPlannerOfTheDayActivitySubcomponentImpl(param1MealPlannerOfTheDayActivity);
        }
    }

    private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
        private WebViewActivitySubcomponentImpl(WebViewActivity param1WebViewActivity) {}

        @Override
        public void inject(WebViewActivity param1WebViewActivity) {}
    }

    /**
     * Reached through webViewActivityBuilderProvider, keyed by WebViewActivity.class.
     */
    private final class WebViewActivitySubcomponentBuilder implements WebViewActivitySubcomponent.Builder {
        @Override
        public WebViewActivitySubcomponent create(WebViewActivity param1WebViewActivity) {
            Preconditions.checkNotNull(param1WebViewActivity);
            return new WebViewActivitySubcomponentImpl(param1WebViewActivity);
        }
    }

    /**
     * Sets the injector, preferences and ViewModelFactory.
     */
    private final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
        private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity param1ChangePasswordActivity) {}

        @Override
        public void inject(ChangePasswordActivity param1ChangePasswordActivity) {
            injectChangePasswordActivity(param1ChangePasswordActivity);
        }

        private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity param1ChangePasswordActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1ChangePasswordActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // Preferences are set before the factory here, the reverse of the other screens that
            // receive both.
            ChangePasswordActivityInjector.injectPreferences(param1ChangePasswordActivity, DaggerAppComponent.this.provideUserPreferences());
            ChangePasswordActivityInjector.injectViewModelFactory(param1ChangePasswordActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1ChangePasswordActivity;
        }
    }

    private final class ChangePasswordActivitySubcomponentBuilder implements ChangePasswordActivitySubcomponent.Builder {
        @Override
        public ChangePasswordActivitySubcomponent create(ChangePasswordActivity param1ChangePasswordActivity) {
            Preconditions.checkNotNull(param1ChangePasswordActivity);
            return new ChangePasswordActivitySubcomponentImpl(param1ChangePasswordActivity);
        }
    }

    /**
     * Keyed by MyProfileActivty.class as spelled; sets injector, shared ViewModelFactory and a new
     * SessionPrefs.
     */
    private final class MyProfileActivitySubcomponentImpl implements MyProfileActivitySubcomponent {
        private MyProfileActivitySubcomponentImpl(MyProfileActivty param1MyProfileActivty) {}

        @Override
        public void inject(MyProfileActivty param1MyProfileActivty) {
            injectMyProfileActivty(param1MyProfileActivty);
        }

        private MyProfileActivty injectMyProfileActivty(MyProfileActivty param1MyProfileActivty) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1MyProfileActivty, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MyProfileActivityInjector.injectViewModelFactory(param1MyProfileActivty, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MyProfileActivityInjector.injectPreferences(param1MyProfileActivty, DaggerAppComponent.this.provideUserPreferences());
            return param1MyProfileActivty;
        }
    }

    private final class MyProfileActivitySubcomponentBuilder implements MyProfileActivitySubcomponent.Builder {
        @Override
        public MyProfileActivitySubcomponent create(MyProfileActivty param1MyProfileActivty) {
            Preconditions.checkNotNull(param1MyProfileActivty);
            return new MyProfileActivitySubcomponentImpl(param1MyProfileActivty);
        }
    }

    /**
     * Sets injector, shared ViewModelFactory and a new SessionPrefs.
     */
    private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivity param1LoginActivity) {}

        @Override
        public void inject(LoginActivity param1LoginActivity) {
            injectLoginActivity(param1LoginActivity);
        }

        private LoginActivity injectLoginActivity(LoginActivity param1LoginActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1LoginActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            LoginActivityInjector.injectViewModelFactory(param1LoginActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            LoginActivityInjector.injectPreferences(param1LoginActivity, DaggerAppComponent.this.provideUserPreferences());
            return param1LoginActivity;
        }
    }

    private final class LoginActivitySubcomponentBuilder implements LoginActivitySubcomponent.Builder {
        @Override
        public LoginActivitySubcomponent create(LoginActivity param1LoginActivity) {
            Preconditions.checkNotNull(param1LoginActivity);
            return new LoginActivitySubcomponentImpl(param1LoginActivity);
        }
    }

    /**
     * Sets injector, shared ViewModelFactory and a new SessionPrefs; its dispatcher also serves
     * any fragment it hosts.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivity param1MainActivity) {}

        @Override
        public void inject(MainActivity param1MainActivity) {
            injectMainActivity(param1MainActivity);
        }

        private MainActivity injectMainActivity(MainActivity param1MainActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1MainActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MainActivityInjector.injectViewModelFactory(param1MainActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MainActivityInjector.injectPreferences(param1MainActivity, DaggerAppComponent.this.provideUserPreferences());
            return param1MainActivity;
        }
    }

    private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
        @Override
        public MainActivitySubcomponent create(MainActivity param1MainActivity) {
            Preconditions.checkNotNull(param1MainActivity);
            return new MainActivitySubcomponentImpl(param1MainActivity);
        }
    }

    /**
     * Sets the injector and ViewModelFactory only.
     */
    private final class ObservationActivitySubcomponentImpl implements ObservationActivitySubcomponent {
        private ObservationActivitySubcomponentImpl(ObservationActivity param1ObservationActivity) {}

        @Override
        public void inject(ObservationActivity param1ObservationActivity) {
            injectObservationActivity(param1ObservationActivity);
        }

        private ObservationActivity injectObservationActivity(ObservationActivity param1ObservationActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1ObservationActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            ObservationActivityInjector.injectViewModelFactory(param1ObservationActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1ObservationActivity;
        }
    }

    private final class ObservationActivitySubcomponentBuilder implements ObservationActivitySubcomponent.Builder {
        @Override
        public ObservationActivitySubcomponent create(ObservationActivity param1ObservationActivity) {
            Preconditions.checkNotNull(param1ObservationActivity);
            return new ObservationActivitySubcomponentImpl(param1ObservationActivity);
        }
    }

    /**
     * Sets the injector and ViewModelFactory only.
     */
    private final class AllUserActivitySubcomponentImpl implements AllUserActivitySubcomponent {
        private AllUserActivitySubcomponentImpl(AllUserActivity param1AllUserActivity) {}

        @Override
        public void inject(AllUserActivity param1AllUserActivity) {
            injectAllUserActivity(param1AllUserActivity);
        }

        private AllUserActivity injectAllUserActivity(AllUserActivity param1AllUserActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1AllUserActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            AllUserActivityInjector.injectViewModelFactory(param1AllUserActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1AllUserActivity;
        }
    }

    private final class AllUserActivitySubcomponentBuilder implements AllUserActivitySubcomponent.Builder {
        @Override
        public AllUserActivitySubcomponent create(AllUserActivity param1AllUserActivity) {
            Preconditions.checkNotNull(param1AllUserActivity);
            return new AllUserActivitySubcomponentImpl(param1AllUserActivity);
        }
    }

    /**
     * Sets injector, shared ViewModelFactory and a new SessionPrefs.
     */
    private final class MessagesActivitySubcomponentImpl implements MessagesActivitySubcomponent {
        private MessagesActivitySubcomponentImpl(MessagesActivity param1MessagesActivity) {}

        @Override
        public void inject(MessagesActivity param1MessagesActivity) {
            injectMessagesActivity(param1MessagesActivity);
        }

        private MessagesActivity injectMessagesActivity(MessagesActivity param1MessagesActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1MessagesActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MessagesActivityInjector.injectViewModelFactory(param1MessagesActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MessagesActivityInjector.injectPreferences(param1MessagesActivity, DaggerAppComponent.this.provideUserPreferences());
            return param1MessagesActivity;
        }
    }

    private final class MessagesActivitySubcomponentBuilder implements MessagesActivitySubcomponent.Builder {
        @Override
        public MessagesActivitySubcomponent create(MessagesActivity param1MessagesActivity) {
            Preconditions.checkNotNull(param1MessagesActivity);
            return new MessagesActivitySubcomponentImpl(param1MessagesActivity);
        }
    }

    /**
     * Sets the injector and ViewModelFactory only.
     */
    private final class NotificationsActivitySubcomponentImpl implements NotificationsActivitySubcomponent {
        private NotificationsActivitySubcomponentImpl(NotificationsActivity param1NotificationsActivity) {}

        @Override
        public void inject(NotificationsActivity param1NotificationsActivity) {
            injectNotificationsActivity(param1NotificationsActivity);
        }

        private NotificationsActivity injectNotificationsActivity(NotificationsActivity param1NotificationsActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(param1NotificationsActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            NotificationsActivityInjector.injectViewModelFactory(param1NotificationsActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1NotificationsActivity;
        }
    }

    /**
     * Reached through notificationsActivityBuilderProvider, the first entry in the screen map.
     */
    private final class NotificationsActivitySubcomponentBuilder implements NotificationsActivitySubcomponent.Builder {
        @Override
        public NotificationsActivitySubcomponent create(NotificationsActivity param1NotificationsActivity) {
            Preconditions.checkNotNull(param1NotificationsActivity);
            return new NotificationsActivitySubcomponentImpl(param1NotificationsActivity);
        }
    }
}
