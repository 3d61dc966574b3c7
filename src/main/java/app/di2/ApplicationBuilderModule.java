package app.di2;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {
  ApplicationComponent.class
})
public interface ApplicationBuilderModule {

  // Exposes the ApplicationComponent builder as the Hilt ActivityRetainedComponentBuilder.
  @Binds
  dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindApplicationBuilder(ApplicationComponent.ApplicationComponentBuilder builder);

}
