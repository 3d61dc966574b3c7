/*
 * Builds every Hilt view model of one ViewModelComponent and the use cases they need. Each binding
 * is a SwitchingProvider carrying a numeric id. The constructor stores the singleton component and
 * the SavedStateHandle, then initialize creates one provider per id, and getHiltViewModelMap
 * exposes 23 of them under fully qualified class names. When a provider's get() runs, its branch
 * builds the object from the singleton's repository, auth controller and Application, reading this
 * instance's fields at that moment. Use cases behind DoubleCheck.provider fields are built once
 * per instance of this class; every other branch builds anew on each call.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.usecase.PagingUseCase;
import auth2.ChangePasswordUseCase;
import auth2.LogoutUseCase;
import auth2.SignupPolicyUseCase;
import auth2.OAuthConfigUseCase;
import auth2.RegisterUseCase;
import auth2.ResendOtpUseCase;
import auth2.SignInUseCase;
import auth2.ResetPasswordUseCase;
import auth2.VerifyResetPasswordOtpUseCase;
import auth2.VerifySignInOtpUseCase;
import auth2.VerifySignUpOtpUseCase;
import app.viewmodel.BaseViewModel;
import domain.usecase.LoadDataUseCase;
import fetching.FetchUseCase;
import repository.SearchRepository;
import usecase.GetInfoUseCase;
import usecase.HomeContentUseCase;
import usecase.SubmitUseCase;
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
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import fetch.Fetcher;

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

/**
 * Overrides the two map getters that Hilt's view model factory reads; the rest of the behaviour
 * lives in initialize and SwitchingProvider.
 */
public final class ViewModelComponentImpl extends ViewModelComponent {
  /**
   * Read only by id 0, so every AuthenticationViewModel this instance builds gets this same
   * handle; no other view model receives it.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Supplies the repository, auth controller and context module that every branch of
   * SwitchingProvider.get() reads.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * The raw SwitchingProvider type lets these fields go into the Provider<ViewModel> map with only
   * an unchecked warning. As a result, nothing but the id passed in initialize decides which
   * object comes back.
   */
  public SwitchingProvider authenticationViewModelProvider;

  /**
   * Id 1. Its branch reads changePasswordUseCaseProvider each time it builds a view model.
   */
  public SwitchingProvider changePasswordViewModelProvider;

  /**
   * Fields typed Provider<...> hold the ids wrapped by DoubleCheck.provider. The fields typed
   * SwitchingProvider hold a bare provider.
   */
  public Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public SwitchingProvider contactUsViewModelProvider;

  /**
   * Id 4, one of two branches (with id 10) that call createCommentPagingUseCase.
   */
  public SwitchingProvider detailEventViewModelProvider;

  /**
   * Id 5, bare. Cases 4 and 10 each wrap it in their own DoubleCheck.lazy, so a detail event view
   * model and a detail news view model each end up with a separate PostLikeUseCase.
   */
  public SwitchingProvider postLikeUseCaseProvider;

  public SwitchingProvider postCommentUseCaseProvider;

  public SwitchingProvider editCommentUseCaseProvider;

  public SwitchingProvider deleteCommentUseCaseProvider;

  /**
   * Id 9, read only by case 4 and only through DoubleCheck.lazy.
   */
  public SwitchingProvider registerEventUseCaseProvider;

  public SwitchingProvider detailNewsViewModelProvider;

  /**
   * Id 11. HomeViewModel is the only view model whose use case comes from the cached id-12 field.
   */
  public SwitchingProvider homeViewModelProvider;

  /**
   * Id 12, cached: two HomeViewModels built by this instance would share one HomeContentUseCase.
   */
  public Provider<HomeContentUseCase> homeUseCaseProvider;

  public SwitchingProvider inAppBrowserViewModelProvider;

  public SwitchingProvider mainViewModelProvider;

  /**
   * Id 15. Its branch builds a new OAuthConfigUseCase for each view model.
   */
  public SwitchingProvider microsoftO365LoginViewModelProvider;

  public SwitchingProvider notificationViewModelProvider;

  /**
   * Id 17. Builds both a PostListUseCase and an EventPagingUseCase on every call.
   */
  public SwitchingProvider postListByCategoryViewModelProvider;

  public SwitchingProvider postListByMenuIdViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  /**
   * Id 20, cached; read with get() by case 19 when a ProfileViewModel is built.
   */
  public Provider<FetchUseCase> profileUseCaseProvider;

  /**
   * Id 21, bare. The LogoutUseCase is built only when the ProfileViewModel first calls get() on
   * its lazy, and that lazy then keeps it.
   */
  public SwitchingProvider logoutUseCaseProvider;

  public SwitchingProvider resetPasswordVerificationViewModelProvider;

  /**
   * Id 23, cached. Case 22 is its only reader.
   */
  public Provider<VerifyResetPasswordOtpUseCase> verifyResetPasswordOtpUseCaseProvider;

  /**
   * Id 24, cached, and read by cases 22, 30 and 31. Within this instance, the reset, sign-in and
   * sign-up verification view models all get the same ResendOtpUseCase; the sign-in one gets it
   * once its lazy is first read.
   */
  public Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  public SwitchingProvider resetPasswordViewModelProvider;

  /**
   * Id 26, cached; read by case 25.
   */
  public Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public SwitchingProvider searchViewModelProvider;

  public SwitchingProvider signInFormViewModelProvider;

  /**
   * Id 29, cached; read by case 28.
   */
  public Provider<SignInUseCase> signInUseCaseProvider;

  public SwitchingProvider signInVerificationViewModelProvider;

  public SwitchingProvider signUpVerificationViewModelProvider;

  public SwitchingProvider signUpViewModelProvider;

  /**
   * Id 33, cached; read by case 32.
   */
  public Provider<RegisterUseCase> registerUseCaseProvider;

  public SwitchingProvider signupPolicyViewModelProvider;

  public SwitchingProvider slideMenuViewModelProvider;

  /**
   * Id 36, the highest id. SplashViewModel gets the auth controller and no use case.
   */
  public SwitchingProvider splashViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      SavedStateHandle savedStateHandleParam) {
    // Both fields are set before initialize passes this to every provider. The providers read them
    // only inside get(), never during construction.
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    initialize(savedStateHandleParam);

  }

  /**
   * Builds a new CommentPagingUseCase on every call, so the event and news detail view models
   * never share one. Each call also fetches the repository and auth controller again.
   */
  public final CommentPagingUseCase createCommentPagingUseCase() {
    return new CommentPagingUseCase(singletonComponent.repositoryProvider.get(), 
        singletonComponent.authControllerProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam) {
    this.authenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    // Only ids 2, 12, 20, 23, 24, 26, 29 and 33 are wrapped with DoubleCheck.provider, and view models read
    // them through get() on these fields. Ids 5 to 9 and 21 stay bare and are handed to DoubleCheck.lazy
    // instead.
    this.changePasswordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 2));
    this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.contactUsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.detailEventViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    // Ids 5 to 9 serve the detail view models: ids 5 to 8 are used by both cases 4 and 10, and id
    // 9 by case 4 alone.
    this.postLikeUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.postCommentUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.editCommentUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.deleteCommentUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 8);
    this.registerEventUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 9);
    this.detailNewsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
    this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
    this.homeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 12));
    this.inAppBrowserViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
    this.microsoftO365LoginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
    this.notificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
    this.postListByCategoryViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
    this.postListByMenuIdViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
    this.profileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 20));
    this.logoutUseCaseProvider = new SwitchingProvider<>(singletonComponent, this, 21);
    // Id 19 uses ids 20 and 21. Id 20 is read eagerly through its cached field, and id 21 lazily
    // through a bare one.
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
    this.verifyResetPasswordOtpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 23));
    this.resendOtpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 24));
    this.resetPasswordVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
    this.resetPasswordUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 26));
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 25);
    // Id 27 has no use case field; its branch wraps the repository in a new SearchRepository.
    this.searchViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 27);
    this.signInUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 29));
    // Id 28 reads cached id 29, so SignInFormViewModels of this instance share one SignInUseCase.
    this.signInFormViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
    this.signInVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 30);
    this.signUpVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
    this.registerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 33));
    // Id 32 reads cached id 33, so SignUpViewModels of this instance share one RegisterUseCase.
    this.signUpViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
    this.signupPolicyViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 34);
    this.slideMenuViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 35);
    // Ids run from 0 to 36 without gaps. Any other id would reach the default branch and throw
    // AssertionError on get().
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 36);
  }

  /**
   * Builds a fresh ImmutableMap on each call. Its values are the same provider fields every time,
   * so the DoubleCheck caches behind them persist across calls.
   */
  @Override
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 23 is the number of builder.put calls below. Keep the two equal when adding or removing a view
    // model.
    ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(23);
    // Worked case: a request for AuthenticationViewModel matches this key and returns
    // authenticationViewModelProvider. Its get() takes case 0 and builds a new view model with
    // this instance's SavedStateHandle.
    builder.put("vn.com.solleno.hoya.ui.authentication.host.contract.AuthenticationViewModel", authenticationViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel", changePasswordViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel", contactUsViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel", detailEventViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.post.detail.news.contract.DetailNewsViewModel", detailNewsViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.home.contract.HomeViewModel", homeViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.browser.contract.InAppBrowserViewModel", inAppBrowserViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.main.contract.MainViewModel", mainViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel", microsoftO365LoginViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel", notificationViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.post.list.contract.PostListByCategoryViewModel", postListByCategoryViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel", postListByMenuIdViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel", profileViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel", resetPasswordVerificationViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel", resetPasswordViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.search.contract.SearchViewModel", searchViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel", signInFormViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel", signInVerificationViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel", signUpVerificationViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel", signUpViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel", signupPolicyViewModelProvider);
    builder.put("vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel", slideMenuViewModelProvider);
    // The 14 use-case ids (2, 5 to 9, 12, 20, 21, 23, 24, 26, 29 and 33) have no key. They are
    // reached through the fields the view model branches read, not through this map.
    builder.put("vn.com.solleno.hoya.ui.splash.contract.SplashViewModel", splashViewModelProvider);
    // Hilt's factory looks a view model up by its class; the map resolves each key's class by
    // name. A repeated key throws.
    return LazyClassKeyMap.of(builder.buildOrThrow());
  }

  /**
   * Returns an empty class-keyed map, so any assisted lookup finds nothing here.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here is built through an assisted factory.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>of());
  }

  /**
   * A single provider class serves every binding in this component, and id chooses the branch in
   * get(). Branches not behind a DoubleCheck.provider-wrapped field build a new object on every call.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Set by initialize to the same object as viewModelComponent.singletonComponent, which is why
     * branches reach the repository by either path.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * Back-reference that lets a branch read the cached use case fields and the SavedStateHandle
     * at the moment get() runs.
     */
    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Fixed for the provider's life; it picks exactly one branch in get().
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    /**
     * The (T) casts are unchecked and erased. A provider whose id doesn't match the caller's
     * expected type therefore fails with ClassCastException where the result is used, not inside
     * this method.
     */
    @Override
    public final T get() {
      // Each branch returns or throws, so no case falls through to the next.
      switch (id) {
        case 0: { // vn.com.solleno.hoya.ui.authentication.host.contract.AuthenticationViewModel 
          // Every view model branch starts with this Application lookup and sets a fresh Fetcher,
          // so no two view models share a Fetcher.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          // This is the only branch that passes the SavedStateHandle to a constructor. The model
          // is typed BaseViewModel because fetcher is the only field this branch sets.
          BaseViewModel model = new AuthenticationViewModel(viewModelComponent.savedStateHandle, application);
          // Fields are assigned after the constructor returns, so a view model constructor cannot
          // use fetcher or any use case injected below it.
          model.fetcher = new Fetcher<>();
          return (T) model;
        }

        case 1: { // vn.com.solleno.hoya.ui.authentication.password.change.contract.ChangePasswordViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          ChangePasswordViewModel model = new ChangePasswordViewModel(application);
          model.fetcher = new Fetcher<>();
          // Goes through the cached id-2 provider, so repeated ChangePasswordViewModels from this
          // instance share one use case.
          model.changePasswordUseCase = viewModelComponent.changePasswordUseCaseProvider.get();
          return (T) model;
        }

        case 2: // auth2.ChangePasswordUseCase 
        // Reached through the DoubleCheck wrapper set in initialize, which calls this at most once
        // per ViewModelComponentImpl.
        return (T) new ChangePasswordUseCase(singletonComponent.repositoryProvider.get());

        case 3: { // vn.com.solleno.hoya.ui.contact_us.contract.ContactUsViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          ContactUsViewModel model = new ContactUsViewModel(application);
          model.fetcher = new Fetcher<>();
          // GetInfoUseCase takes the auth controller first and the repository second, the reverse
          // of FetchUseCase and LogoutUseCase. Both use cases in this branch are built anew for
          // each ContactUsViewModel.
          model.getInfoUseCase = new GetInfoUseCase(viewModelComponent.singletonComponent.authControllerProvider.get(), viewModelComponent.singletonComponent.repositoryProvider.get());
          model.submitUseCase = new SubmitUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        // The largest branch: seven use case fields, five of them Lazy.
        case 4: { // vn.com.solleno.hoya.ui.post.detail.event.contract.DetailEventViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          DetailEventViewModel model = new DetailEventViewModel(application);
          model.fetcher = new Fetcher<>();
          // The like, comment, edit, delete and register use cases are handed over through
          // DoubleCheck.lazy around their bare providers. The comment paging use case is built at once via
          // createCommentPagingUseCase.
          model.postLikeUseCaseLazy = DoubleCheck.lazy(viewModelComponent.postLikeUseCaseProvider);
          model.fetchBlogCommentsUseCase = viewModelComponent.createCommentPagingUseCase();
          model.postCommentUseCaseLazy = DoubleCheck.lazy(viewModelComponent.postCommentUseCaseProvider);
          model.editCommentUseCaseLazy = DoubleCheck.lazy(viewModelComponent.editCommentUseCaseProvider);
          model.deleteCommentUseCaseLazy = DoubleCheck.lazy(viewModelComponent.deleteCommentUseCaseProvider);
          // Unlike its neighbours, the event detail use case is built eagerly, once per
          // DetailEventViewModel.
          model.fetchEventDetailUseCase = new EventDetailUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          // Despite its name, this field holds a Lazy, so the RegisterEventUseCase is built on the
          // first get() and kept by that lazy.
          model.registerEventUseCase = DoubleCheck.lazy(viewModelComponent.registerEventUseCaseProvider);
          return (T) model;
        }

        case 5: // feature.usecase.PostLikeUseCase 
        // Ids 5 to 9 build a new use case on every call; sharing happens only inside the single
        // Lazy each view model holds.
        return (T) new PostLikeUseCase(singletonComponent.repositoryProvider.get());

        case 6: // feature.usecase.PostCommentUseCase 
        return (T) new PostCommentUseCase(singletonComponent.repositoryProvider.get());

        case 7: // feature.usecase.EditCommentUseCase 
        return (T) new EditCommentUseCase(singletonComponent.repositoryProvider.get());

        case 8: // feature.usecase.DeleteCommentUseCase 
        return (T) new DeleteCommentUseCase(singletonComponent.repositoryProvider.get());

        case 9: // feature.usecase.RegisterEventUseCase 
        return (T) new RegisterEventUseCase(singletonComponent.repositoryProvider.get());

        // Same wiring as case 4 without the register use case. The post is fetched through a
        // GetPostByIdUseCase instead of an EventDetailUseCase.
        case 10: { // vn.com.solleno.hoya.ui.post.detail.news.contract.DetailNewsViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          DetailNewsViewModel model = new DetailNewsViewModel(application);
          model.fetcher = new Fetcher<>();
          model.postLikeUseCaseLazy = DoubleCheck.lazy(viewModelComponent.postLikeUseCaseProvider);
          model.fetchBlogCommentsUseCase = viewModelComponent.createCommentPagingUseCase();
          model.postCommentUseCaseLazy = DoubleCheck.lazy(viewModelComponent.postCommentUseCaseProvider);
          model.editCommentUseCaseLazy = DoubleCheck.lazy(viewModelComponent.editCommentUseCaseProvider);
          model.deleteCommentUseCaseLazy = DoubleCheck.lazy(viewModelComponent.deleteCommentUseCaseProvider);
          model.fetchDetailNewsUseCase = new GetPostByIdUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 11: { // vn.com.solleno.hoya.ui.home.contract.HomeViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          HomeViewModel model = new HomeViewModel(application);
          model.fetcher = new Fetcher<>();
          model.useCase = viewModelComponent.homeUseCaseProvider.get();
          return (T) model;
        }

        case 12: // usecase.HomeContentUseCase 
        // Built once per instance, through the wrapped id-12 field.
        return (T) new HomeContentUseCase(singletonComponent.repositoryProvider.get());

        case 13: { // vn.com.solleno.hoya.ui.browser.contract.InAppBrowserViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          // Typed BaseViewModel because fetcher is the only field this branch sets; the same holds
          // for case 14.
          BaseViewModel model = new InAppBrowserViewModel(application);
          model.fetcher = new Fetcher<>();
          return (T) model;
        }

        case 14: { // vn.com.solleno.hoya.ui.main.contract.MainViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          BaseViewModel model = new MainViewModel(application);
          model.fetcher = new Fetcher<>();
          return (T) model;
        }

        case 15: { // vn.com.solleno.hoya.ui.authentication.signin.sns.contract.MicrosoftO365LoginViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          MicrosoftO365LoginViewModel model = new MicrosoftO365LoginViewModel(application);
          model.fetcher = new Fetcher<>();
          // The OAuth configuration use case is built per view model, with no lazy or cache around
          // it.
          model.fetchOAuthConfigurationUseCase = new OAuthConfigUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 16: { // vn.com.solleno.hoya.ui.notification.contract.NotificationViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          NotificationViewModel model = new NotificationViewModel(application);
          model.fetcher = new Fetcher<>();
          // This PagingUseCase comes from app.usecase, a different package from the
          // feature.usecase paging classes the post list branches use.
          model.useCase = new PagingUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 17: { // vn.com.solleno.hoya.ui.post.list.contract.PostListByCategoryViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          PostListByCategoryViewModel model = new PostListByCategoryViewModel(application);
          model.fetcher = new Fetcher<>();
          model.fetchNewsUseCase = new PostListUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          model.fetchEventUseCase = new EventPagingUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 18: { // vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          PostListByMenuIdViewModel model = new PostListByMenuIdViewModel(application);
          model.fetcher = new Fetcher<>();
          // A new PostPagingUseCase per PostListByMenuIdViewModel; no other branch uses this
          // class.
          model.fetchMenuBlogsUseCase = new PostPagingUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        // Profile is one of two branches, with case 36, that hand the auth controller to the view
        // model itself.
        case 19: { // vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          ProfileViewModel model = new ProfileViewModel(application);
          model.fetcher = new Fetcher<>();
          // Also receives the auth controller directly. FetchUseCase and LogoutUseCase each
          // take one from the same provider.
          model.credentialManager = viewModelComponent.singletonComponent.authControllerProvider.get();
          // Cached id 20, read eagerly, so the FetchUseCase exists as soon as the view model does,
          // unlike the logout use case below.
          model.fetchUseCase = viewModelComponent.profileUseCaseProvider.get();
          // Id 21 has no wrapped field, so its bare provider is passed to DoubleCheck.lazy here.
          model.logoutUseCaseLazy = DoubleCheck.lazy(viewModelComponent.logoutUseCaseProvider);
          return (T) model;
        }

        case 20: // fetching.FetchUseCase 
        return (T) new FetchUseCase(singletonComponent.repositoryProvider.get(), singletonComponent.authControllerProvider.get());

        case 21: // auth2.LogoutUseCase 
        return (T) new LogoutUseCase(singletonComponent.repositoryProvider.get(), singletonComponent.authControllerProvider.get());

        // Reads ids 23 and 24 eagerly, so both use cases exist once this view model is built.
        case 22: { // vn.com.solleno.hoya.ui.authentication.password.reset.verify.contract.ResetPasswordVerificationViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          ResetPasswordVerificationViewModel model = new ResetPasswordVerificationViewModel(application);
          model.fetcher = new Fetcher<>();
          model.verifyOtpUseCase = viewModelComponent.verifyResetPasswordOtpUseCaseProvider.get();
          model.resendOtpUseCase = viewModelComponent.resendOtpUseCaseProvider.get();
          return (T) model;
        }

        case 23: // auth2.VerifyResetPasswordOtpUseCase 
        return (T) new VerifyResetPasswordOtpUseCase(singletonComponent.repositoryProvider.get());

        case 24: // auth2.ResendOtpUseCase 
        return (T) new ResendOtpUseCase(singletonComponent.repositoryProvider.get());

        case 25: { // vn.com.solleno.hoya.ui.authentication.password.reset.form.contract.ResetPasswordViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          ResetPasswordViewModel model = new ResetPasswordViewModel(application);
          model.fetcher = new Fetcher<>();
          model.resetPasswordUseCase = viewModelComponent.resetPasswordUseCaseProvider.get();
          return (T) model;
        }

        case 26: // auth2.ResetPasswordUseCase 
        return (T) new ResetPasswordUseCase(singletonComponent.repositoryProvider.get());

        case 27: { // vn.com.solleno.hoya.ui.search.contract.SearchViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SearchViewModel model = new SearchViewModel(application);
          model.fetcher = new Fetcher<>();
          // SearchViewModel gets a new SearchRepository wrapping the singleton repository instead
          // of a use case, and it is not cached.
          model.repository = new SearchRepository(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 28: { // vn.com.solleno.hoya.ui.authentication.signin.form.contract.SignInFormViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SignInFormViewModel model = new SignInFormViewModel(application);
          model.fetcher = new Fetcher<>();
          model.signInUseCase = viewModelComponent.signInUseCaseProvider.get();
          return (T) model;
        }

        case 29: // auth2.SignInUseCase 
        return (T) new SignInUseCase(singletonComponent.repositoryProvider.get());

        case 30: { // vn.com.solleno.hoya.ui.authentication.signin.verification.contract.SignInVerificationViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SignInVerificationViewModel model = new SignInVerificationViewModel(application);
          model.fetcher = new Fetcher<>();
          // Sign-in builds its own VerifySignInOtpUseCase inline instead of using the id-23 use
          // case. Resend uses the id-24 field, passed through DoubleCheck.lazy.
          model.verifyOtpUseCase = new VerifySignInOtpUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          model.resendOtpUseCase = DoubleCheck.lazy(viewModelComponent.resendOtpUseCaseProvider);
          return (T) model;
        }

        case 31: { // vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SignUpVerificationViewModel model = new SignUpVerificationViewModel(application);
          model.fetcher = new Fetcher<>();
          // Sign-up, like sign-in, builds its verify use case inline from the repository. Unlike
          // sign-in, it reads the id-24 resend use case eagerly with get().
          model.verifyOtpUseCase = new VerifySignUpOtpUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          model.resendOtpUseCase = viewModelComponent.resendOtpUseCaseProvider.get();
          return (T) model;
        }

        case 32: { // vn.com.solleno.hoya.ui.authentication.signup.form.contract.SignUpViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SignUpViewModel model = new SignUpViewModel(application);
          model.fetcher = new Fetcher<>();
          model.useCase = viewModelComponent.registerUseCaseProvider.get();
          return (T) model;
        }

        case 33: // auth2.RegisterUseCase 
        return (T) new RegisterUseCase(singletonComponent.repositoryProvider.get());

        case 34: { // vn.com.solleno.hoya.ui.authentication.signup.policy.contract.SignupPolicyViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SignupPolicyViewModel model = new SignupPolicyViewModel(application);
          model.fetcher = new Fetcher<>();
          // Like cases 16, 17, 18 and 35, this branch builds its use case inline and uncached.
          model.useCase = new SignupPolicyUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 35: { // vn.com.solleno.hoya.ui.slide_menu.contract.SlideMenuViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SlideMenuViewModel model = new SlideMenuViewModel(application);
          model.fetcher = new Fetcher<>();
          model.useCase = new LoadDataUseCase(viewModelComponent.singletonComponent.repositoryProvider.get());
          return (T) model;
        }

        case 36: { // vn.com.solleno.hoya.ui.splash.contract.SplashViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule);
          SplashViewModel model = new SplashViewModel(application);
          model.fetcher = new Fetcher<>();
          // Takes one auth controller from the singleton provider and sets no use case, so
          // SplashViewModel's only injected fields are fetcher and credentialManager.
          model.credentialManager = viewModelComponent.singletonComponent.authControllerProvider.get();
          return (T) model;
        }

        // Any id outside 0 to 36 lands here, and the AssertionError carries the id as its message.
        default: throw new AssertionError(id);
      }
    }
  }
}
