package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); nothing is cached here.
 */
public final class VisitorRegistrationPresenterFactory implements Factory {
  private final MembersInjector<VisitorRegistrationPresenter> membersInjector;
  private final Provider<AppRepository> serviceProvider;

  public VisitorRegistrationPresenterFactory(MembersInjector<VisitorRegistrationPresenter> membersInjector, Provider<AppRepository> serviceProvider) {  
    // These asserts run only with assertions enabled; otherwise null arguments pass through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public VisitorRegistrationPresenter newPresenter() {
    // The constructor gets its service first. Members are injected afterwards, onto the finished
    // instance.
    VisitorRegistrationPresenter presenter = new VisitorRegistrationPresenter(serviceProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  @Override
  public Object get() {  
    return newPresenter();
  }

  public static Factory<VisitorRegistrationPresenter> create(MembersInjector<VisitorRegistrationPresenter> membersInjector, Provider<AppRepository> serviceProvider) {  
    return new VisitorRegistrationPresenterFactory(membersInjector, serviceProvider);
  }
}
