package app.di2;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {
  ActivityComponent.class
})
public interface ActivityModule {

  // Exposes the ActivityComponent builder under the yb.a_2 type.
  @Binds
  dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityBuilder(ActivityComponent.ActivityComponentBuilder builder);

}
