/*
 * Creates AddVisitorRegistrationPresenter instances for Dagger. It takes an AppRepository from the
 * provider, passes it to the constructor and then runs the members injector on the new object. The
 * class implements the raw Factory, so get() is typed Object and callers must cast.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); nothing is cached here.
 */
public final class AddVisitorRegistrationPresenter_Factory implements Factory {
  private final MembersInjector<AddVisitorRegistrationPresenter> membersInjector;
  private final Provider<AppRepository> serviceProvider;

  public AddVisitorRegistrationPresenter_Factory(MembersInjector<AddVisitorRegistrationPresenter> membersInjector, Provider<AppRepository> serviceProvider) {  
    // These asserts run only with assertions enabled; otherwise null arguments pass through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  /**
   * The members injector runs after construction, so no injected field is set while the
   * constructor runs.
   */
  public AddVisitorRegistrationPresenter newPresenter() {
    // The constructor gets its service first. Members are injected afterwards, onto the finished
    // instance.
    AddVisitorRegistrationPresenter presenter = new AddVisitorRegistrationPresenter(serviceProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * The raw Factory makes the return type Object. The static create hands this same object back as
   * Factory<AddVisitorRegistrationPresenter>.
   */
  @Override
  public Object get() {  
    return newPresenter();
  }

  public static Factory<AddVisitorRegistrationPresenter> create(MembersInjector<AddVisitorRegistrationPresenter> membersInjector, Provider<AppRepository> serviceProvider) {  
    return new AddVisitorRegistrationPresenter_Factory(membersInjector, serviceProvider);
  }
}
