package app.di2;

import app.builders.NestedComponentBuilder;
import dagger.Binds;

@dagger.Module(subcomponents = { NestedComponent.class })
public interface ActivityBindingModule {

  // Requests for NestedComponentBuilder receive NestedComponent's Builder.
  @Binds
  NestedComponentBuilder bindActivityComponentBuilder(NestedComponent.Builder activityComponentBuilder);
}
