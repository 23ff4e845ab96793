package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegistrationInfoDetailPresenter from an AppRepository supplied by the provider, then runs
 * member injection on it.
 */
public final class RegistrationInfoDetailPresenter_Factory implements Factory<RegistrationInfoDetailPresenter>
{
	public RegistrationInfoDetailPresenter_Factory(MembersInjector<RegistrationInfoDetailPresenter> membersInjector, Provider<AppRepository> apiServiceProvider)
	{
		assert membersInjector != null;
		this.membersInjector=membersInjector;
		assert apiServiceProvider != null;
		this.apiServiceProvider=apiServiceProvider;
	}

	@Override
	public RegistrationInfoDetailPresenter get()
	{
		return newInstance();
	}

	private final MembersInjector<RegistrationInfoDetailPresenter> membersInjector;
	private final Provider<AppRepository> apiServiceProvider;

	public static Factory<RegistrationInfoDetailPresenter> create(MembersInjector<RegistrationInfoDetailPresenter> membersInjector,Provider<AppRepository> apiServiceProvider)
	{
		return new RegistrationInfoDetailPresenter_Factory(membersInjector, apiServiceProvider);
	}

	public RegistrationInfoDetailPresenter newInstance()
	{
		// Constructor injection comes first, then membersInjector fills injectable fields on the
		// built instance. Every get() returns a new presenter.
		RegistrationInfoDetailPresenter instance = new RegistrationInfoDetailPresenter(apiServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}
}
