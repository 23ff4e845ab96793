/*
 * Dagger factory that builds a new AppPreferences from the provided Context each time get() is
 * called; nothing is cached.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageToolkitFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public MessageToolkitFactory(Provider<Context> contextProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return new AppPreferences(contextProvider.get());
  }

  public static Factory<AppPreferences> create(Provider<Context> contextProvider) {
    return new MessageToolkitFactory(contextProvider);
  }
}
