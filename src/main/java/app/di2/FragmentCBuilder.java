package app.di2;

import androidx.fragment.app.Fragment;

import preconditions.Preconditions;

import java.util.Objects;

import app.di2.FragmentComponent;

import app.di2.FragmentComponentBuilder;

/**
 * Builds a fragment component. fragment() must be called before build(), and each build() returns
 * a new component sharing the given singleton graph.
 */
public final class FragmentCBuilder implements FragmentBuilderAbstract.Builder {

   public Fragment fragment;

   public final SingletonComponentImpl singletonCImpl;

   public final ActivityRetainedCImpl activityRetainedCImpl;

   public final ActivityCImpl activityCImpl;

   public FragmentCBuilder(
           SingletonComponentImpl singletonCImpl,
           ActivityRetainedCImpl activityRetainedCImpl,
           ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
   }

   @Override
   public final FragmentComponent build() {
      // Fails if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentImpl(singletonCImpl, activityCImpl);
   }

   @Override
   public final FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here rather than at build().
      Objects.requireNonNull(fragment);
      this.fragment = fragment;
      return this;
   }
}
