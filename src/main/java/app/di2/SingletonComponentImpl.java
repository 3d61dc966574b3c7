/*
 * Holds the application-wide object graph. Every binding is a SwitchingProvider whose integer id
 * selects one factory call, and most are wrapped so that the first get() creates the instance and
 * later calls reuse it. The providers read one another through the shared component, so all fields
 * must be set by initialize() before any get(); the constructor does this. inject() fills the
 * application's fields from these providers, and retainedComponentBuilder() starts the next,
 * narrower scope.
 */
package app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.di.StorageModule;

import app.usecase.SynchronizeCloudMessagingTokenUseCase;

import repository.EcoApiService;

import rh.ConfigKeys;
import rh.ServerConfig;

import worker.TokenSyncWorkerFactory;

import work.ContextProvider;
import work.HoyaWorkerFactory;
import work.WorkerCreator;
import work.WorkerFactoryProvidesModule;

import app.api.AuthService;
import app.api.ContentApi;

import auth.AuthController;

import vn.com.solleno.hoya.HoyaPortalApp;
import vn.com.solleno.hoya.service.notification.HoyaMessagingTokenSyncWorker;

import app.serialization.Serializer;

import app.settings.LanguageSettingManager;

public final class SingletonComponentImpl extends AppSingletonComponent {
  /**
   * A self-reference, so child builders and SwitchingProviders all reach this same graph.
   */
  public final SingletonComponentImpl singletonCImpl = this;

  public final ApplicationContextModule appModule;

  public Provider<Serializer> serializerProvider;

  public Provider<LanguageSettingManager> languageSettingManagerProvider;

  public Provider<AuthController> authControllerProvider;

  public Provider<AuthService> authServiceProvider;

  public Provider<ContentApi> contentApiProvider;

  public Provider<EcoApiService> repositoryProvider;

  public Provider<TokenSyncWorkerFactory>
      tokenSyncWorkerFactoryProvider;

  public SingletonComponentImpl(
      ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    // appModule is assigned first because cases 0, 3, 5 and 6 read it when their providers are
    // resolved.
    initialize(appModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule appModuleParam) {
    // The order of these assignments does not matter, because nothing resolves until get(). For
    // example, the first serializerProvider.get() runs case 1 and caches the result, and later
    // calls return that same Serializer.
    this.serializerProvider = DoubleCheck.provider(new SwitchingProvider<Serializer>(this, 1));
    this.languageSettingManagerProvider = DoubleCheck.provider(new SwitchingProvider<LanguageSettingManager>(this, 0));
    this.authControllerProvider = DoubleCheck.provider(new SwitchingProvider<AuthController>(this, 3));
    this.authServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(this, 5));
    this.contentApiProvider = DoubleCheck.provider(new SwitchingProvider<ContentApi>(this, 6));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<EcoApiService>(this, 4));
    // SingleCheck caches without the locking that DoubleCheck uses for the bindings above.
    Provider<TokenSyncWorkerFactory> provider = new SwitchingProvider<TokenSyncWorkerFactory>(this, 2);
    // Memoize once unless the provider already caches its instance
    this.tokenSyncWorkerFactoryProvider = !(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)
        ? SingleCheck.provider(provider)
        : provider;
  }

  @Override
  public final void inject(HoyaPortalApp application) {
    injectHoyaPortalApp(application);
  }

  private HoyaPortalApp injectHoyaPortalApp(HoyaPortalApp instance) {
    // Resolved eagerly: this runs case 0, which first resolves the serializer through case 1.
    instance.settingManager = languageSettingManagerProvider.get();
    Provider<TokenSyncWorkerFactory> workerFactoryProvider = this.tokenSyncWorkerFactoryProvider;
    // The map key is the worker's class name as a string. The raw cast lets the typed provider go
    // into a map whose generic value type it would not otherwise match.
    HoyaWorkerFactory workerFactory = WorkerFactoryProvidesModule.provideWorkerFactory(ImmutableMap.<String, Provider<WorkerCreator<? extends ListenableWorker>>>of("vn.com.solleno.hoya.service.notification.HoyaMessagingTokenSyncWorker", (Provider) workerFactoryProvider));
    Objects.requireNonNull(workerFactory, "Cannot return null from a non-@Nullable @Provides method");
    instance.workerFactory = workerFactory;
    // Wrapped as a Lazy, so the AuthController (case 3) is built on the first get() of that Lazy,
    // not during injection.
    instance.credentialManager = DoubleCheck.lazy(authControllerProvider);
    return instance;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Nothing binds the flag, so the set is empty.
    return ImmutableSet.of();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
  }

  /**
   * A single class serves every binding, with id choosing the factory call in get(). The id must
   * match a case; an unknown id throws AssertionError.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonCImpl;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Dependencies resolve recursively through the component. For example, id 4 pulls ids 5, 6,
      // 3, 0 and 1, and id 5 itself pulls 3 and 0, but each is built only once because of its
      // DoubleCheck wrapper.
      switch (id) {
        case 0:
        return (T) Objects.requireNonNull(StorageModule.INSTANCE.provideSettingManager(ContextProvider.provideContext(singletonCImpl.appModule), singletonCImpl.serializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

        case 1:
        return (T) Objects.requireNonNull(StorageModule.INSTANCE.provideSerializer(), "Cannot return null from a non-@Nullable @Provides method");

        case 2:
        // Each createWorker call builds a new worker and use case. The auth controller and
        // repository inside them still come from the cached providers.
        return (T) new TokenSyncWorkerFactory() {
          @Override
          public final HoyaMessagingTokenSyncWorker createWorker(Context appContext,
              WorkerParameters workerParameters) {
            return new HoyaMessagingTokenSyncWorker(appContext, workerParameters, new SynchronizeCloudMessagingTokenUseCase(singletonCImpl.authControllerProvider.get(), singletonCImpl.repositoryProvider.get()));
          }
        };

        case 3:
        return (T) Objects.requireNonNull(StorageModule.INSTANCE.provideCredentialManager(ContextProvider.provideContext(singletonCImpl.appModule), singletonCImpl.serializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

        case 4:
        // Host and base URLs come from ServerConfig and are each checked for null before the
        // repository is built.
        return (T) Objects.requireNonNull(RepositoryModule.INSTANCE.provideRepository(singletonCImpl.authServiceProvider.get(), singletonCImpl.contentApiProvider.get(), singletonCImpl.authControllerProvider.get(), singletonCImpl.languageSettingManagerProvider.get(), singletonCImpl.serializerProvider.get(), Objects.requireNonNull(ServerConfig.INSTANCE.getHostUrl(), "Cannot return null from a non-@Nullable @Provides method"), Objects.requireNonNull(ServerConfig.INSTANCE.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");

        case 5:
        // Cases 5 and 6 take their base URL from ConfigKeys, unlike case 4, which uses
        // ServerConfig.
        return (T) Objects.requireNonNull(NetworkModule.INSTANCE.provideAuthService(ConfigKeys.getBaseUrl(), ContextProvider.provideContext(singletonCImpl.appModule), singletonCImpl.authControllerProvider.get(), singletonCImpl.languageSettingManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

        case 6:
        return (T) Objects.requireNonNull(NetworkModule.INSTANCE.provideContentService(ConfigKeys.getBaseUrl(), ContextProvider.provideContext(singletonCImpl.appModule), singletonCImpl.authControllerProvider.get(), singletonCImpl.languageSettingManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

        // Reached only for an id outside 0 to 6.
        default: throw new AssertionError(id);
      }
    }
  }
}
