/*
 * Holds state that outlives a single activity. It creates activity component builders that share
 * itself and the application component, and it hands out one retained lifecycle object, produced
 * by a Hilt factory and reused across calls.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
  public final ActivityRetainedComponentImpl activityRetainedComponentParam = this;

  public final SingletonComponentImpl applicationComponent;

  public Provider<ActivityRetainedLifecycle> provider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;

    init();
  }

  private void init() {
    // DoubleCheck memoizes the result: the first get() calls the factory and later calls return
    // that same object, so getActivityRetainedLifecycle yields one instance per component. This
    // runs in the constructor so provider is set before anything reads it.
    this.provider = DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder(
      ) {
    return new ActivityComponentBuilderImpl(applicationComponent, activityRetainedComponentParam);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provider.get();
  }

  /**
   * T is not checked; get() casts the factory result to T, which only matches when T is
   * ActivityRetainedLifecycle, as in init.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}
