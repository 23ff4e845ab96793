/*
 * Creates RegistrationInfoPresenter instances for injection. The constructor receives the
 * AppRepository from apiServiceProvider, then membersInjector fills any injected fields of the new
 * object. create is the static way to build the factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class supports dependency injection.
 */
public final class RegistrationInfoPresenter_Factory implements Factory<RegistrationInfoPresenter>
{
	public RegistrationInfoPresenter_Factory(MembersInjector<RegistrationInfoPresenter> membersInjector, Provider<AppRepository> apiServiceProvider)
	{
		// These null checks run only with assertions enabled; otherwise a null shows up only when
		// get first uses it.
		assert membersInjector != null;
		this.membersInjector=membersInjector;
		assert apiServiceProvider != null;
		this.apiServiceProvider=apiServiceProvider;
	}

	@Override
	public RegistrationInfoPresenter get()
	{
		return newInstance();
	}

	private final MembersInjector<RegistrationInfoPresenter> membersInjector;
	private final Provider<AppRepository> apiServiceProvider;

	/**
	 * Does nothing beyond calling the constructor.
	 */
	public static Factory<RegistrationInfoPresenter> create(MembersInjector<RegistrationInfoPresenter> membersInjector,Provider<AppRepository> apiServiceProvider)
	{
		return new RegistrationInfoPresenter_Factory(membersInjector, apiServiceProvider);
	}

	public RegistrationInfoPresenter newInstance()
	{
		// Constructor injection first, then field injection on the built instance. Every get()
		// returns a new presenter.
		RegistrationInfoPresenter instance = new RegistrationInfoPresenter(apiServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}
}
