package app.di2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.contact.usecase.ContactInfoUseCase;
import app.contact.usecase.ContactSubmitUseCase;
import app.home.usecase.HomeUseCase;
import app.profile.usecase.ProfileUseCase;
import app.search.usecase.SearchUseCase;
import app.usecase.PagingUseCase;
import auth2.ChangePasswordUseCase;
import auth2.CredentialsUseCase;
import auth2.LoadSessionUseCase;
import auth2.OAuthConfigUseCase;
import auth2.RegisterUseCase;
import auth2.ResendOtpUseCase;
import auth2.SignInUseCase;
import auth2.SignUpUseCase;
import auth2.VerifyOtpUseCase;
import auth2.VerifySignInOtpUseCase;
import auth2.VerifySignUpOtpUseCase;
import app.viewmodel.BaseViewModel;
import domain.usecase.LoadDataUseCase;
import feature.usecase.CommentPagingUseCase;
import feature.usecase.DeleteCommentUseCase;
import feature.usecase.EditCommentUseCase;
import feature.usecase.EventDetailUseCase;
import feature.usecase.EventPagingUseCase;
import feature.usecase.GetPostByIdUseCase;
import feature.usecase.PostCommentUseCase;
import feature.usecase.PostLikeUseCase;
import feature.usecase.PostListUseCase;
import feature.usecase.PostPagingUseCase;
import feature.usecase.RegisterEventUseCase;
import support.ViewModelSupport;

import vn.com.solleno.hoya.ui.authentication.host.contract.AuthenticationViewModel;
import vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel;
import vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel;
import vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel;
import vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel;
import vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel;
import vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel;
import vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel;
import vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel;
import vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel;
import vn.com.solleno.hoya.ui.browser.contract.InAppBrowserViewModel;
import vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel;
import vn.com.solleno.hoya.ui.home.contract.HomeViewModel;
import vn.com.solleno.hoya.ui.main.contract.MainViewModel;
import vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel;
import vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel;
import vn.com.solleno.hoya.ui.post.detail.news.contract.DetailNewsViewModel;
import vn.com.solleno.hoya.ui.post.list.contract.PostListByCategoryViewModel;
import vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel;
import vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel;
import vn.com.solleno.hoya.ui.search.contract.SearchViewModel;
import vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel;
import vn.com.solleno.hoya.ui.splash.contract.SplashViewModel;

import z9.f0_2;
import z9.h0_2;
import z9.l0_2;
import z9.o0_2;

/**
 * Dependency graph for one SavedStateHandle. Every view model and use case here is reached through
 * a SwitchingProvider whose id picks a branch of SwitchingProvider.get(), so each id from 0 to 36
 * must have a case there.
 */
public final class ViewModelComponentImpl extends ViewModelBase {
  /**
   * Read only when case 0 builds the authentication view model; it is the handle passed to the
   * constructor.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Supplies the sync service, local store and context module that every branch of
   * SwitchingProvider.get() reads.
   */
  public final SingletonComponentImpl singletonComponent;

  public SwitchingProvider authenticationViewModelProvider;

  public SwitchingProvider changePasswordViewModelProvider;

  /**
   * Fields typed Provider<...> hold the ids wrapped by cc.a_2.b. The fields typed
   * SwitchingProvider hold a bare provider.
   */
  public Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public SwitchingProvider contactUsViewModelProvider;

  public SwitchingProvider detailEventViewModelProvider;

  public SwitchingProvider postLikeUseCaseProvider;

  public SwitchingProvider postCommentUseCaseProvider;

  public SwitchingProvider editCommentUseCaseProvider;

  public SwitchingProvider deleteCommentUseCaseProvider;

  public SwitchingProvider registerEventUseCaseProvider;

  public SwitchingProvider detailNewsViewModelProvider;

  public SwitchingProvider homeViewModelProvider;

  public Provider<HomeUseCase> homeUseCaseProvider;

  public SwitchingProvider inAppBrowserViewModelProvider;

  public SwitchingProvider mainViewModelProvider;

  public SwitchingProvider microsoftO365LoginViewModelProvider;

  public SwitchingProvider notificationViewModelProvider;

  public SwitchingProvider postListByCategoryViewModelProvider;

  public SwitchingProvider postListByMenuIdViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  public Provider<ProfileUseCase> profileUseCaseProvider;

  public SwitchingProvider credentialsUseCaseProvider;

  public SwitchingProvider resetPasswordVerificationViewModelProvider;

  public Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  public Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  public SwitchingProvider resetPasswordViewModelProvider;

  public Provider<SignUpUseCase> signUpUseCaseProvider;

  public SwitchingProvider searchViewModelProvider;

  public SwitchingProvider signInFormViewModelProvider;

  public Provider<SignInUseCase> signInUseCaseProvider;

  public SwitchingProvider signInVerificationViewModelProvider;

  public SwitchingProvider signUpVerificationViewModelProvider;

  public SwitchingProvider signUpViewModelProvider;

  public Provider<RegisterUseCase> registerUseCaseProvider;

  public SwitchingProvider signupPolicyViewModelProvider;

  public SwitchingProvider slideMenuViewModelProvider;

  public SwitchingProvider splashViewModelProvider;

  /**
   * Both fields are set before initialize runs, and providers read them only when get() is called,
   * so no provider sees either one unset.
   */
  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    initialize(savedStateHandleParam);

  }

  /**
   * Builds a new CommentPagingUseCase on every call, so the event and news detail view models
   * never share one. Each call also fetches the sync service and local store again.
   */
  public final CommentPagingUseCase createAuthRepository() {
    return new CommentPagingUseCase(singletonComponent.syncServiceProvider.get(), 
        singletonComponent.localStoreProvider.get());
  }

  /**
   * Ids do not follow field order: a use case may be numbered after the view model that uses it
   * (id 2 is assigned before id 1, id 20 before id 19). The order of these lines does not matter,
   * because get() reads the fields only when called. Each id must match its case in
   * SwitchingProvider.get(); otherwise the unchecked cast there returns the wrong type, or get()
   * throws AssertionError.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam) {
    this.authenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    // Only ids 2, 12, 20, 23, 24, 26, 29 and 33 are wrapped with cc.a_2.b, and view models read
    // them through get() on these fields. Ids 5 to 9 and 21 stay bare and are handed to cc.a_2.a
    // instead.
    this.changePasswordUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 2));
    this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.contactUsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.detailEventViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    this.postLikeUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.postCommentUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.editCommentUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.deleteCommentUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.registerEventUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.detailNewsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.homeUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 12));
    this.inAppBrowserViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
    this.microsoftO365LoginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.notificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.postListByCategoryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.postListByMenuIdViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.profileUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 20));
    this.credentialsUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.verifyOtpUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 23));
    this.resendOtpUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 24));
    this.resetPasswordVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
    this.signUpUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 26));
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 25);
    this.searchViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.signInUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 29));
    this.signInFormViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.signInVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    this.signUpVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
    this.registerUseCaseProvider = cc.a_2.b(new SwitchingProvider<>(singletonComponent, this, 33));
    this.signUpViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
    this.signupPolicyViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 34);
    this.slideMenuViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 35);
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 36);
  }

  /**
   * Maps each view model's fully qualified class name to its provider. Only the 23 view model ids
   * appear here. The 14 use case ids (2, 5 to 9, 12, 20, 21, 23, 24, 26, 29, 33) are reached only
   * through the view models that use them.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getViewModelMap() {
    // 23 is the number of builder.a calls below. Keep the two equal when adding or removing a view
    // model.
    z9.c_2.b(23, "expectedSize");
    z9.t_2.a_2 builder = new z9.t_2.a_2<>(23);
    // Keys are plain strings, so the compiler will not flag a stale key. Renaming or moving a view
    // model class means editing its key here too.
    builder.a("vn.com.solleno.hoya.ui.authentication.host.contract.AuthenticationViewModel", authenticationViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel", changePasswordViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel", contactUsViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel", detailEventViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.post.detail.news.contract.DetailNewsViewModel", detailNewsViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.home.contract.HomeViewModel", homeViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.browser.contract.InAppBrowserViewModel", inAppBrowserViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.main.contract.MainViewModel", mainViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel", microsoftO365LoginViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel", notificationViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.post.list.contract.PostListByCategoryViewModel", postListByCategoryViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel", postListByMenuIdViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel", profileViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel", resetPasswordVerificationViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel", resetPasswordViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.search.contract.SearchViewModel", searchViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel", signInFormViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel", signInVerificationViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel", signUpVerificationViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel", signUpViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel", signupPolicyViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel", slideMenuViewModelProvider);
    builder.a("vn.com.solleno.hoya.ui.splash.contract.SplashViewModel", splashViewModelProvider);
    // With 23 entries, the empty and single-entry branches are never taken; they only matter if
    // entries are removed.
    int size = builder.b;
    z9.t_2 result;
    if (size != 0) {
      int index = 0;
      if (size != 1) {
        Map.Entry[] entries = builder.a;
        l0_2 emptyMap = l0_2.C;
        y9.e_2.c(size, entries.length);
        if (size == 0) {
          result = l0_2.C;
        } else {
          try {
            // If l0_2.k throws l0_2.a_2, the entries are rebuilt below into a HashMap instead.
            result = l0_2.k(size, entries);
          } catch (l0_2.a_2 overflow) {
            // Fallback path: copy the entries into a HashMap and reject duplicate keys
            HashMap map = new HashMap<>(h0_2.a(size));
            // index advances only when put finds no earlier value for the key. The loop therefore
            // ends either after all size entries or at the first repeated key, which throws.
            while (index < size) {
              Map.Entry entry = entries[index];
              Objects.requireNonNull(entry);
              // The array slot is overwritten, so z9.q_2.o(entries, size) later receives the
              // entries as rewritten here.
              entries[index] = l0_2.l(entry, entry.getKey(), entry.getValue());
              Object previous = map.put(entries[index].getKey(), entries[index].getValue());
              if (previous == null) {
                index++;
                continue;
              }
              // The error message is the repeated key, then "=", then the value first stored under
              // that key.
              Map.Entry conflicting = entries[index];
              String keyText = String.valueOf(entries[index].getKey());
              String valueText = String.valueOf(previous);
              // The capacity equals the message length exactly. For example, a 10-character key
              // and a 25-character value give 11 + 25 = 36, the length of "key=value".
              int prefixLength = keyText.length() + 1;
              int capacity = valueText.length() + prefixLength;
              throw z9.t_2.b(conflicting, new StringBuilder(capacity).append(keyText).append("=").append(valueText).toString());
            }
            // Reached only after every entry went into the map with no repeated key.
            result = new f0_2<>(map, z9.q_2.o(entries, size));
          }
        }
      } else {
        // A single entry skips the array path; its key and value go straight into o0_2.
        Map.Entry entry = builder.a[0];
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        Object value = entry.getValue();
        result = new o0_2<>(key, value);
      }
    } else {
      // With no entries, the shared l0_2.C instance is returned rather than a new map.
      result = l0_2.C;
    }
    return result;
  }

  /**
   * A single provider class serves every binding in this component, and id chooses the branch in
   * get(). Branches not behind a cc.a_2.b-wrapped field build a new object on every call.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Must be 0 to 36. Any other value makes get() throw an AssertionError carrying the id.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    /**
     * Every view model branch follows the same order: construct it with the Application, attach a
     * new ViewModelSupport, then assign its use cases. The use cases are set after the constructor
     * returns, so no constructor can rely on them.
     */
    @Override
    public final T get() {
      switch (id) {
        case 0: { // vn.com.solleno.hoya.ui.authentication.host.contract.AuthenticationViewModel 
          // The Application comes from the singleton component's context module. Only case 0 also
          // receives the component's SavedStateHandle.
          Application application = ac.c_2.a(singletonComponent.contextModule);
          BaseViewModel model = new AuthenticationViewModel(viewModelComponent.savedStateHandle, application);
          model.viewModelSupport = new ViewModelSupport();
          return (T) model;
        }

        case 1: { // vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          ChangePasswordViewModel model = new ChangePasswordViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // Reads the id-2 field, so changing that field's wrapping in initialize changes what
          // this view model receives.
          model.changePasswordUseCase = viewModelComponent.changePasswordUseCaseProvider.get();
          return (T) model;
        }

        case 2: // auth2.ChangePasswordUseCase 
        return (T) new ChangePasswordUseCase(singletonComponent.syncServiceProvider.get());

        case 3: { // vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          ContactUsViewModel model = new ContactUsViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // The contact use cases have no provider ids and are built inline for each view model.
          model.contactInfoUseCase = new ContactInfoUseCase(viewModelComponent.singletonComponent.localStoreProvider.get(), viewModelComponent.singletonComponent.syncServiceProvider.get());
          model.contactSubmitUseCase = new ContactSubmitUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 4: { // vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          DetailEventViewModel model = new DetailEventViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // The like, comment, edit, delete and register use cases are handed over through
          // cc.a_2.a around their bare providers. The comment paging use case is built at once via
          // createAuthRepository.
          model.postLikeUseCase = cc.a_2.a(viewModelComponent.postLikeUseCaseProvider);
          model.commentPagingUseCase = viewModelComponent.createAuthRepository();
          model.postCommentUseCase = cc.a_2.a(viewModelComponent.postCommentUseCaseProvider);
          model.editCommentUseCase = cc.a_2.a(viewModelComponent.editCommentUseCaseProvider);
          model.deleteCommentUseCase = cc.a_2.a(viewModelComponent.deleteCommentUseCaseProvider);
          // This is the only line that differs from case 10's wiring: events get
          // EventDetailUseCase, while news gets GetPostByIdUseCase.
          model.detailUseCase = new EventDetailUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          model.registerEventUseCase = cc.a_2.a(viewModelComponent.registerEventUseCaseProvider);
          return (T) model;
        }

        case 5: // feature.usecase.PostLikeUseCase 
        return (T) new PostLikeUseCase(singletonComponent.syncServiceProvider.get());

        case 6: // feature.usecase.PostCommentUseCase 
        return (T) new PostCommentUseCase(singletonComponent.syncServiceProvider.get());

        case 7: // feature.usecase.EditCommentUseCase 
        return (T) new EditCommentUseCase(singletonComponent.syncServiceProvider.get());

        case 8: // feature.usecase.DeleteCommentUseCase 
        return (T) new DeleteCommentUseCase(singletonComponent.syncServiceProvider.get());

        case 9: // feature.usecase.RegisterEventUseCase 
        return (T) new RegisterEventUseCase(singletonComponent.syncServiceProvider.get());

        case 10: { // vn.com.solleno.hoya.ui.post.detail.news.contract.DetailNewsViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          DetailNewsViewModel model = new DetailNewsViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // Same comment wiring as case 4, without the register-event use case.
          model.postLikeUseCase = cc.a_2.a(viewModelComponent.postLikeUseCaseProvider);
          model.commentPagingUseCase = viewModelComponent.createAuthRepository();
          model.postCommentUseCase = cc.a_2.a(viewModelComponent.postCommentUseCaseProvider);
          model.editCommentUseCase = cc.a_2.a(viewModelComponent.editCommentUseCaseProvider);
          model.deleteCommentUseCase = cc.a_2.a(viewModelComponent.deleteCommentUseCaseProvider);
          model.detailUseCase = new GetPostByIdUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 11: { // vn.com.solleno.hoya.ui.home.contract.HomeViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          HomeViewModel model = new HomeViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.homeUseCase = viewModelComponent.homeUseCaseProvider.get();
          return (T) model;
        }

        case 12: // app.home.usecase.HomeUseCase 
        return (T) new HomeUseCase(singletonComponent.syncServiceProvider.get());

        case 13: { // vn.com.solleno.hoya.ui.browser.contract.InAppBrowserViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          BaseViewModel model = new InAppBrowserViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          return (T) model;
        }

        case 14: { // vn.com.solleno.hoya.ui.main.contract.MainViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          BaseViewModel model = new MainViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          return (T) model;
        }

        case 15: { // vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          MicrosoftO365LoginViewModel model = new MicrosoftO365LoginViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.oAuthConfigUseCase = new OAuthConfigUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 16: { // vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          NotificationViewModel model = new NotificationViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.pagingUseCase = new PagingUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 17: { // vn.com.solleno.hoya.ui.post.list.contract.PostListByCategoryViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          PostListByCategoryViewModel model = new PostListByCategoryViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.postsUseCase = new PostListUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          model.eventPagingUseCase = new EventPagingUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 18: { // vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          PostListByMenuIdViewModel model = new PostListByMenuIdViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.postsUseCase = new PostPagingUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 19: { // vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          ProfileViewModel model = new ProfileViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // Also receives the local store directly. ProfileUseCase and CredentialsUseCase each
          // take a local store from the same provider.
          model.localStore = viewModelComponent.singletonComponent.localStoreProvider.get();
          model.profileUseCase = viewModelComponent.profileUseCaseProvider.get();
          // Id 21 has no wrapped field, so its bare provider is passed to cc.a_2.a here.
          model.credentialsUseCase = cc.a_2.a(viewModelComponent.credentialsUseCaseProvider);
          return (T) model;
        }

        case 20: // app.profile.usecase.ProfileUseCase 
        return (T) new ProfileUseCase(singletonComponent.syncServiceProvider.get(), singletonComponent.localStoreProvider.get());

        case 21: // auth2.CredentialsUseCase 
        return (T) new CredentialsUseCase(singletonComponent.syncServiceProvider.get(), singletonComponent.localStoreProvider.get());

        case 22: { // vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          ResetPasswordVerificationViewModel model = new ResetPasswordVerificationViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // Both OTP use cases come from the wrapped fields for ids 23 and 24.
          model.verifyOtpUseCase = viewModelComponent.verifyOtpUseCaseProvider.get();
          model.resendOtpUseCase = viewModelComponent.resendOtpUseCaseProvider.get();
          return (T) model;
        }

        case 23: // auth2.VerifyOtpUseCase 
        return (T) new VerifyOtpUseCase(singletonComponent.syncServiceProvider.get());

        case 24: // auth2.ResendOtpUseCase 
        return (T) new ResendOtpUseCase(singletonComponent.syncServiceProvider.get());

        case 25: { // vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          ResetPasswordViewModel model = new ResetPasswordViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.resetPasswordUseCase = viewModelComponent.signUpUseCaseProvider.get();
          return (T) model;
        }

        case 26: // auth2.SignUpUseCase 
        return (T) new SignUpUseCase(singletonComponent.syncServiceProvider.get());

        case 27: { // vn.com.solleno.hoya.ui.search.contract.SearchViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SearchViewModel model = new SearchViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.searchUseCase = new SearchUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 28: { // vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SignInFormViewModel model = new SignInFormViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.signInUseCase = viewModelComponent.signInUseCaseProvider.get();
          return (T) model;
        }

        case 29: // auth2.SignInUseCase 
        return (T) new SignInUseCase(singletonComponent.syncServiceProvider.get());

        case 30: { // vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SignInVerificationViewModel model = new SignInVerificationViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // Sign-in builds its own VerifySignInOtpUseCase inline instead of using the id-23 use
          // case. Resend uses the id-24 field, passed through cc.a_2.a.
          model.verifyOtpUseCase = new VerifySignInOtpUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          model.resendOtpUseCase = cc.a_2.a(viewModelComponent.resendOtpUseCaseProvider);
          return (T) model;
        }

        case 31: { // vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SignUpVerificationViewModel model = new SignUpVerificationViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          // Sign-up builds VerifySignUpOtpUseCase inline. Resend comes from get() on the id-24
          // field.
          model.verifyOtpUseCase = new VerifySignUpOtpUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          model.resendOtpUseCase = viewModelComponent.resendOtpUseCaseProvider.get();
          return (T) model;
        }

        case 32: { // vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SignUpViewModel model = new SignUpViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.registerUseCase = viewModelComponent.registerUseCaseProvider.get();
          return (T) model;
        }

        case 33: // auth2.RegisterUseCase 
        return (T) new RegisterUseCase(singletonComponent.syncServiceProvider.get());

        case 34: { // vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SignupPolicyViewModel model = new SignupPolicyViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.loadSessionUseCase = new LoadSessionUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 35: { // vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SlideMenuViewModel model = new SlideMenuViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.loadDataUseCase = new LoadDataUseCase(viewModelComponent.singletonComponent.syncServiceProvider.get());
          return (T) model;
        }

        case 36: { // vn.com.solleno.hoya.ui.splash.contract.SplashViewModel 
          Application application = ac.c_2.a(singletonComponent.contextModule);
          SplashViewModel model = new SplashViewModel(application);
          model.viewModelSupport = new ViewModelSupport();
          model.localStore = viewModelComponent.singletonComponent.localStoreProvider.get();
          return (T) model;
        }

        // Reached only by an id that has no case above; the error's message is the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
