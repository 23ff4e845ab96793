package unnamed;

import com.jalnovia.propertycommunity.data.SyncIntentService;
import com.jalnovia.propertycommunity.ui.callcenter.record.CallRecordRequestService;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterIntentService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton Dagger component. It exposes the shared app-wide objects and injects the three intent
 * services.
 */
@Singleton
@Component
public interface AppComponent {

    //provision method for the dependency graph
    AppRepository getRepository();
    AppPreferences getPreferenceStore();
    AppDependency getEventHub();
    AppDependency getLocalStore();
    PmsApiService getService();

    //the same objects under the names ActivityComponentImpl asks for
    AppPreferences preferencesHelper();
    AppRepository dataManager();
    AppDependency localStore();
    AddressModel eventBus();
    PmsApiService uploadService();

    //inject class dependencies into the given services
    void injectSyncService(SyncIntentService service);
    void injectCallRecordService(CallRecordRequestService service);
    void injectHelpCenterService(HelpCenterIntentService service);
}
