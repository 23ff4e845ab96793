/*
 * Builds DbOpenHelper instances for dependency injection. get() takes a Context from the provider,
 * passes it to the constructor, then runs member injection on the new helper before returning it.
 * create() is the static entry point that wires in the injector and the context provider.
 */
package unnamed;

import android.content.Context;

import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
    private final MembersInjector<DbOpenHelper> dbHelperInjector;
    private final Provider<Context> contextProvider;

    public DbOpenHelper_Factory(
            MembersInjector<DbOpenHelper> dbHelperInjector, Provider<Context> contextProvider) {
        assert dbHelperInjector != null;
        this.dbHelperInjector = dbHelperInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DbOpenHelper get() {
        // Members are injected only after construction, so injected fields are still unset while
        // the constructor runs.
        DbOpenHelper helper = new DbOpenHelper(contextProvider.get());
        dbHelperInjector.injectMembers(helper);
        return helper;
    }

    public static Factory<DbOpenHelper> create(
            MembersInjector<DbOpenHelper> dbHelperInjector, Provider<Context> contextProvider) {
        return new DbOpenHelper_Factory(dbHelperInjector, contextProvider);
    }
}
