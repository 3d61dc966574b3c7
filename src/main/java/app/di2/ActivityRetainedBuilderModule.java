/*
 * Declares ActivityRetainedComponent as a child of the component that installs this module, so
 * Dagger generates its builder for Hilt's use.
 */
package app.di2;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {
  ActivityRetainedComponent.class
})
public interface ActivityRetainedBuilderModule {

  // Exposes the ActivityRetainedComponent builder as the Hilt ActivityRetainedComponentBuilder.
  @Binds
  dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);

}
