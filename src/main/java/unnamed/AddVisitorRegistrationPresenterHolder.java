/*
 * Keeps a settable Provider from which AddVisitorRegistrationPresenter instances are obtained.
 */
package unnamed;

import javax.inject.Provider;

public final class AddVisitorRegistrationPresenterHolder {

    public Provider<AddVisitorRegistrationPresenter> presenterProvider;

}
