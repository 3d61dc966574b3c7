/*
 * Context-available listener that injects its host activity once. The first callback sets
 * host.injected and asks the host's generated component, cast to ActivityComponentCallback, to
 * inject members; later callbacks return early.
 */
package hilt.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
  public final InjectableActivity host;

  public ActivityInjector(InjectableActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (host.injected){
      return;
    }
    host.injected = true;
    ActivityComponentCallback callback = (ActivityComponentCallback) host.generatedComponent();
    callback.injectMembers();
  }
}
