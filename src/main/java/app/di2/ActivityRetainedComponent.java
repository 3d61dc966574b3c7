/*
 * Declares the retained subcomponent that sits above each activity graph. ActivityModule registers
 * ActivityComponent as its child and exposes that builder, while the lifecycle module and the view
 * model key modules add bindings to this graph.
 */
package app.di2;

import dagger.Subcomponent;

import app.home.ViewModelClassNameModule;
import app.password.reset.ViewModelKeyModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.internal.GeneratedComponent;
import di3.SignUpViewModelNameModule;
import splash.SplashViewModelKeyModule;

@Subcomponent(
  modules = {
    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
    ViewModelClassNameModule.class,
    ActivityModule.class,
    ViewModelKeyModule.class,
    di2.ViewModelClassNameModule.class,
    SignUpViewModelNameModule.class,
    SplashViewModelKeyModule.class
  })
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
  ActivityComponentManager.ActivityComponentBuilderEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  // Adds no method of its own, so building it binds no instance beyond what Hilt's retained
  // builder already takes.
  @Subcomponent.Builder()
  public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  }
}
