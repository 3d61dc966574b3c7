package app.di2;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.activity.callbacks.ActivityCallbacks;
import app.events.ActivityEventListener;
import hilt.activity.ActivityComponentCallback;

/**
 * A child of whichever component installs ActivityModule. Installing FragmentBuilderModule makes
 * FragmentComponent a child of this one.
 */
@Subcomponent(modules = {
  ac.d_2.class,
  zb.c_2.class,
  FragmentBuilderModule.class,
  ActivityProvidersModule.class
})
public abstract class ActivityComponent implements vb.a_2, zb.a_2.a_3,
  dagger.hilt.android.internal.managers.f_2.a_2, bc.a_2, ActivityComponentCallback, ActivityCallbacks, ActivityEventListener {

  @Subcomponent.Builder()
  public interface ActivityComponentBuilder extends yb.a_2 {
    /**
     * The Activity passed here becomes a binding any module in this component can request.
     */
    @Override
    yb.a_2 b(@BindsInstance Activity activity);
  }

}
