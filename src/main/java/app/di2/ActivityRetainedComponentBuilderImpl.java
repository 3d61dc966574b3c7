/*
 * Builder of ActivityRetainedComponentImpl. The application component is fixed at construction,
 * and the holder must be supplied through savedStateHandleHolder. build then checks the holder and
 * creates the component on applicationComponent.
 */
package app.di2;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the retained component of one activity on the application component.
 */
public final class ActivityRetainedComponentBuilderImpl
    implements ActivityRetainedComponent.ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl applicationComponent;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    // A null holder fails here with a NullPointerException.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  /**
   * Without a prior savedStateHandleHolder call, build throws IllegalStateException instead of
   * creating the component.
   */
  @Override
  public ActivityRetainedComponent build() {
    // ActivityRetainedComponentManager always hands over the holder before building.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(applicationComponent);
  }
}
