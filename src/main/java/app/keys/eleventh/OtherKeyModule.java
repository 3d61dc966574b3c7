/*
 * Supplies the view model's fully qualified class name as a String from a static method, so Dagger
 * never needs a module instance.
 */
package app.keys.eleventh;

import dagger.Module;
import dagger.Provides;

/**
 * Key of PostListByMenuIdViewModel in the set of view models that Hilt's factory builds.
 */
@Module
public final class OtherKeyModule {
    private OtherKeyModule() {
    }

    @Provides
    public static String provide() {
        return "vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel";
    }
}
