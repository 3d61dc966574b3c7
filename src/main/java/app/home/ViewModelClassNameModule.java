/*
 * Dagger module that supplies the fully qualified HomeViewModel class name as an unqualified
 * String binding, produced statically without a module instance.
 */
package app.home;

import dagger.Module;
import dagger.Provides;

@Module
public final class ViewModelClassNameModule {

    @Provides
    public static String provideHomeViewModelClassName() {
        return "vn.com.solleno.hoya.ui.home.contract.HomeViewModel";
    }

    private ViewModelClassNameModule() {
    }
    
}
