/*
 * Fills the injectable fields of a QualityRectifyPresenter that already exists. The BasePresenter
 * members go through the supertype injector, then userInfo and rectifyDataStore come from their
 * providers. The static create builds the injector from these three collaborators. Either
 * injectMembers or injectPresenter can then be called on each new presenter, and both run the same
 * steps.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityRectifyPresenter_MembersInjector implements MembersInjector<QualityRectifyPresenter> {
   private final MembersInjector<BasePresenter<QualityRectifyView>> superInjector;
   private final Provider<AppPreferences> userInfoProvider;

   private final Provider<AppDependency> rectifyDataStoreProvider;

   /**
    * The asserts run only with assertions enabled. Without them, a null provider fails at the
    * first injection.
    */
   public QualityRectifyPresenter_MembersInjector(MembersInjector<BasePresenter<QualityRectifyView>> superInjector, Provider<AppPreferences> userInfoProvider,Provider<AppDependency> rectifyDataStoreProvider) {    assert superInjector != null;
      this.superInjector = superInjector;    assert userInfoProvider != null;
      this.userInfoProvider = userInfoProvider;
      assert rectifyDataStoreProvider != null;
      this.rectifyDataStoreProvider = rectifyDataStoreProvider;
   }

   /**
    * Only forwards to injectPresenter, so both entry points share one null check and one field
    * order.
    */
   @Override
    public void injectMembers(QualityRectifyPresenter instance) {    injectPresenter(instance);
    }

   /**
    * A null instance throws NullPointerException before the supertype injector or any provider is
    * used.
    */
   public void injectPresenter(QualityRectifyPresenter instance) {
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      // The BasePresenter fields are injected first, then this class's own fields.
      superInjector.injectMembers(instance);
      // Each injection takes whatever the provider returns; whether that value is shared depends
      // on the provider's scope.
      instance.userInfo = userInfoProvider.get();
      instance.rectifyDataStore = rectifyDataStoreProvider.get();
    }

    /**
     * Static entry point for building the injector; it adds nothing beyond the constructor.
     */
    public static MembersInjector<QualityRectifyPresenter> create(MembersInjector<BasePresenter<QualityRectifyView>> superInjector, Provider<AppPreferences> userInfoProvider,Provider<AppDependency> rectifyDataStoreProvider) {
       return new QualityRectifyPresenter_MembersInjector(superInjector, userInfoProvider,rectifyDataStoreProvider);
    }
}
