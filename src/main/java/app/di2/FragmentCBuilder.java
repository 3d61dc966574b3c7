/*
 * Gathers the fragment that a fragment-level component needs, then builds that component on top of
 * the singleton and activity components given at construction. Call fragment() before build().
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import java.util.Objects;

import app.di2.FragmentComponent;

public final class FragmentCBuilder implements FragmentComponent.FragmentComponentBuilder {

   public Fragment fragment;

   public final SingletonComponentImpl singletonCImpl;

   public final ActivityRetainedComponentImpl activityRetainedCImpl;

   public final ActivityComponentImpl activityCImpl;

   public FragmentCBuilder(
           SingletonComponentImpl singletonCImpl,
           ActivityRetainedComponentImpl activityRetainedCImpl,
           ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
   }

   @Override
   public final FragmentComponent build() {
      // Throws IllegalStateException if fragment() was never called, so the component cannot be
      // built without its fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentImpl(singletonCImpl, activityCImpl, fragment);
   }

   @Override
   public final FragmentComponent.FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment fails here with a NullPointerException, at set time rather than later in
      // build().
      Objects.requireNonNull(fragment);
      this.fragment = fragment;
      return this;
   }
}
