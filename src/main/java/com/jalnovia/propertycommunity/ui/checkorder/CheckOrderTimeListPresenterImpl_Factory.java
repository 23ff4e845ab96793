/*
 * Builds CheckOrderTimeListPresenterImpl for the dependency graph. get passes an AppRepository
 * from the provider into the constructor and then runs the members injector on that instance, so
 * each call yields a new presenter. create only wraps the constructor.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.AppRepository;

public final class CheckOrderTimeListPresenterImpl_Factory implements Factory<CheckOrderTimeListPresenterImpl> {
  private final MembersInjector<CheckOrderTimeListPresenterImpl> membersInjector;
  private final Provider<AppRepository> dataManagerProvider;

  public CheckOrderTimeListPresenterImpl_Factory(
      MembersInjector<CheckOrderTimeListPresenterImpl> membersInjector,
      Provider<AppRepository> dataManagerProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CheckOrderTimeListPresenterImpl get() {
    CheckOrderTimeListPresenterImpl instance = new CheckOrderTimeListPresenterImpl(dataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckOrderTimeListPresenterImpl> create(
      MembersInjector<CheckOrderTimeListPresenterImpl> membersInjector,
      Provider<AppRepository> dataManagerProvider) {
    return new CheckOrderTimeListPresenterImpl_Factory(membersInjector, dataManagerProvider);
  }
}
