/*
 * Memoizing provider. get calls the wrapped provider under the object's lock until one call
 * returns, caches the result in a volatile field, then drops the provider. wrapScoped avoids
 * wrapping twice, and reentrantCheck rejects a recursive call that produced a different instance.
 */
package inject.provider;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DoubleCheckProvider<T> implements Provider<T>, dagger.Lazy<T> {

    /**
     * Sentinel meaning no value yet; it is compared by identity, so a cached null still counts as
     * initialized and is returned without calling the provider again.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings({"unchecked"})
    public static <P extends Provider<T>, T> Provider<T> wrapScoped(P provider) {
        Objects.requireNonNull(provider);
        if (provider instanceof DoubleCheckProvider){
            return provider;
        }
        return new DoubleCheckProvider<>((Provider<T>)provider);
    }

    /**
     * Treats the current value as set unless it is UNINITIALIZED or an UninitializedMarker. A set
     * value that is not the identical new instance throws; otherwise newInstance is returned.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isInitialized =
                !(currentInstance == UNINITIALIZED || currentInstance instanceof UninitializedMarker);

        if (isInitialized && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @SuppressWarnings("DoubleCheckedLocking")
    @Override
    public final T get() {
        //noinspection FieldAccessNotGuarded
        Object result = this.value;
        // Fast path: once value is set, reads need no lock.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = provider.get();

                    // Re-reads value after provider.get because Java monitors are reentrant, so a
                    // recursive get on the same thread can store an instance first. For example,
                    // if the inner call stores B while the outer call got A, the check throws.
                    reentrantCheck(value, result);

                    value = result;
                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

}
