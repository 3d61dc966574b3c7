/*
 * Declares the fragment subcomponent, a child of ActivityComponent through FragmentBuilderModule.
 * Its builder binds the Fragment instance, and because it implements each listed injector
 * interface, one component can be cast to any of them.
 */
package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import fragment.FragmentInjector;
import postlist.CategoryFragmentInjector;
import postlist.MenuIdFragmentInjector;

@Subcomponent(modules = {
  ViewWithFragmentBuilderModule.class
})
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
  DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
  FragmentInjector, passwordreset.ui.FragmentInjector, CategoryFragmentInjector, MenuIdFragmentInjector {

  @Subcomponent.Builder()
  public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    /**
     * Returns Hilt's builder type, so the caller continues with that interface's build().
     */
    @Override
    dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);

  }

}
