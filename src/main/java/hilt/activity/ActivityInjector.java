package hilt.activity;

import contextaware.ContextReadyListener;

import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity;

public final class ActivityInjector implements ContextReadyListener {
  public final InjectableActivity host;

  public ActivityInjector(InjectableActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextReady() {
    // The flag makes any repeated context-ready callback a no-op, so members are injected once.
    if (host.injected){
      return;
    }
    host.injected = true;
    // generatedComponent() builds the component on first use.
    ActivityComponentCallback callback = (ActivityComponentCallback) host.generatedComponent();
    // Fails fast when the host is not the authentication screen.
    AuthenticationActivity activity = (AuthenticationActivity) host;
    callback.injectMembers();
  }
}
