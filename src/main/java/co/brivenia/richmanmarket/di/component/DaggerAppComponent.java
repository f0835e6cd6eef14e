/*
 * Wires the app's object graph: the Builder collects the three modules, build() fills in defaults
 * and constructs the component, and initialize() links each provider to the providers it depends
 * on. Most providers are wrapped in DoubleCheck, so each of them creates its object on the first
 * get() and returns that same instance afterwards. This makes preferences, session, networking,
 * API, database and data manager objects shared by every caller of this component. Accessor
 * methods just call get() on a provider. Each inject method passes its target to a members
 * injector, which fills the target's fields from those shared providers.
 */
package co.brivenia.richmanmarket.di.component;

import android.app.Application;
import android.content.Context;

import co.brivenia.richmanmarket.App;
import co.brivenia.richmanmarket.App_MembersInjector;
import co.brivenia.richmanmarket.chat.ChatHelper;
import co.brivenia.richmanmarket.chat.ChatImpl;
import co.brivenia.richmanmarket.chat.ChatImpl_Factory;
import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.DataManagerImpl;
import co.brivenia.richmanmarket.data.DataManagerImpl_Factory;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.SessionAppManagerImpl;
import co.brivenia.richmanmarket.data.SessionAppManagerImpl_Factory;
import co.brivenia.richmanmarket.data.api.ApiHelper;
import co.brivenia.richmanmarket.data.api.ApiHelperImpl;
import co.brivenia.richmanmarket.data.api.ApiHelperImpl_Factory;
import co.brivenia.richmanmarket.data.local.UserDetailDatabase;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;
import co.brivenia.richmanmarket.data.prefs.PrefsHelper;
import co.brivenia.richmanmarket.data.prefs.PrefsHelperImpl;
import co.brivenia.richmanmarket.data.prefs.PrefsHelperImpl_Factory;
import co.brivenia.richmanmarket.di.module.AppModule;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideApiHelperFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideApplicationFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideChatHelperFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideContextFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideDataManagerFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideDatabaseFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvidePrefsHelperFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideSessionAppManagerFactory;
import co.brivenia.richmanmarket.di.module.AppModule_ProvideUserDetailDaoFactory;
import co.brivenia.richmanmarket.di.module.FirebaseModule;
import co.brivenia.richmanmarket.di.module.FirebaseModule_GetFireBaseAuthFactory;
import co.brivenia.richmanmarket.di.module.FirebaseModule_GetFireBaseDatabaseFactory;
import co.brivenia.richmanmarket.di.module.FirebaseModule_GetFireBaseStorageFactory;
import co.brivenia.richmanmarket.notification.MyFireBaseMessagingService;
import co.brivenia.richmanmarket.notification.MyFireBaseMessagingService_MembersInjector;
import co.brivenia.richmanmarket.notification.MyJobService;
import co.brivenia.richmanmarket.notification.MyJobService_MembersInjector;
import co.brivenia.richmanmarket.notification.RequestNotificationDashBoardService;
import co.brivenia.richmanmarket.notification.RequestNotificationDashBoardService_MembersInjector;
import co.brivenia.richmanmarket.service.ChatIntentService;
import co.brivenia.richmanmarket.service.ChatIntentService_MembersInjector;

import com.application.library.kotlin.NetModule;
import com.application.library.kotlin.NetModule_ProvideGsonFactory;
import com.application.library.kotlin.NetModule_ProvideHttpCacheFactory;
import com.application.library.kotlin.NetModule_ProvideHttpLoggingInterceptor$app_releaseFactory;
import com.application.library.kotlin.NetModule_ProvideOkhttpClientFactory;
import com.application.library.kotlin.NetModule_ProvideRetrofitFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<FirebaseAuth> getFireBaseAuthProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Unscoped factory that is reached only through providePrefsHelperProvider, which caches the
   * result, so in practice one PrefsHelperImpl backs the PrefsHelper.
   */
  private Provider<PrefsHelperImpl> prefsHelperImplProvider;

  private Provider<PrefsHelper> providePrefsHelperProvider;

  private Provider<SessionAppManagerImpl> sessionAppManagerImplProvider;

  private Provider<SessionAppManager> provideSessionAppManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$app_releaseProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Also unscoped, but wrapped by provideApiHelperProvider, so only one ApiHelperImpl is built
   * through that path.
   */
  private Provider<ApiHelperImpl> apiHelperImplProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<UserDetailDatabase> provideDatabaseProvider;

  private Provider<UserDetailDao> provideUserDetailDaoProvider;

  private Provider<DataManagerImpl> dataManagerImplProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private MembersInjector<App> appMembersInjector;

  private MembersInjector<ChatIntentService> chatIntentServiceMembersInjector;

  private MembersInjector<MyFireBaseMessagingService> myFireBaseMessagingServiceMembersInjector;

  private MembersInjector<RequestNotificationDashBoardService> requestNotificationDashBoardServiceMembersInjector;

  private MembersInjector<MyJobService> myJobServiceMembersInjector;

  private Provider<FirebaseDatabase> getFireBaseDatabaseProvider;

  private Provider<FirebaseStorage> getFireBaseStorageProvider;

  private Provider<ChatImpl> chatImplProvider;

  /**
   * Neither this nor chatImplProvider is wrapped in DoubleCheck, so every get() goes back through
   * the ChatImpl factory instead of returning a cached instance.
   */
  private Provider<ChatHelper> provideChatHelperProvider;

  /**
   * Private so that only Builder.build() can construct the component, after it has checked and
   * defaulted the modules.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider fields that must already be assigned. Moving a
   * line above one it reads, such as 165 above 164, would pass a still-null field into that
   * factory.
   */
  private void initialize(final Builder builder) {
    // FirebaseAuth is cached here and shared by ApiHelperImpl (via 175) and the App injector (via
    // 181).
    this.getFireBaseAuthProvider = DoubleCheck.provider(FirebaseModule_GetFireBaseAuthFactory.create(builder.firebaseModule));
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // PrefsHelperImpl is left uncached here because the next line caches the PrefsHelper that
    // wraps it.
    this.prefsHelperImplProvider = PrefsHelperImpl_Factory.create(provideContextProvider);
    this.providePrefsHelperProvider = DoubleCheck.provider(AppModule_ProvidePrefsHelperFactory.create(builder.appModule, prefsHelperImplProvider));
    // Both the implementation and the interface binding are cached. The session manager therefore
    // shares the single cached PrefsHelper and is itself created only once.
    this.sessionAppManagerImplProvider = DoubleCheck.provider(SessionAppManagerImpl_Factory.create(provideContextProvider, providePrefsHelperProvider));
    this.provideSessionAppManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionAppManagerFactory.create(builder.appModule, sessionAppManagerImplProvider));
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    // Application and Context (164) are not cached at this level. Each get() asks AppModule again.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);
    this.provideHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideHttpCacheFactory.create(builder.netModule, provideApplicationProvider));
    this.provideHttpLoggingInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptor$app_releaseFactory.create(builder.netModule));
    // The OkHttp client combines the cached Cache and the logging interceptor. The first Retrofit
    // get() on the next line therefore builds Gson, Cache, interceptor and client in a chain, once
    // each.
    this.provideOkhttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkhttpClientFactory.create(builder.netModule, provideHttpCacheProvider, provideHttpLoggingInterceptor$app_releaseProvider));
    // This single Retrofit instance is shared by ApiHelperImpl (175) and ChatImpl (188).
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkhttpClientProvider));
    this.apiHelperImplProvider = ApiHelperImpl_Factory.create(provideContextProvider, provideRetrofitProvider, getFireBaseAuthProvider);
    this.provideApiHelperProvider = DoubleCheck.provider(AppModule_ProvideApiHelperFactory.create(builder.appModule, apiHelperImplProvider));
    // The database is built once from the Application. The DAO on the next line is built once from
    // that database, so DataManagerImpl and App receive the same DAO object.
    this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule, provideApplicationProvider));
    this.provideUserDetailDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDetailDaoFactory.create(builder.appModule, provideDatabaseProvider));
    // DataManagerImpl depends on the cached ApiHelper and DAO, so its first get() triggers the
    // whole network and database chain above.
    this.dataManagerImplProvider = DoubleCheck.provider(DataManagerImpl_Factory.create(provideContextProvider, provideApiHelperProvider, provideUserDetailDaoProvider));
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, dataManagerImplProvider));
    // App gets four fields from cached providers. It therefore sees the same FirebaseAuth, session
    // manager, data manager and DAO as every other consumer.
    this.appMembersInjector = App_MembersInjector.create(getFireBaseAuthProvider, provideSessionAppManagerProvider, provideDataManagerProvider, provideUserDetailDaoProvider);
    // The four service injectors created here and below take the same two cached providers. Every
    // injected service therefore shares one SessionAppManager and one DataManager.
    this.chatIntentServiceMembersInjector = ChatIntentService_MembersInjector.create(provideSessionAppManagerProvider, provideDataManagerProvider);
    this.myFireBaseMessagingServiceMembersInjector = MyFireBaseMessagingService_MembersInjector.create(provideSessionAppManagerProvider, provideDataManagerProvider);
    this.requestNotificationDashBoardServiceMembersInjector = RequestNotificationDashBoardService_MembersInjector.create(provideSessionAppManagerProvider, provideDataManagerProvider);
    this.myJobServiceMembersInjector = MyJobService_MembersInjector.create(provideSessionAppManagerProvider, provideDataManagerProvider);
    // Database and storage are cached here, and only ChatImpl uses them inside the graph.
    // firebaseDatabase() also exposes the database directly.
    this.getFireBaseDatabaseProvider = DoubleCheck.provider(FirebaseModule_GetFireBaseDatabaseFactory.create(builder.firebaseModule));
    this.getFireBaseStorageProvider = DoubleCheck.provider(FirebaseModule_GetFireBaseStorageFactory.create(builder.firebaseModule));
    this.chatImplProvider = ChatImpl_Factory.create(provideContextProvider, provideRetrofitProvider, getFireBaseDatabaseProvider, getFireBaseStorageProvider);
    this.provideChatHelperProvider = AppModule_ProvideChatHelperFactory.create(builder.appModule, chatImplProvider);
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public ChatHelper chatHelper() {
    return provideChatHelperProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public FirebaseAuth firebaseAuth() {
    return getFireBaseAuthProvider.get();
  }

  @Override
  public FirebaseDatabase firebaseDatabase() {
    return getFireBaseDatabaseProvider.get();
  }

  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(MyFireBaseMessagingService myFireBaseMessagingService) {
    myFireBaseMessagingServiceMembersInjector.injectMembers(myFireBaseMessagingService);
  }

  @Override
  public void inject(MyJobService myJobService) {
    myJobServiceMembersInjector.injectMembers(myJobService);
  }

  @Override
  public void inject(RequestNotificationDashBoardService requestNotificationDashBoardService) {
    requestNotificationDashBoardServiceMembersInjector.injectMembers(requestNotificationDashBoardService);
  }

  @Override
  public void inject(ChatIntentService chatIntentService) {
    chatIntentServiceMembersInjector.injectMembers(chatIntentService);
  }

  @Override
  public PrefsHelper prefsHelper() {
    return providePrefsHelperProvider.get();
  }

  @Override
  public SessionAppManager sessionAppManager() {
    return provideSessionAppManagerProvider.get();
  }

  @Override
  public UserDetailDao userDetailDao() {
    return provideUserDetailDaoProvider.get();
  }

  /**
   * Collects the modules before construction. Each setter can be called in any order and returns
   * this for chaining.
   */
  public static final class Builder {
    private NetModule netModule;
    private AppModule appModule;
    private FirebaseModule firebaseModule;

    private Builder() {
    }

    /**
     * FirebaseModule and NetModule fall back to default instances when unset. AppModule has no
     * default, so it must be supplied.
     */
    public AppComponent build() {
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (appModule == null) {
        // The message names AppModule by its canonical class name. For example, calling
        // builder().build() with no modules fails here.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so an explicit null never
      // reaches build().
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
