package com.welrolor.family.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.welrolor.family.api.FamilyApi;
import com.welrolor.family.careplan.AddImageWithCaptionFragment;
import com.welrolor.family.feature.fragment.AddImageWithCaptionFragmentInjector;
import com.welrolor.family.careplan.CarePlanFragment;
import com.welrolor.family.feature.fragment.CarePlanFragmentInjector;
import com.welrolor.family.careplan.HomeFragment;
import com.welrolor.family.feature.fragment.HomeFragmentInjector;
import com.welrolor.family.careplan.MediaViewFragment;
import com.welrolor.family.careplan.MediaViewFragment2;
import com.welrolor.family.feature.fragment.MediaViewFragment2Injector;
import com.welrolor.family.feature.fragment.MediaViewFragmentInjector;
import com.welrolor.family.careplan.MessagesFragment;
import com.welrolor.family.feature.fragment.MessagesFragmentInjector;
import com.welrolor.family.careplan.ObservationDetailsFragment;
import com.welrolor.family.careplan.ObservationsFragment;
import com.welrolor.family.feature.fragment.ObservationsFragmentInjector;
import com.welrolor.family.careplan.PersonalBelongingsFragment;
import com.welrolor.family.feature.fragment.PersonalBelongingsFragmentInjector;
import com.welrolor.family.careplan.PhotosFragment;
import com.welrolor.family.feature.fragment.PhotosFragmentInjector;
import com.welrolor.family.viewmodel2.CarePlanFactory;
import com.welrolor.family.feature.viewmodel.CarePlanViewModel;
import com.welrolor.family.viewmodel2.ChangePasswordFactory;
import com.welrolor.family.feature.viewmodel.ChangePasswordViewModel;
import com.welrolor.family.viewmodel2.DashboardFactory;
import com.welrolor.family.viewmodel2.DashboardViewModel;
import com.welrolor.family.viewmodel2.LoginFactory;
import com.welrolor.family.feature.viewmodel.LoginViewModel;
import com.welrolor.family.viewmodel2.MainFactory;
import com.welrolor.family.viewmodel2.MainViewModel;
import com.welrolor.family.viewmodel2.MealOfTheDayFactory;
import com.welrolor.family.viewmodel2.MealOfTheDayViewModel;
import com.welrolor.family.viewmodel2.MessagesFactory;
import com.welrolor.family.feature.viewmodel.MessagesViewModel;
import com.welrolor.family.viewmodel2.MyProfileFactory;
import com.welrolor.family.viewmodel2.MyProfileViewModel;
import com.welrolor.family.feature.viewmodel.NotificationViewModel;
import com.welrolor.family.viewmodel2.NotificationsFactory;
import com.welrolor.family.viewmodel2.ObservationFactory;
import com.welrolor.family.viewmodel2.ObservationViewModel;
import com.welrolor.family.viewmodel2.PhotosFactory;
import com.welrolor.family.viewmodel2.PhotosViewModel;
import com.welrolor.family.preferences.SessionPrefs;
import com.welrolor.family.preferences.SessionPrefsFactory;
import com.welrolor.family.repository.CarePlanRepository;
import com.welrolor.family.repository.CarePlanRepositoryFactory;
import com.welrolor.family.repository.ChangePasswordRepository;
import com.welrolor.family.repository.ChangePasswordRepositoryFactory;
import com.welrolor.family.repository.DashboardRepository;
import com.welrolor.family.repository.DashboardRepositoryFactory;
import com.welrolor.family.repository.LoginRepository;
import com.welrolor.family.repository.LoginRepositoryFactory;
import com.welrolor.family.repository.MainRepository;
import com.welrolor.family.repository.MainRepositoryFactory;
import com.welrolor.family.repository.MealOfTheDayRepository;
import com.welrolor.family.repository.MealOfTheDayRepositoryFactory;
import com.welrolor.family.repository.MessagesRepository;
import com.welrolor.family.repository.MessagesRepositoryFactory;
import com.welrolor.family.repository.MyProfileRepository;
import com.welrolor.family.repository.MyProfileRepositoryFactory;
import com.welrolor.family.repository.NotificationRepository;
import com.welrolor.family.repository.NotificationRepositoryFactory;
import com.welrolor.family.repository.ObservationRepository;
import com.welrolor.family.repository.ObservationRepositoryFactory;
import com.welrolor.family.repository.PhotosRepository;
import com.welrolor.family.repository.PhotosRepositoryFactory;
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

import java.util.Collections;
import java.util.Map;

public final class DaggerAppComponent implements AppComponent {
    private j.a.a<o.u> retrofitProvider;

    private j.a.a<FamilyApi> familyApiProvider;

    private j.a.a<SharedPreferences> sharedPreferencesProvider;

    private j.a.a<SessionPrefs> userPreferencesProvider;

    private j.a.a<MainRepository> mainRepositoryProvider;

    private j.a.a<MainViewModel> mainViewModelProvider;

    private j.a.a<l.z> loginOkHttpClientProvider;

    private j.a.a<o.u> loginRetrofitProvider;

    private j.a.a<FamilyApi> loginFamilyApiProvider;

    private j.a.a<LoginRepository> loginRepositoryProvider;

    private j.a.a<LoginViewModel> provideLoginViewModelProvider;

    private j.a.a<DashboardRepository> dashboardRepositoryProvider;

    private j.a.a<DashboardViewModel> dashboardViewModelProvider;

    private j.a.a<ObservationRepository> observationRepositoryProvider;

    private j.a.a<ObservationViewModel> observationViewModelProvider;

    private j.a.a<CarePlanRepository> carePlanRepositoryProvider;

    private j.a.a<CarePlanViewModel> carePlanViewModelProvider;

    private j.a.a<MessagesRepository> messagesRepositoryProvider;

    private j.a.a<MessagesViewModel> messagesViewModelProvider;

    private j.a.a<MyProfileRepository> myProfileRepositoryProvider;

    private j.a.a<MyProfileViewModel> myProfileViewModelProvider;

    private j.a.a<NotificationRepository> notificationRepositoryProvider;

    private j.a.a<NotificationViewModel> notificationsViewModelProvider;

    private j.a.a<ChangePasswordRepository> changePasswordRepositoryProvider;

    private j.a.a<ChangePasswordViewModel> changePasswordViewModelProvider;

    private j.a.a<PhotosRepository> photosRepositoryProvider;

    private j.a.a<PhotosViewModel> photosViewModelProvider;

    private j.a.a<MealOfTheDayRepository> mealOfTheDayRepositoryProvider;

    private j.a.a<NotificationsActivitySubcomponent.Builder> notificationsActivityBuilderProvider;

    private j.a.a<MealOfTheDayViewModel> mealOfTheDayViewModelProvider;

    private j.a.a<MessagesActivitySubcomponent.Builder> messagesActivityBuilderProvider;

    /**
     * Filled once at the end of initialize from the eleven view-model providers, and read only by
     * viewModelFactoryProvider.
     */
    private j.a.a<Map<Class<? extends androidx.lifecycle.x>, j.a.a<androidx.lifecycle.x>>> viewModelFactoryMap;

    private j.a.a<AllUserActivitySubcomponent.Builder> allUserActivityBuilderProvider;

    private j.a.a<ViewModelFactory> viewModelFactoryProvider;

    private j.a.a<ObservationActivitySubcomponent.Builder> observationActivityBuilderProvider;

    private j.a.a<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

    private j.a.a<LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;

    private j.a.a<MyProfileActivitySubcomponent.Builder> myProfileActivityBuilderProvider;

    private j.a.a<ChangePasswordActivitySubcomponent.Builder> provideChangePasswordActivityInjectorProvider;

    private j.a.a<WebViewActivitySubcomponent.Builder> webViewActivityBuilderProvider;

    private j.a.a<MealPlannerOfTheDayActivitySubcomponent.Builder> mealPlannerActivityBuilderProvider;

    private j.a.a<WebViewActivity2Subcomponent.Builder> webViewActivity2BuilderProvider;

    private j.a.a<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider;

    private j.a.a<CarePlanFragmentSubcomponent.Builder> carePlanFragmentBuilderProvider;

    private j.a.a<ObservationsFragmentSubcomponent.Builder> observationsFragmentBuilderProvider;

    private j.a.a<ObservationDetailsFragmentSubcomponent.Builder> observationDetailsFragmentBuilderProvider;

    private j.a.a<PhotosFragmentSubcomponent.Builder> photosFragmentBuilderProvider;

    private j.a.a<MessagesFragmentSubcomponent.Builder> messagesFragmentBuilderProvider;

    private j.a.a<AddImageWithCaptionFragmentSubcomponent.Builder> addImageFragmentBuilderProvider;

    private j.a.a<MediaViewFragmentSubcomponent.Builder> mediaViewFragmentBuilderProvider;

    private j.a.a<MediaViewFragment2Subcomponent.Builder> mediaViewFragment2BuilderProvider;

    private j.a.a<PersonalBelongingsFragmentSubcomponent.Builder> personalBelongingsFragmentBuilderProvider;

    private j.a.a<Application> applicationProvider;

    private j.a.a<l.i0.a> httpLoggingInterceptorProvider;

    private j.a.a<l.z> okHttpClientProvider;

    private final Application application;

    /**
     * Named appModule, but holds the PreferencesModule passed to the constructor.
     * provideSharedPreferences uses it together with the application field.
     */
    private final PreferencesModule appModule;

    /**
     * Only the preferences module and the application are kept as fields, because
     * provideSharedPreferences reads them during screen injections. The network module is used
     * only while initialize wires the providers and is not retained.
     */
    private DaggerAppComponent(PreferencesModule param1, NetworkModule param2, Application param3) {
        this.application = param3;
        this.appModule = param1;
        // initialize does not read the two fields set above. Only provideSharedPreferences needs
        // them, and it runs only from the screen injection methods.
        initialize(param1, param2, param3);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Keys are the concrete screen classes, and each value creates that screen's subcomponent
     * builder on get(). The map is rebuilt on every call, and every screen injection calls this
     * once through getDispatchingAndroidInjectorOfObject.
     */
    private Map<Class<?>, j.a.a<g.a.b.a<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The 21 here equals the number of c calls that follow: 11 activities plus 10 fragments. A
        // new screen needs its own entry below, and this count must be raised with it.
        g.b.f_2 mapBuilder = g.b.f_2.b(21);
        mapBuilder.c(NotificationsActivity.class, this.notificationsActivityBuilderProvider);
        mapBuilder.c(MessagesActivity.class, this.messagesActivityBuilderProvider);
        mapBuilder.c(AllUserActivity.class, this.allUserActivityBuilderProvider);
        mapBuilder.c(ObservationActivity.class, this.observationActivityBuilderProvider);
        mapBuilder.c(MainActivity.class, this.mainActivityBuilderProvider);
        mapBuilder.c(LoginActivity.class, this.loginActivityBuilderProvider);
        mapBuilder.c(MyProfileActivty.class, this.myProfileActivityBuilderProvider);
        mapBuilder.c(ChangePasswordActivity.class, this.provideChangePasswordActivityInjectorProvider);
        mapBuilder.c(WebViewActivity.class, this.webViewActivityBuilderProvider);
        mapBuilder.c(MealPlannerOfTheDayActivity.class, this.mealPlannerActivityBuilderProvider);
        mapBuilder.c(WebViewActivity2.class, this.webViewActivity2BuilderProvider);
        mapBuilder.c(HomeFragment.class, this.homeFragmentBuilderProvider);
        mapBuilder.c(CarePlanFragment.class, this.carePlanFragmentBuilderProvider);
        mapBuilder.c(ObservationsFragment.class, this.observationsFragmentBuilderProvider);
        mapBuilder.c(ObservationDetailsFragment.class, this.observationDetailsFragmentBuilderProvider);
        mapBuilder.c(PhotosFragment.class, this.photosFragmentBuilderProvider);
        mapBuilder.c(MessagesFragment.class, this.messagesFragmentBuilderProvider);
        mapBuilder.c(AddImageWithCaptionFragment.class, this.addImageFragmentBuilderProvider);
        mapBuilder.c(MediaViewFragment.class, this.mediaViewFragmentBuilderProvider);
        mapBuilder.c(MediaViewFragment2.class, this.mediaViewFragment2BuilderProvider);
        mapBuilder.c(PersonalBelongingsFragment.class, this.personalBelongingsFragmentBuilderProvider);
        return mapBuilder.a();
    }

    /**
     * Every call builds a new object from a fresh map. The second argument is always an empty map,
     * so the class-keyed map above is the only one with entries.
     */
    private g.a.e_2<Object> getDispatchingAndroidInjectorOfObject() {
        return g.a.f_2.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Goes to the module on every call rather than through sharedPreferencesProvider. Screens and
     * view models therefore reach the preferences by separate paths, though both start from the
     * same module and application.
     */
    private SharedPreferences provideSharedPreferences() {
        return PreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(this.appModule, this.application);
    }

    /**
     * Returns a new SessionPrefs on every call, so each injected screen gets its own instance.
     * View models get theirs through userPreferencesProvider instead.
     */
    private SessionPrefs provideUserPreferences() {
        return new SessionPrefs(provideSharedPreferences());
    }

    /**
     * Order matters here. Each create call reads the provider fields passed to it at that moment,
     * so a field used before its own assignment would be handed in as null. The network chain
     * comes first, then preferences, then each repository before the view model that takes it,
     * then the view-model map, which reads all eleven view-model fields.
     */
    private void initialize(PreferencesModule paramPreferencesModule, NetworkModule paramNetworkModule, Application paramApplication) {
        // These builder providers read no other field, so their position in this method is free.
        // Each must be assigned before getMapOfClassOfAndProviderOfFactoryOf runs.
        this.notificationsActivityBuilderProvider = new j.a.a<NotificationsActivitySubcomponent.Builder>() {
            @Override
            public NotificationsActivitySubcomponent.Builder get() {
                return new NotificationsActivitySubcomponentBuilder();
            }
        };
        this.messagesActivityBuilderProvider = new j.a.a<MessagesActivitySubcomponent.Builder>() {
            @Override
            public MessagesActivitySubcomponent.Builder get() {
                return new MessagesActivitySubcomponentBuilder();
            }
        };
        this.allUserActivityBuilderProvider = new j.a.a<AllUserActivitySubcomponent.Builder>() {
            @Override
            public AllUserActivitySubcomponent.Builder get() {
                return new AllUserActivitySubcomponentBuilder();
            }
        };
        this.observationActivityBuilderProvider = new j.a.a<ObservationActivitySubcomponent.Builder>() {
            @Override
            public ObservationActivitySubcomponent.Builder get() {
                return new ObservationActivitySubcomponentBuilder();
            }
        };
        this.mainActivityBuilderProvider = new j.a.a<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.loginActivityBuilderProvider = new j.a.a<LoginActivitySubcomponent.Builder>() {
            @Override
            public LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder();
            }
        };
        this.myProfileActivityBuilderProvider = new j.a.a<MyProfileActivitySubcomponent.Builder>() {
            @Override
            public MyProfileActivitySubcomponent.Builder get() {
                return new MyProfileActivitySubcomponentBuilder();
            }
        };
        this.provideChangePasswordActivityInjectorProvider = new j.a.a<ChangePasswordActivitySubcomponent.Builder>() {
            @Override
            public ChangePasswordActivitySubcomponent.Builder get() {
                return new ChangePasswordActivitySubcomponentBuilder();
            }
        };
        this.webViewActivityBuilderProvider = new j.a.a<WebViewActivitySubcomponent.Builder>() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivitySubcomponentBuilder();
            }
        };
        this.mealPlannerActivityBuilderProvider = new j.a.a<MealPlannerOfTheDayActivitySubcomponent.Builder>() {
            @Override
            public MealPlannerOfTheDayActivitySubcomponent.Builder get() {
                return new MealPlannerOfTheDayActivitySubcomponentBuilder();
            }
        };
        this.webViewActivity2BuilderProvider = new j.a.a<WebViewActivity2Subcomponent.Builder>() {
            @Override
            public WebViewActivity2Subcomponent.Builder get() {
                return new WebViewActivity2SubcomponentBuilder();
            }
        };
        this.homeFragmentBuilderProvider = new j.a.a<HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentSubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        this.carePlanFragmentBuilderProvider = new j.a.a<CarePlanFragmentSubcomponent.Builder>() {
            @Override
            public CarePlanFragmentSubcomponent.Builder get() {
                return new CarePlanFragmentSubcomponentBuilder();
            }
        };
        this.observationsFragmentBuilderProvider = new j.a.a<ObservationsFragmentSubcomponent.Builder>() {
            @Override
            public ObservationsFragmentSubcomponent.Builder get() {
                return new ObservationsFragmentSubcomponentBuilder();
            }
        };
        this.observationDetailsFragmentBuilderProvider = new j.a.a<ObservationDetailsFragmentSubcomponent.Builder>() {
            @Override
            public ObservationDetailsFragmentSubcomponent.Builder get() {
                return new ObservationDetailsFragmentSubcomponentBuilder();
            }
        };
        this.photosFragmentBuilderProvider = new j.a.a<PhotosFragmentSubcomponent.Builder>() {
            @Override
            public PhotosFragmentSubcomponent.Builder get() {
                return new PhotosFragmentSubcomponentBuilder();
            }
        };
        this.messagesFragmentBuilderProvider = new j.a.a<MessagesFragmentSubcomponent.Builder>() {
            @Override
            public MessagesFragmentSubcomponent.Builder get() {
                return new MessagesFragmentSubcomponentBuilder();
            }
        };
        this.addImageFragmentBuilderProvider = new j.a.a<AddImageWithCaptionFragmentSubcomponent.Builder>() {
            @Override
            public AddImageWithCaptionFragmentSubcomponent.Builder get() {
                return new AddImageWithCaptionFragmentSubcomponentBuilder();
            }
        };
        this.mediaViewFragmentBuilderProvider = new j.a.a<MediaViewFragmentSubcomponent.Builder>() {
            @Override
            public MediaViewFragmentSubcomponent.Builder get() {
                return new MediaViewFragmentSubcomponentBuilder();
            }
        };
        this.mediaViewFragment2BuilderProvider = new j.a.a<MediaViewFragment2Subcomponent.Builder>() {
            @Override
            public MediaViewFragment2Subcomponent.Builder get() {
                return new MediaViewFragment2SubcomponentBuilder();
            }
        };
        this.personalBelongingsFragmentBuilderProvider = new j.a.a<PersonalBelongingsFragmentSubcomponent.Builder>() {
            @Override
            public PersonalBelongingsFragmentSubcomponent.Builder get() {
                return new PersonalBelongingsFragmentSubcomponentBuilder();
            }
        };
        this.applicationProvider = g.b.e_2.a(paramApplication);
        // Network chain in dependency order: logging interceptor, client, Retrofit, API. Each is
        // passed through g.b.c.a; the preference, repository and view-model providers below are
        // not, and that choice is made per binding.
        this.httpLoggingInterceptorProvider = g.b.c.a(NetworkModule_ProvideLoggingInterceptorFactory.create(paramNetworkModule));
        // The same interceptor provider feeds both this client and the login client further down.
        this.okHttpClientProvider = g.b.c.a(NetworkModule_ProvideOkHttpClientFactory.create(paramNetworkModule, this.httpLoggingInterceptorProvider));
        this.retrofitProvider = g.b.c.a(NetworkModule_ProvideRetrofitFactory.create(paramNetworkModule, this.okHttpClientProvider));
        this.familyApiProvider = g.b.c.a(NetworkModule_ProvideFamilyApiFactory.create(paramNetworkModule, this.retrofitProvider));
        // Reads applicationProvider, so that field must be set first. userPreferencesProvider then
        // builds on this one, and most repositories and view models below take
        // userPreferencesProvider.
        this.sharedPreferencesProvider = PreferencesModule_ProvideSharedPreferencesFactory.create(paramPreferencesModule, this.applicationProvider);
        this.userPreferencesProvider = SessionPrefsFactory.create(this.sharedPreferencesProvider);
        this.mainRepositoryProvider = MainRepositoryFactory.create(this.familyApiProvider, this.userPreferencesProvider);
        this.mainViewModelProvider = MainFactory.create(this.applicationProvider, this.mainRepositoryProvider, this.userPreferencesProvider);
        // The login repository gets its own client, Retrofit and API instance
        this.loginOkHttpClientProvider = g.b.c.a(NetworkModule_ProvideLoginOkHttpClientFactory.create(paramNetworkModule, this.httpLoggingInterceptorProvider));
        // The login Retrofit and login API repeat the main chain's steps, each built from the
        // provider assigned just before it.
        this.loginRetrofitProvider = g.b.c.a(NetworkModule_ProvideLoginRetrofitFactory.create(paramNetworkModule, this.loginOkHttpClientProvider));
        this.loginFamilyApiProvider = g.b.c.a(NetworkModule_ProvideLoginFamilyApiFactory.create(paramNetworkModule, this.loginRetrofitProvider));
        // LoginRepository takes both APIs: the login one first and the main familyApiProvider
        // third. Both chains must therefore be wired before this line.
        this.loginRepositoryProvider = LoginRepositoryFactory.create(this.loginFamilyApiProvider, this.userPreferencesProvider, this.familyApiProvider);
        // LoginFactory takes the repository first and the application second; the other view-model
        // factories start with the application.
        this.provideLoginViewModelProvider = LoginFactory.create(this.loginRepositoryProvider, this.applicationProvider, this.userPreferencesProvider);
        this.dashboardRepositoryProvider = DashboardRepositoryFactory.create(this.familyApiProvider, this.userPreferencesProvider);
        this.dashboardViewModelProvider = DashboardFactory.create(this.applicationProvider, this.dashboardRepositoryProvider, this.userPreferencesProvider);
        // The Observation, CarePlan, MyProfile, Notification, ChangePassword, Photos and
        // MealOfTheDay repositories take only the main API. The Main, Dashboard and Messages
        // repositories also take userPreferencesProvider.
        this.observationRepositoryProvider = ObservationRepositoryFactory.create(this.familyApiProvider);
        this.observationViewModelProvider = ObservationFactory.create(this.applicationProvider, this.observationRepositoryProvider, this.userPreferencesProvider);
        this.carePlanRepositoryProvider = CarePlanRepositoryFactory.create(this.familyApiProvider);
        this.carePlanViewModelProvider = CarePlanFactory.create(this.applicationProvider, this.carePlanRepositoryProvider, this.userPreferencesProvider);
        this.messagesRepositoryProvider = MessagesRepositoryFactory.create(this.familyApiProvider, this.userPreferencesProvider);
        this.messagesViewModelProvider = MessagesFactory.create(this.applicationProvider, this.messagesRepositoryProvider, this.userPreferencesProvider);
        this.myProfileRepositoryProvider = MyProfileRepositoryFactory.create(this.familyApiProvider);
        // MyProfileFactory takes the preferences before the repository, the reverse of its
        // neighbours. Match each create signature rather than copying the line above it.
        this.myProfileViewModelProvider = MyProfileFactory.create(this.applicationProvider, this.userPreferencesProvider, this.myProfileRepositoryProvider);
        this.notificationRepositoryProvider = NotificationRepositoryFactory.create(this.familyApiProvider);
        this.notificationsViewModelProvider = NotificationsFactory.create(this.applicationProvider, this.notificationRepositoryProvider, this.userPreferencesProvider);
        this.changePasswordRepositoryProvider = ChangePasswordRepositoryFactory.create(this.familyApiProvider);
        this.changePasswordViewModelProvider = ChangePasswordFactory.create(this.applicationProvider, this.changePasswordRepositoryProvider, this.userPreferencesProvider);
        this.photosRepositoryProvider = PhotosRepositoryFactory.create(this.familyApiProvider);
        this.photosViewModelProvider = PhotosFactory.create(this.applicationProvider, this.photosRepositoryProvider, this.userPreferencesProvider);
        this.mealOfTheDayRepositoryProvider = MealOfTheDayRepositoryFactory.create(this.familyApiProvider);
        this.mealOfTheDayViewModelProvider = MealOfTheDayFactory.create(this.applicationProvider, this.mealOfTheDayRepositoryProvider, this.userPreferencesProvider);
        // The 11 here equals the number of c calls that follow, one per view-model provider built
        // above. A new view model needs its provider line, an entry here, and this count raised.
        g.b.g_2.b viewModelMapBuilder = g.b.g_2.b(11);
        viewModelMapBuilder.c(MainViewModel.class, this.mainViewModelProvider);
        viewModelMapBuilder.c(LoginViewModel.class, this.provideLoginViewModelProvider);
        viewModelMapBuilder.c(DashboardViewModel.class, this.dashboardViewModelProvider);
        viewModelMapBuilder.c(ObservationViewModel.class, this.observationViewModelProvider);
        viewModelMapBuilder.c(CarePlanViewModel.class, this.carePlanViewModelProvider);
        viewModelMapBuilder.c(MessagesViewModel.class, this.messagesViewModelProvider);
        viewModelMapBuilder.c(MyProfileViewModel.class, this.myProfileViewModelProvider);
        // Keyed by NotificationViewModel.class, but the value comes from
        // notificationsViewModelProvider, built by NotificationsFactory.
        viewModelMapBuilder.c(NotificationViewModel.class, this.notificationsViewModelProvider);
        viewModelMapBuilder.c(ChangePasswordViewModel.class, this.changePasswordViewModelProvider);
        viewModelMapBuilder.c(PhotosViewModel.class, this.photosViewModelProvider);
        viewModelMapBuilder.c(MealOfTheDayViewModel.class, this.mealOfTheDayViewModelProvider);
        // The view-model factory below is created from this map and nothing else.
        this.viewModelFactoryMap = viewModelMapBuilder.b();
        // Must stay last. It reads viewModelFactoryMap, which is still null until the line above
        // assigns it.
        this.viewModelFactoryProvider = g.b.c.a(ViewModelFactory_Factory.create(this.viewModelFactoryMap));
    }

    /**
     * Entry point for injecting the object passed in. It returns nothing; the work is done in
     * injectDaggerApp.
     */
    @Override
    public void a(g.a.h.d_2 paramDaggerApp) {
        injectDaggerApp(paramDaggerApp);
    }

    private g.a.h.d_2 injectDaggerApp(g.a.h.d_2 paramDaggerApp) {
        // Hands the argument a freshly built object whose map covers all 21 screen classes.
        g.a.d_2.a(paramDaggerApp, getDispatchingAndroidInjectorOfObject());
        return paramDaggerApp;
    }

    /**
     * Only the application comes from outside. Both modules are created inside build with
     * no-argument constructors, so a caller cannot supply its own.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application param1Application) {
            setApplication(param1Application);
            return this;
        }

        /**
         * The argument goes through g.b.h_2.b before it is stored. application() returns this same
         * builder so that calls can chain.
         */
        public Builder setApplication(Application param1Application) {
            g.b.h_2.b(param1Application);
            this.application = param1Application;
            return this;
        }

        @Override
        public AppComponent build() {
            // The stored application and Application.class go through g.b.h_2.a before the
            // component is constructed. Each build call creates a separate component with its own
            // module instances and provider fields.
            g.b.h_2.a(this.application, Application.class);
            return new DaggerAppComponent(new PreferencesModule(), new NetworkModule(), this.application);
        }
    }

    /**
     * Every screen below follows one pattern. Its ...SubcomponentBuilder receives the screen, the
     * Impl constructor ignores it, and injection acts on the instance later passed to a().
     */
    private final class PersonalBelongingsFragmentSubcomponentImpl implements PersonalBelongingsFragmentSubcomponent {
        /**
         * The constructor argument is not stored; a() injects whichever instance it is given.
         */
        private PersonalBelongingsFragmentSubcomponentImpl(PersonalBelongingsFragment param1PersonalBelongingsFragment) {}

        @Override
        public void a(PersonalBelongingsFragment param1PersonalBelongingsFragment) {
            injectPersonalBelongingsFragment(param1PersonalBelongingsFragment);
        }

        private PersonalBelongingsFragment injectPersonalBelongingsFragment(PersonalBelongingsFragment param1PersonalBelongingsFragment) {
            // The injector object is set first, then the view-model factory, then a new
            // SessionPrefs from provideUserPreferences.
            g.a.h.h_2.a(param1PersonalBelongingsFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            PersonalBelongingsFragmentInjector.injectViewModelFactory(param1PersonalBelongingsFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            PersonalBelongingsFragmentInjector.injectPreferences(param1PersonalBelongingsFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1PersonalBelongingsFragment;
        }
    }

    /**
     * Each a() call passes the fragment to g.b.h_2.b and then allocates a new Impl. The Impl keeps
     * no state between calls.
     */
    private final class PersonalBelongingsFragmentSubcomponentBuilder implements PersonalBelongingsFragmentSubcomponent.Builder {
        @Override
        public PersonalBelongingsFragmentSubcomponent a(PersonalBelongingsFragment param1PersonalBelongingsFragment) {
            g.b.h_2.b(param1PersonalBelongingsFragment);
            return new PersonalBelongingsFragmentSubcomponentImpl(param1PersonalBelongingsFragment);
        }
    }

    private final class MediaViewFragment2SubcomponentImpl implements MediaViewFragment2Subcomponent {
        private MediaViewFragment2SubcomponentImpl(MediaViewFragment2 param1MediaViewFragment2) {}

        @Override
        public void a(MediaViewFragment2 param1MediaViewFragment2) {
            injectMediaViewFragment2(param1MediaViewFragment2);
        }

        private MediaViewFragment2 injectMediaViewFragment2(MediaViewFragment2 param1MediaViewFragment2) {
            // Both MediaView fragments hand the injector object to g.a.h.f_2. Every other fragment
            // uses g.a.h.h_2, and the activities use g.a.h.c. Keep each screen on the call it uses
            // now.
            g.a.h.f_2.a(param1MediaViewFragment2, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // MediaViewFragment2 receives preferences only, with no view-model factory.
            MediaViewFragment2Injector.injectPreferences(param1MediaViewFragment2, DaggerAppComponent.this.provideUserPreferences());
            return param1MediaViewFragment2;
        }
    }

    private final class MediaViewFragment2SubcomponentBuilder implements MediaViewFragment2Subcomponent.Builder {
        @Override
        public MediaViewFragment2Subcomponent a(MediaViewFragment2 param1MediaViewFragment2) {
            g.b.h_2.b(param1MediaViewFragment2);
            return new MediaViewFragment2SubcomponentImpl(param1MediaViewFragment2);
        }
    }

    private final class MediaViewFragmentSubcomponentImpl implements MediaViewFragmentSubcomponent {
        private MediaViewFragmentSubcomponentImpl(MediaViewFragment param1MediaViewFragment) {}

        @Override
        public void a(MediaViewFragment param1MediaViewFragment) {
            injectMediaViewFragment(param1MediaViewFragment);
        }

        private MediaViewFragment injectMediaViewFragment(MediaViewFragment param1MediaViewFragment) {
            g.a.h.f_2.a(param1MediaViewFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // MediaViewFragment receives the view-model factory only, with no preferences.
            MediaViewFragmentInjector.injectViewModelFactory(param1MediaViewFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1MediaViewFragment;
        }
    }

    private final class MediaViewFragmentSubcomponentBuilder implements MediaViewFragmentSubcomponent.Builder {
        @Override
        public MediaViewFragmentSubcomponent a(MediaViewFragment param1MediaViewFragment) {
            g.b.h_2.b(param1MediaViewFragment);
            return new MediaViewFragmentSubcomponentImpl(param1MediaViewFragment);
        }
    }

    private final class AddImageWithCaptionFragmentSubcomponentImpl implements AddImageWithCaptionFragmentSubcomponent {
        private AddImageWithCaptionFragmentSubcomponentImpl(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {}

        @Override
        public void a(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {
            injectAddImageWithCaptionFragment(param1AddImageWithCaptionFragment);
        }

        private AddImageWithCaptionFragment injectAddImageWithCaptionFragment(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {
            g.a.h.h_2.a(param1AddImageWithCaptionFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            AddImageWithCaptionFragmentInjector.injectViewModelFactory(param1AddImageWithCaptionFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            AddImageWithCaptionFragmentInjector.injectPreferences(param1AddImageWithCaptionFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1AddImageWithCaptionFragment;
        }
    }

    private final class AddImageWithCaptionFragmentSubcomponentBuilder implements AddImageWithCaptionFragmentSubcomponent.Builder {
        @Override
        public AddImageWithCaptionFragmentSubcomponent a(AddImageWithCaptionFragment param1AddImageWithCaptionFragment) {
            g.b.h_2.b(param1AddImageWithCaptionFragment);
            return new AddImageWithCaptionFragmentSubcomponentImpl(param1AddImageWithCaptionFragment);
        }
    }

    private final class MessagesFragmentSubcomponentImpl implements MessagesFragmentSubcomponent {
        private MessagesFragmentSubcomponentImpl(MessagesFragment param1MessagesFragment) {}

        @Override
        public void a(MessagesFragment param1MessagesFragment) {
            injectMessagesFragment(param1MessagesFragment);
        }

        private MessagesFragment injectMessagesFragment(MessagesFragment param1MessagesFragment) {
            g.a.h.h_2.a(param1MessagesFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MessagesFragmentInjector.injectViewModelFactory(param1MessagesFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MessagesFragmentInjector.injectPreferences(param1MessagesFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1MessagesFragment;
        }
    }

    private final class MessagesFragmentSubcomponentBuilder implements MessagesFragmentSubcomponent.Builder {
        @Override
        public MessagesFragmentSubcomponent a(MessagesFragment param1MessagesFragment) {
            g.b.h_2.b(param1MessagesFragment);
            return new MessagesFragmentSubcomponentImpl(param1MessagesFragment);
        }
    }

    private final class PhotosFragmentSubcomponentImpl implements PhotosFragmentSubcomponent {
        private PhotosFragmentSubcomponentImpl(PhotosFragment param1PhotosFragment) {}

        @Override
        public void a(PhotosFragment param1PhotosFragment) {
            injectPhotosFragment(param1PhotosFragment);
        }

        private PhotosFragment injectPhotosFragment(PhotosFragment param1PhotosFragment) {
            g.a.h.h_2.a(param1PhotosFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // PhotosFragment receives only the view-model factory, with no preferences.
            PhotosFragmentInjector.injectViewModelFactory(param1PhotosFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1PhotosFragment;
        }
    }

    private final class PhotosFragmentSubcomponentBuilder implements PhotosFragmentSubcomponent.Builder {
        @Override
        public PhotosFragmentSubcomponent a(PhotosFragment param1PhotosFragment) {
            g.b.h_2.b(param1PhotosFragment);
            return new PhotosFragmentSubcomponentImpl(param1PhotosFragment);
        }
    }

    private final class ObservationDetailsFragmentSubcomponentImpl implements ObservationDetailsFragmentSubcomponent {
        private ObservationDetailsFragmentSubcomponentImpl(ObservationDetailsFragment param1ObservationDetailsFragment) {}

        @Override
        public void a(ObservationDetailsFragment param1ObservationDetailsFragment) {
            injectObservationDetailsFragment(param1ObservationDetailsFragment);
        }

        private ObservationDetailsFragment injectObservationDetailsFragment(ObservationDetailsFragment param1ObservationDetailsFragment) {
            // ObservationDetailsFragment receives nothing beyond the injector object, even though
            // its builder is registered in the screen map.
            g.a.h.h_2.a(param1ObservationDetailsFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            return param1ObservationDetailsFragment;
        }
    }

    private final class ObservationDetailsFragmentSubcomponentBuilder implements ObservationDetailsFragmentSubcomponent.Builder {
        @Override
        public ObservationDetailsFragmentSubcomponent a(ObservationDetailsFragment param1ObservationDetailsFragment) {
            g.b.h_2.b(param1ObservationDetailsFragment);
            return new ObservationDetailsFragmentSubcomponentImpl(param1ObservationDetailsFragment);
        }
    }

    private final class ObservationsFragmentSubcomponentImpl implements ObservationsFragmentSubcomponent {
        private ObservationsFragmentSubcomponentImpl(ObservationsFragment param1ObservationsFragment) {}

        @Override
        public void a(ObservationsFragment param1ObservationsFragment) {
            injectObservationsFragment(param1ObservationsFragment);
        }

        private ObservationsFragment injectObservationsFragment(ObservationsFragment param1ObservationsFragment) {
            g.a.h.h_2.a(param1ObservationsFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            ObservationsFragmentInjector.injectViewModelFactory(param1ObservationsFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            ObservationsFragmentInjector.injectPreferences(param1ObservationsFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1ObservationsFragment;
        }
    }

    private final class ObservationsFragmentSubcomponentBuilder implements ObservationsFragmentSubcomponent.Builder {
        @Override
        public ObservationsFragmentSubcomponent a(ObservationsFragment param1ObservationsFragment) {
            g.b.h_2.b(param1ObservationsFragment);
            return new ObservationsFragmentSubcomponentImpl(param1ObservationsFragment);
        }
    }

    private final class CarePlanFragmentSubcomponentImpl implements CarePlanFragmentSubcomponent {
        private CarePlanFragmentSubcomponentImpl(CarePlanFragment param1CarePlanFragment) {}

        @Override
        public void a(CarePlanFragment param1CarePlanFragment) {
            injectCarePlanFragment(param1CarePlanFragment);
        }

        private CarePlanFragment injectCarePlanFragment(CarePlanFragment param1CarePlanFragment) {
            g.a.h.h_2.a(param1CarePlanFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            CarePlanFragmentInjector.injectViewModelFactory(param1CarePlanFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            CarePlanFragmentInjector.injectPreferences(param1CarePlanFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1CarePlanFragment;
        }
    }

    private final class CarePlanFragmentSubcomponentBuilder implements CarePlanFragmentSubcomponent.Builder {
        @Override
        public CarePlanFragmentSubcomponent a(CarePlanFragment param1CarePlanFragment) {
            g.b.h_2.b(param1CarePlanFragment);
            return new CarePlanFragmentSubcomponentImpl(param1CarePlanFragment);
        }
    }

    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
        private HomeFragmentSubcomponentImpl(HomeFragment param1HomeFragment) {}

        @Override
        public void a(HomeFragment param1HomeFragment) {
            injectHomeFragment(param1HomeFragment);
        }

        private HomeFragment injectHomeFragment(HomeFragment param1HomeFragment) {
            g.a.h.h_2.a(param1HomeFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            HomeFragmentInjector.injectViewModelFactory(param1HomeFragment, DaggerAppComponent.this.viewModelFactoryProvider.get());
            HomeFragmentInjector.injectPreferences(param1HomeFragment, DaggerAppComponent.this.provideUserPreferences());
            return param1HomeFragment;
        }
    }

    private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Builder {
        @Override
        public HomeFragmentSubcomponent a(HomeFragment param1HomeFragment) {
            g.b.h_2.b(param1HomeFragment);
            return new HomeFragmentSubcomponentImpl(param1HomeFragment);
        }
    }

    private final class WebViewActivity2SubcomponentImpl implements WebViewActivity2Subcomponent {
        private WebViewActivity2SubcomponentImpl(WebViewActivity2 param1WebViewActivity2) {}

        @Override
        public void a(WebViewActivity2 param1WebViewActivity2) {
            injectWebViewActivity2(param1WebViewActivity2);
        }

        private WebViewActivity2 injectWebViewActivity2(WebViewActivity2 param1WebViewActivity2) {
            // WebViewActivity2 receives preferences but no view-model factory.
            g.a.h.c.a(param1WebViewActivity2, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            WebViewActivity2Injector.injectPreferences(param1WebViewActivity2, DaggerAppComponent.this.provideUserPreferences());
            return param1WebViewActivity2;
        }
    }

    private final class WebViewActivity2SubcomponentBuilder implements WebViewActivity2Subcomponent.Builder {
        @Override
        public WebViewActivity2Subcomponent a(WebViewActivity2 param1WebViewActivity2) {
            g.b.h_2.b(param1WebViewActivity2);
            return new WebViewActivity2SubcomponentImpl(param1WebViewActivity2);
        }
    }

    private final class MealPlannerOfTheDayActivitySubcomponentImpl implements MealPlannerOfTheDayActivitySubcomponent {
        private MealPlannerOfTheDayActivitySubcomponentImpl(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {}

        @Override
        public void a(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {
            injectMealPlannerOfTheDayActivity(param1MealPlannerOfTheDayActivity);
        }

        private MealPlannerOfTheDayActivity injectMealPlannerOfTheDayActivity(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {
            g.a.h.c.a(param1MealPlannerOfTheDayActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // MealPlannerOfTheDayActivity receives only the view-model factory.
            MealPlannerOfTheDayActivityInjector.injectViewModelFactory(param1MealPlannerOfTheDayActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1MealPlannerOfTheDayActivity;
        }
    }

    private final class MealPlannerOfTheDayActivitySubcomponentBuilder implements MealPlannerOfTheDayActivitySubcomponent.Builder {
        @Override
        public MealPlannerOfTheDayActivitySubcomponent a(MealPlannerOfTheDayActivity param1MealPlannerOfTheDayActivity) {
            g.b.h_2.b(param1MealPlannerOfTheDayActivity);
            return new MealPlannerOfTheDayActivitySubcomponentImpl(param1MealPlannerOfTheDayActivity);
        }
    }

    /**
     * WebViewActivity is registered in the screen map like the other activities, but its
     * subcomponent sets nothing on it.
     */
    private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
        private WebViewActivitySubcomponentImpl(WebViewActivity param1WebViewActivity) {}

        /**
         * Injects nothing, not even the injector object that every other screen receives.
         */
        @Override
        public void a(WebViewActivity param1WebViewActivity) {}
    }

    private final class WebViewActivitySubcomponentBuilder implements WebViewActivitySubcomponent.Builder {
        @Override
        public WebViewActivitySubcomponent a(WebViewActivity param1WebViewActivity) {
            g.b.h_2.b(param1WebViewActivity);
            return new WebViewActivitySubcomponentImpl(param1WebViewActivity);
        }
    }

    private final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
        private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity param1ChangePasswordActivity) {}

        @Override
        public void a(ChangePasswordActivity param1ChangePasswordActivity) {
            injectChangePasswordActivity(param1ChangePasswordActivity);
        }

        private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity param1ChangePasswordActivity) {
            g.a.h.c.a(param1ChangePasswordActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // Preferences are set before the view-model factory here, the reverse of the other
            // screens. Both values are obtained independently of each other.
            ChangePasswordActivityInjector.injectPreferences(param1ChangePasswordActivity, DaggerAppComponent.this.provideUserPreferences());
            ChangePasswordActivityInjector.injectViewModelFactory(param1ChangePasswordActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1ChangePasswordActivity;
        }
    }

    private final class ChangePasswordActivitySubcomponentBuilder implements ChangePasswordActivitySubcomponent.Builder {
        @Override
        public ChangePasswordActivitySubcomponent a(ChangePasswordActivity param1ChangePasswordActivity) {
            g.b.h_2.b(param1ChangePasswordActivity);
            return new ChangePasswordActivitySubcomponentImpl(param1ChangePasswordActivity);
        }
    }

    private final class MyProfileActivitySubcomponentImpl implements MyProfileActivitySubcomponent {
        private MyProfileActivitySubcomponentImpl(MyProfileActivty param1MyProfileActivty) {}

        @Override
        public void a(MyProfileActivty param1MyProfileActivty) {
            injectMyProfileActivty(param1MyProfileActivty);
        }

        private MyProfileActivty injectMyProfileActivty(MyProfileActivty param1MyProfileActivty) {
            g.a.h.c.a(param1MyProfileActivty, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MyProfileActivityInjector.injectViewModelFactory(param1MyProfileActivty, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MyProfileActivityInjector.injectPreferences(param1MyProfileActivty, DaggerAppComponent.this.provideUserPreferences());
            return param1MyProfileActivty;
        }
    }

    private final class MyProfileActivitySubcomponentBuilder implements MyProfileActivitySubcomponent.Builder {
        @Override
        public MyProfileActivitySubcomponent a(MyProfileActivty param1MyProfileActivty) {
            g.b.h_2.b(param1MyProfileActivty);
            return new MyProfileActivitySubcomponentImpl(param1MyProfileActivty);
        }
    }

    private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivity param1LoginActivity) {}

        @Override
        public void a(LoginActivity param1LoginActivity) {
            injectLoginActivity(param1LoginActivity);
        }

        private LoginActivity injectLoginActivity(LoginActivity param1LoginActivity) {
            g.a.h.c.a(param1LoginActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            LoginActivityInjector.injectViewModelFactory(param1LoginActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            LoginActivityInjector.injectPreferences(param1LoginActivity, DaggerAppComponent.this.provideUserPreferences());
            return param1LoginActivity;
        }
    }

    private final class LoginActivitySubcomponentBuilder implements LoginActivitySubcomponent.Builder {
        @Override
        public LoginActivitySubcomponent a(LoginActivity param1LoginActivity) {
            g.b.h_2.b(param1LoginActivity);
            return new LoginActivitySubcomponentImpl(param1LoginActivity);
        }
    }

    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivity param1MainActivity) {}

        @Override
        public void a(MainActivity param1MainActivity) {
            injectMainActivity(param1MainActivity);
        }

        private MainActivity injectMainActivity(MainActivity param1MainActivity) {
            g.a.h.c.a(param1MainActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MainActivityInjector.injectViewModelFactory(param1MainActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MainActivityInjector.injectPreferences(param1MainActivity, DaggerAppComponent.this.provideUserPreferences());
            return param1MainActivity;
        }
    }

    private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
        @Override
        public MainActivitySubcomponent a(MainActivity param1MainActivity) {
            g.b.h_2.b(param1MainActivity);
            return new MainActivitySubcomponentImpl(param1MainActivity);
        }
    }

    private final class ObservationActivitySubcomponentImpl implements ObservationActivitySubcomponent {
        private ObservationActivitySubcomponentImpl(ObservationActivity param1ObservationActivity) {}

        @Override
        public void a(ObservationActivity param1ObservationActivity) {
            injectObservationActivity(param1ObservationActivity);
        }

        private ObservationActivity injectObservationActivity(ObservationActivity param1ObservationActivity) {
            g.a.h.c.a(param1ObservationActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // ObservationActivity receives only the view-model factory, with no preferences.
            ObservationActivityInjector.injectViewModelFactory(param1ObservationActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1ObservationActivity;
        }
    }

    private final class ObservationActivitySubcomponentBuilder implements ObservationActivitySubcomponent.Builder {
        @Override
        public ObservationActivitySubcomponent a(ObservationActivity param1ObservationActivity) {
            g.b.h_2.b(param1ObservationActivity);
            return new ObservationActivitySubcomponentImpl(param1ObservationActivity);
        }
    }

    private final class AllUserActivitySubcomponentImpl implements AllUserActivitySubcomponent {
        private AllUserActivitySubcomponentImpl(AllUserActivity param1AllUserActivity) {}

        @Override
        public void a(AllUserActivity param1AllUserActivity) {
            injectAllUserActivity(param1AllUserActivity);
        }

        private AllUserActivity injectAllUserActivity(AllUserActivity param1AllUserActivity) {
            g.a.h.c.a(param1AllUserActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // AllUserActivity receives only the view-model factory, with no preferences.
            AllUserActivityInjector.injectViewModelFactory(param1AllUserActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1AllUserActivity;
        }
    }

    private final class AllUserActivitySubcomponentBuilder implements AllUserActivitySubcomponent.Builder {
        @Override
        public AllUserActivitySubcomponent a(AllUserActivity param1AllUserActivity) {
            g.b.h_2.b(param1AllUserActivity);
            return new AllUserActivitySubcomponentImpl(param1AllUserActivity);
        }
    }

    private final class MessagesActivitySubcomponentImpl implements MessagesActivitySubcomponent {
        private MessagesActivitySubcomponentImpl(MessagesActivity param1MessagesActivity) {}

        @Override
        public void a(MessagesActivity param1MessagesActivity) {
            injectMessagesActivity(param1MessagesActivity);
        }

        private MessagesActivity injectMessagesActivity(MessagesActivity param1MessagesActivity) {
            g.a.h.c.a(param1MessagesActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            MessagesActivityInjector.injectViewModelFactory(param1MessagesActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            MessagesActivityInjector.injectPreferences(param1MessagesActivity, DaggerAppComponent.this.provideUserPreferences());
            return param1MessagesActivity;
        }
    }

    private final class MessagesActivitySubcomponentBuilder implements MessagesActivitySubcomponent.Builder {
        @Override
        public MessagesActivitySubcomponent a(MessagesActivity param1MessagesActivity) {
            g.b.h_2.b(param1MessagesActivity);
            return new MessagesActivitySubcomponentImpl(param1MessagesActivity);
        }
    }

    private final class NotificationsActivitySubcomponentImpl implements NotificationsActivitySubcomponent {
        private NotificationsActivitySubcomponentImpl(NotificationsActivity param1NotificationsActivity) {}

        @Override
        public void a(NotificationsActivity param1NotificationsActivity) {
            injectNotificationsActivity(param1NotificationsActivity);
        }

        private NotificationsActivity injectNotificationsActivity(NotificationsActivity param1NotificationsActivity) {
            g.a.h.c.a(param1NotificationsActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
            // NotificationsActivity receives only the view-model factory, with no preferences.
            NotificationsActivityInjector.injectViewModelFactory(param1NotificationsActivity, DaggerAppComponent.this.viewModelFactoryProvider.get());
            return param1NotificationsActivity;
        }
    }

    private final class NotificationsActivitySubcomponentBuilder implements NotificationsActivitySubcomponent.Builder {
        @Override
        public NotificationsActivitySubcomponent a(NotificationsActivity param1NotificationsActivity) {
            g.b.h_2.b(param1NotificationsActivity);
            return new NotificationsActivitySubcomponentImpl(param1NotificationsActivity);
        }
    }
}
