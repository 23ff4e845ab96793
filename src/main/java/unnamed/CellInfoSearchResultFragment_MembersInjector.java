/*
 * Dagger field injector for CellInfoSearchResultFragment. injectMembers hands off to
 * injectFragment, which throws on null, runs the BaseFragment injector for the inherited fields,
 * and then assigns a CellInfoPresenter from the provider to presenter. It uses the same presenter
 * type as the list fragment's injector, not the search presenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.repair.CellInfoSearchResultFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter after the BaseFragment fields. The field must not be private for
 * this assignment to compile.
 */
public final class CellInfoSearchResultFragment_MembersInjector implements MembersInjector<CellInfoSearchResultFragment> {
  private final MembersInjector<BaseFragment> superInjector;
  /**
   * Typed to CellInfoPresenter, to match the result fragment's presenter field.
   */
  private final Provider<CellInfoPresenter> presenterProvider;

  /**
   * Asserts only run with assertions enabled, so a null provider may otherwise surface at
   * injection time.
   */
  public CellInfoSearchResultFragment_MembersInjector(MembersInjector<BaseFragment> superInjector, Provider<CellInfoPresenter> presenterProvider) {    assert superInjector != null;
    this.superInjector = superInjector;    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Callers may use either method; both end in injectFragment.
   */
  @Override
  public void injectMembers(CellInfoSearchResultFragment instance) {    injectFragment(instance);
  }

  public void injectFragment(CellInfoSearchResultFragment instance) {
    // Null is rejected here instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before presenter, so presenter is always the last field written
    // here.
    superInjector.injectMembers(instance);
    // Takes whatever the provider returns; sharing with other fragments depends on its scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * A plain static wrapper around the constructor.
   */
  public static MembersInjector<CellInfoSearchResultFragment> create(MembersInjector<BaseFragment> superInjector, Provider<CellInfoPresenter> presenterProvider) {
    return new CellInfoSearchResultFragment_MembersInjector(superInjector , presenterProvider);
  }
}
