/*
 * Provider and Lazy over a fixed value: get returns the instance given to the constructor on every
 * call, without locking or creating anything.
 */
package inject.provider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InstanceFactory<T> implements Provider, dagger.Lazy<T> {

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
