package app.di2;

import androidx.lifecycle.SavedStateHandle;

import preconditions.Preconditions;

import java.util.Objects;

import vb.ViewModelComponent;

import app.di2.ViewModelComponentBuilder;

/**
 * Builds a view-model component for one SavedStateHandle. savedStateHandle() must be called before
 * build().
 */
public final class ViewModelCBuilder implements ViewModelBuilderAbstract.Builder {
  public SavedStateHandle savedStateHandle;

  public final SingletonComponentImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public ViewModelCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ViewModelComponent build() {
    // Fails if savedStateHandle() was never called.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    return new ViewModelImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // A null handle is rejected here rather than at build().
    Objects.requireNonNull(handle);
    this.savedStateHandle = handle;
    return this;
  }
}
