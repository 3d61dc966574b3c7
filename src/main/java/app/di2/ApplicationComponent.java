package app.di2;

import dagger.Subcomponent;

import app.auth.AuthModule;
import app.auth2.OAuthModule;
import app.email.EmailModule;
import app.home.ViewModelClassNameModule;
import app.item.ItemModule;
import app.list.ListModule;
import app.main.MainModule;
import app.main2.MainViewModelModule;
import app.menu.MenuModule;
import app.password.reset.ResetPasswordModule;
import app.postdetail.PostDetailModule;
import app.postdetail.viewmodel.PostDetailViewModelModule;
import app.postlist.di.PostListModule;
import app.postlist.di.ProfileModule;
import app.postlist.viewmodel.PostListViewModelModule;
import app.profile2.ProfileViewModel2Module;
import app.ui.signup.SignUpModule;
import app.dialog.DialogModule;
import contacts.ContactsModule;
import menu.contract.SlideMenuModule;
import di3.SignUpViewModelNameModule;
import splash.SplashViewModelKeyModule;

/**
 * Installing ActivityModule makes ActivityComponent a child of this component. Two modules share
 * the simple name ViewModelClassNameModule. The di2 one is written in full because only the
 * app.home one is imported.
 */
@Subcomponent(
  modules = {
    MainModule.class,
    DialogModule.class,
    ContactsModule.class,
    PostDetailModule.class,
    PostDetailViewModelModule.class,
    dagger.hilt.android.internal.managers.g_2.class,
    ViewModelClassNameModule.class,
    ActivityModule.class,
    AppDataModule.class,
    SlideMenuModule.class,
    MainViewModelModule.class,
    OAuthModule.class,
    ItemModule.class,
    PostListModule.class,
    ProfileModule.class,
    PostListViewModelModule.class,
    ResetPasswordModule.class,
    EmailModule.class,
    ListModule.class,
    AuthModule.class,
    di2.ViewModelClassNameModule.class,
    SignUpModule.class,
    SignUpViewModelNameModule.class,
    MenuModule.class,
    ProfileViewModel2Module.class,
    SplashViewModelKeyModule.class
  })
public abstract class ApplicationComponent implements vb.b_2,
  dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, bc.a_2 {

  // Declares no @BindsInstance methods of its own.
  @Subcomponent.Builder()
  public interface ApplicationComponentBuilder extends yb.b_2 {
  }
}
