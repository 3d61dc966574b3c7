package app.di2;

import dagger.BindsInstance;
import dagger.Subcomponent;

import androidx.fragment.app.n_2;

import app.fragment.auth.AuthFragmentInjector;
import app.fragment.base.InjectableFragment;
import app.fragment.contact.ContactFragmentInjector;
import app.fragment.detail.DetailFragmentInjector;
import app.fragment.notification.NotificationFragmentInjector;
import app.fragment.postdetail.PostDetailFragmentInjector;
import app.fragment.post.PostFragmentInjector;
import app.fragment.profile.ProfileFragmentInjector;
import app.fragment.reset.ResetFragmentInjector;
import app.fragment.search.SearchFragmentInjector;
import app.fragment.settings.SettingsFragmentInjector;
import app.fragment.signup.SignUpFragmentInjector;
import app.fragment.web.WebFragmentInjector;
import app.home.di.HomeFragmentInjector;
import app.post.event.EventFragmentInjector;
import fragment.FragmentInjector;
import hilt.NavFragmentInjector;
import postlist.CategoryFragmentInjector;
import postlist.MenuIdFragmentInjector;

/**
 * Dagger implements the injection methods declared by every interface listed here.
 * passwordreset.ui.FragmentInjector is written in full because fragment.FragmentInjector already
 * holds that simple name.
 */
@Subcomponent(modules = {
  ActivityBindingModule.class
})
public abstract class FragmentComponent implements vb.c_2, zb.a_2.c_2, bc.a_2,
  InjectableFragment, FragmentInjector, passwordreset.ui.FragmentInjector, SettingsFragmentInjector,
  HomeFragmentInjector, NavFragmentInjector, NotificationFragmentInjector, ProfileFragmentInjector,
  SearchFragmentInjector, DetailFragmentInjector, ContactFragmentInjector, WebFragmentInjector,
  PostFragmentInjector, EventFragmentInjector, PostDetailFragmentInjector, CategoryFragmentInjector,
  MenuIdFragmentInjector, AuthFragmentInjector, SignUpFragmentInjector, ResetFragmentInjector {

  @Subcomponent.Builder()
  public interface FragmentComponentBuilder extends yb.c_2 {

    /**
     * The fragment passed here becomes a binding that modules in this component can request.
     */
    @Override
    yb.c_2 b(@BindsInstance n_2 fragment);

  }

}
