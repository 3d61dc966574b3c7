/*
 * Per-fragment injector: whichever injector method Hilt calls runs the same inject. inject checks
 * the fragment's runtime type and fills its fields from providers on singletonCImpl. View-model
 * factories come from the enclosing activity's component.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import vn.com.solleno.hoya.ui.profile.ProfileFragment;
import vn.com.solleno.hoya.ui.slide_menu.SlideMenuFragment;

/**
 * Component of one Hilt fragment. Every injector interface injects the fragment it was built for;
 * only the profile and slide menu screens declare injected members.
 */
public final class FragmentImpl extends FragmentComponent {
  /**
   * Source of the providers used by inject.
   */
  public final SingletonComponentImpl singletonCImpl;

  public final ActivityComponentImpl activityCImpl;

  /**
   * The fragment this component was built for; inject reads only this instance.
   */
  public final Fragment fragment;

  public FragmentImpl(SingletonComponentImpl singletonCImpl, ActivityComponentImpl activityCImpl,
      Fragment fragment) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
    this.fragment = fragment;
  }

  @Override
  public void inject() {
    // The checks run in order and at most one branch applies; any other fragment type is left
    // unchanged.
    if (fragment instanceof ProfileFragment) {
      ProfileFragment profileFragment = (ProfileFragment) fragment;
      profileFragment.credentialManager = singletonCImpl.authControllerProvider.get();
      profileFragment.settingManager = singletonCImpl.languageSettingManagerProvider.get();
    } else if (fragment instanceof SlideMenuFragment) {
      ((SlideMenuFragment) fragment).credentialManager = singletonCImpl.authControllerProvider.get();
    }
  }

  @Override
  public void injectFragment() {
    // Both injector entry points share inject, so they differ only in the interface they satisfy.
    inject();
  }

  @Override
  public void injectCategoryFragment() {
    inject();
  }

  /**
   * Fragments use the view-model keys and builder of their activity.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }
}
