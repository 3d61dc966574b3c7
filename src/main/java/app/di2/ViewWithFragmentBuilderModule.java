/*
 * Declares ViewWithFragmentComponent as a subcomponent of whichever component installs this
 * module, so that component can inject its builder and create per-view components.
 */
package app.di2;

import dagger.Binds;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@dagger.Module(subcomponents = { ViewWithFragmentComponent.class })
public interface ViewWithFragmentBuilderModule {

  // Requests for ViewWithFragmentComponentBuilder receive the view component's builder.
  @Binds
  ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(ViewWithFragmentComponentBuilder builder);
}
