package app.di2;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {
  ActivityComponent.class
})
public interface ActivityModule {

  // Exposes the ActivityComponent builder as the Hilt ActivityComponentBuilder.
  @Binds
  dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityBuilder(ActivityComponent.ActivityComponentBuilder builder);

}
