/*
 * A javax Provider that returns the application Context taken from an ApplicationContextModule
 * through Hilt's generated factory. Both get() and the static provideContext take the same path,
 * which fails fast when the factory yields null.
 */
package work;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    private final ApplicationContextModule module;

    public ContextProvider(ApplicationContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }

    public static Context provideContext(ApplicationContextModule instance) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(instance);
        // A null context raises NullPointerException with this message instead of being handed to
        // callers.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
