/*
 * Builds an activity-scoped component from an application component and a retained component that
 * are fixed at construction. Callers pass the activity through activity(...) and then call
 * build(); build fails if no activity was ever set.
 */
package app.di2;

import android.app.Activity;

import app.di2.ActivityComponent;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class ActivityComponentBuilderImpl implements ActivityComponent.ActivityComponentBuilder {
    public final SingletonComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponent.ActivityComponentBuilder activity(Activity activity) {
      // Null is rejected here with a NullPointerException, so the requirement check in build only
      // fails when activity(...) was never called.
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
