/*
 * Supplies the view model's fully qualified class name as a String; being static, it needs no
 * module instance.
 */
package app.keys.fourth;

import dagger.Module;
import dagger.Provides;

/**
 * Key of DetailEventViewModel in the set of view models that Hilt's factory builds.
 */
@Module
public final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
        return "vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel";
    }
}
