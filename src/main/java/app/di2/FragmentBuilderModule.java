package app.di2;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {
  FragmentComponent.class
})
public interface FragmentBuilderModule {

  // Exposes the FragmentComponent builder as the Hilt FragmentComponentBuilder.
  @Binds
  dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentBuilder(FragmentComponent.FragmentComponentBuilder builder);

}
