package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddressBookPresenter's injected fields: BasePresenter's through the delegate injector, then
 * dataManager.
 */
public final class AddressBookPresenterMembersInjector implements MembersInjector<AddressBookPresenter> {
    private final MembersInjector<BasePresenter<AddressBookView>> membersInjector;

    private final Provider<AppPreferences> dataManagerProvider;

    public AddressBookPresenterMembersInjector(
        MembersInjector<BasePresenter<AddressBookView>> membersInjector,
        Provider<AppPreferences> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(AddressBookPresenter instance) {
        // The explicit null check gives a message naming the cause, instead of a bare field-access
        // failure.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // Runs after the base injection, so base fields are always set first.
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<AddressBookPresenter> create(
        MembersInjector<BasePresenter<AddressBookView>> membersInjector,
        Provider<AppPreferences> dataManagerProvider) {
        return new AddressBookPresenterMembersInjector(membersInjector, dataManagerProvider);
    }
}
