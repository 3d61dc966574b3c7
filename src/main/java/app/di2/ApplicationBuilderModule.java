package app.di2;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {
  ApplicationComponent.class
})
public interface ApplicationBuilderModule {

  // Exposes the ApplicationComponent builder under the yb.b_2 type.
  @Binds
  yb.b_2 bindApplicationBuilder(ApplicationComponent.ApplicationComponentBuilder builder);

}
