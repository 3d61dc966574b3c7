/*
 * Dagger module binding SplashViewModel as ViewModel, so a request for ViewModel in this graph
 * receives a SplashViewModel.
 */
package splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

import vn.com.solleno.hoya.ui.splash.contract.SplashViewModel;

@dagger.Module
public abstract class SplashViewModelModule {

    private SplashViewModelModule() { }

    @Binds
    public abstract ViewModel bindSplashViewModel(SplashViewModel splashViewModel);

}
