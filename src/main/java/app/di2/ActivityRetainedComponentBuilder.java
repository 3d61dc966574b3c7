package app.di2;

/**
 * Carries the application component and adds no members beyond the constructor.
 */
public final class ActivityRetainedComponentBuilder
    implements ApplicationComponent.ApplicationComponentBuilder {
  public final SingletonComponentImpl applicationComponent;

  public ActivityRetainedComponentBuilder(SingletonComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }
}
