/*
 * Called by the presenter's factory right after construction to complete the object. Its state is
 * only the base-class injector and the AppPreferences provider, both fixed at construction.
 * injectMembers uses them in a set order and keeps nothing between calls, so one injector can
 * serve any number of presenters.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddressSearchResultPresenter's injected fields: BasePresenter's through the delegate injector, then
 * dataManager.
 */
public final class AddressSearchResultPresenter_MembersInjector implements MembersInjector<AddressSearchResultPresenter> {
    private final MembersInjector<BasePresenter<AddressBookView>> membersInjector;

    private final Provider<AppPreferences> dataManagerProvider;

    public AddressSearchResultPresenter_MembersInjector(
        MembersInjector<BasePresenter<AddressBookView>> membersInjector,
        Provider<AppPreferences> dataManagerProvider) {
        // These checks run only with assertions enabled; without them a null argument surfaces as
        // a NullPointerException on the first injectMembers call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(AddressSearchResultPresenter instance) {
        // The explicit null check gives a message naming the cause, instead of a bare field-access
        // failure.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // Runs after the base injection, so base fields are always set first.
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<AddressSearchResultPresenter> create(
        MembersInjector<BasePresenter<AddressBookView>> membersInjector,
        Provider<AppPreferences> dataManagerProvider) {
        return new AddressSearchResultPresenter_MembersInjector(membersInjector, dataManagerProvider);
    }
}
