/*
 * Dagger module that binds HomeViewModel to the ViewModel type, so a component installing it
 * supplies a HomeViewModel wherever a ViewModel is requested.
 */
package app.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

import vn.com.solleno.hoya.ui.home.contract.HomeViewModel;

@Module
public abstract class HomeViewModelModule {

    @Binds
    public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);

    private HomeViewModelModule() {}
}
