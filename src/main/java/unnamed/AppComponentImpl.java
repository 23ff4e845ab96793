/*
 * Wires the application's object graph from one Context. create() checks the context and keeps its
 * application context. initialize() then builds the providers in dependency order: preferences and
 * the database helper from the context, the local store from the helper, the API service from
 * ApiServiceFactory, and the repository from the service, preferences, local store and address
 * model. Every getter reads one provider, and the two service injectors reuse the same scoped
 * providers, so injected services see the same instances the getters return.
 */
package unnamed;

import android.app.IntentService;
import android.content.Context;

import com.jalnovia.propertycommunity.data.SyncIntentService;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.ui.callcenter.record.CallRecordRequestService;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterIntentService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The AppComponent the application builds once. Every app-wide object is made on first use and
 * then kept, so all screens and services share one session, one local store, one API service and
 * one repository.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<AppPreferences> preferencesProvider;

  private Provider<DbOpenHelper> dbOpenHelperProvider;

  private Provider<AppDependency> dependencyProvider;

  private Provider<PmsApiService> serviceProvider;

  private Provider<AddressModel> addressModelProvider;

  private Provider<AppRepository> repositoryProvider;

  private MembersInjector<SyncIntentService> syncIntentServiceInjector;

  private MembersInjector<HelpCenterIntentService> helpCenterIntentServiceInjector;

  /**
   * Private so that create(), with its null check, is the only way to build the component.
   */
  private AppComponentImpl(Context context) {
    initialize(context);
  }

  public static AppComponent create(Context context) {
    if (context == null) {
      throw new NullPointerException("context");
    }
    // The application context is kept instead of the caller's, so the long-lived objects built
    // from it never hold the caller's Activity or Service.
    return new AppComponentImpl(context.getApplicationContext());
  }

  private void initialize(Context context) {
    this.contextProvider = InstanceFactory.create(context);
    // ScopedProvider calls the wrapped factory on the first get() only and returns that same
    // object afterwards.
    this.preferencesProvider = ScopedProvider.create(MessageToolkitFactory.create(contextProvider));
    this.dbOpenHelperProvider = ScopedProvider.create(DbOpenHelper_Factory.create(MembersInjectors.<DbOpenHelper>noOp(), contextProvider));
    this.dependencyProvider = ScopedProvider.create(new Factory<AppDependency>() {
      @Override
      public AppDependency get() {
        return new AppDependency(dbOpenHelperProvider.get());
      }
    });
    this.serviceProvider = ScopedProvider.create(new Factory<PmsApiService>() {
      @Override
      public PmsApiService get() {
        return ApiServiceFactory.create(PmsApiService.class);
      }
    });
    this.addressModelProvider = ScopedProvider.create(new Factory<AddressModel>() {
      @Override
      public AddressModel get() {
        return new AddressModel();
      }
    });
    // Reads serviceProvider, preferencesProvider, dependencyProvider and addressModelProvider when
    // first asked, so all four must be assigned before any get() on this provider; the lines above
    // assign them.
    this.repositoryProvider = ScopedProvider.create(new Factory<AppRepository>() {
      @Override
      public AppRepository get() {
        return new AppRepository(serviceProvider.get(), preferencesProvider.get(), dependencyProvider.get(), addressModelProvider.get());
      }
    });
    // These injectors receive the scoped providers themselves, so a SyncIntentService is given the
    // same repository, preferences, API service and local store that the getters return.
    this.syncIntentServiceInjector = SyncIntentServiceMembersInjector.create(MembersInjectors.<IntentService>noOp(), repositoryProvider, preferencesProvider, serviceProvider, dependencyProvider);
    this.helpCenterIntentServiceInjector = HelpCenterIntentServiceMembersInjector.create(MembersInjectors.<IntentService>noOp(), repositoryProvider);
  }

  /**
   * getRepository and dataManager return the same scoped repository; the first call of either
   * builds it, and with it the service, preferences, local store and address model.
   */
  @Override
  public AppRepository getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public AppPreferences getPreferenceStore() {
    return preferencesProvider.get();
  }

  /**
   * getEventHub, getLocalStore and localStore all return the single AppDependency built from the
   * database helper.
   */
  @Override
  public AppDependency getEventHub() {
    return dependencyProvider.get();
  }

  @Override
  public AppDependency getLocalStore() {
    return dependencyProvider.get();
  }

  @Override
  public PmsApiService getService() {
    return serviceProvider.get();
  }

  @Override
  public AppPreferences preferencesHelper() {
    return preferencesProvider.get();
  }

  @Override
  public AppRepository dataManager() {
    return repositoryProvider.get();
  }

  @Override
  public AppDependency localStore() {
    return dependencyProvider.get();
  }

  @Override
  public AddressModel eventBus() {
    return addressModelProvider.get();
  }

  @Override
  public PmsApiService uploadService() {
    return serviceProvider.get();
  }

  @Override
  public void injectSyncService(SyncIntentService service) {
    syncIntentServiceInjector.injectMembers(service);
  }

  /**
   * CallRecordRequestService has no injected members, so nothing is set.
   */
  @Override
  public void injectCallRecordService(CallRecordRequestService service) {
    MembersInjectors.<CallRecordRequestService>noOp().injectMembers(service);
  }

  @Override
  public void injectHelpCenterService(HelpCenterIntentService service) {
    helpCenterIntentServiceInjector.injectMembers(service);
  }
}
