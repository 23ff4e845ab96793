package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class supports dependency injection.
 */
public final class RegistrationInfoListPresenter_Factory implements Factory<RegistrationInfoListPresenter>
{
	public RegistrationInfoListPresenter_Factory(MembersInjector<RegistrationInfoListPresenter> membersInjector, Provider<AppRepository> apiServiceProvider)
	{
		assert membersInjector != null;
		this.membersInjector=membersInjector;
		assert apiServiceProvider != null;
		this.apiServiceProvider=apiServiceProvider;
	}

	@Override
	public RegistrationInfoListPresenter get()
	{
		return newInstance();
	}

	private final MembersInjector<RegistrationInfoListPresenter> membersInjector;
	private final Provider<AppRepository> apiServiceProvider;

	public static Factory<RegistrationInfoListPresenter> create(MembersInjector<RegistrationInfoListPresenter> membersInjector,Provider<AppRepository> apiServiceProvider)
	{
		return new RegistrationInfoListPresenter_Factory(membersInjector, apiServiceProvider);
	}

	public RegistrationInfoListPresenter newInstance()
	{
		// Constructor injection first, then field injection on the built instance. Every get()
		// returns a new presenter.
		RegistrationInfoListPresenter instance = new RegistrationInfoListPresenter(apiServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}
}
