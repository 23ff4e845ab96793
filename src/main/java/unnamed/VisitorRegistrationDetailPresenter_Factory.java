/*
 * Creates a new registration detail presenter on every get. newInstance calls the constructor with
 * the repository the provider returns, then hands the instance to the members injector. Dagger
 * reaches the factory through create.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VisitorRegistrationDetailPresenter from an AppRepository supplied by the provider, then runs
 * member injection on it.
 */
public final class VisitorRegistrationDetailPresenter_Factory implements Factory<VisitorRegistrationDetailPresenter>
{
	public VisitorRegistrationDetailPresenter_Factory(MembersInjector<VisitorRegistrationDetailPresenter> membersInjector, Provider<AppRepository> apiServiceProvider)
	{
		// These null checks hold only when assertions are enabled.
		assert membersInjector != null;
		this.membersInjector=membersInjector;
		assert apiServiceProvider != null;
		this.apiServiceProvider=apiServiceProvider;
	}

	@Override
	public VisitorRegistrationDetailPresenter get()
	{
		// There is no caching here, so any sharing of the presenter comes from scoping outside
		// this class.
		return newInstance();
	}

	/**
	 * These fields are declared after the constructor but are still assigned there before any get
	 * call.
	 */
	private final MembersInjector<VisitorRegistrationDetailPresenter> membersInjector;
	private final Provider<AppRepository> apiServiceProvider;

	public static Factory<VisitorRegistrationDetailPresenter> create(MembersInjector<VisitorRegistrationDetailPresenter> membersInjector,Provider<AppRepository> apiServiceProvider)
	{
		return new VisitorRegistrationDetailPresenter_Factory(membersInjector, apiServiceProvider);
	}

	public VisitorRegistrationDetailPresenter newInstance()
	{
		// Constructor injection comes first, then membersInjector fills injectable fields on the
		// built instance. Every get() returns a new presenter.
		VisitorRegistrationDetailPresenter instance = new VisitorRegistrationDetailPresenter(apiServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}
}
