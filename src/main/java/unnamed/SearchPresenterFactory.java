package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SearchPresenter in two steps. The constructor receives the repository, then field
 * injection fills dataManager.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<AppRepository> provider;

    public SearchPresenterFactory(
        MembersInjector<SearchPresenter> membersInjector,
        Provider<AppRepository> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SearchPresenter get() {
        SearchPresenter instance = new SearchPresenter(provider.get());
        // Field injection must follow construction. Until it runs, dataManager stays null.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchPresenter> create(
        MembersInjector<SearchPresenter> membersInjector,
        Provider<AppRepository> provider) {
        return new SearchPresenterFactory(membersInjector, provider);
    }
}
