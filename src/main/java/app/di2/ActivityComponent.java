/*
 * Declares the per-activity Dagger subcomponent. Its modules supply Hilt's activity bindings and
 * default view model factories, and FragmentBuilderModule registers FragmentComponent as its
 * child, so fragment graphs are built from this component.
 */
package app.di2;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;
import hilt.activity.ActivityComponentCallback;

@Subcomponent(modules = {
  HiltWrapper_ActivityModule.class,
  HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
  FragmentBuilderModule.class
})
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
  DefaultViewModelFactories.ActivityEntryPoint,
  FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponentCallback {

  // ActivityModule binds this builder as Hilt's ActivityComponentBuilder. activity() must be
  // called before build(), because that call is what binds the Activity into the graph.
  @Subcomponent.Builder()
  public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(@BindsInstance Activity activity);
  }

}
