/*
 * A Dagger module that builds the two Retrofit service interfaces. Both are created through
 * Retrofits.newClient against the same named cloud endpoint, converting JSON with the shared Gson.
 * Each gets a connectivity interceptor, an authenticator backed by AuthController, and a language
 * interceptor fed by LanguageSettingManager, in that list order. @Singleton makes the component
 * create each service once.
 */
package app.di

import android.content.Context
import app.api.AuthService
import app.api.ContentApi
import app.auth3.ApiAuthenticator
import app.settings.LanguageSettingManager
import app.network.NetworkConnectivityInterceptor
import app.network.Retrofits
import app.settings.LanguageInterceptor
import auth.AuthController
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {
    @Singleton
    @Provides
    fun provideAuthService(
        @Named("BASE_CLOUD_ENDPOINT") endpoint: String,
        context: Context,
        credentialManager: AuthController,
        settingManager: LanguageSettingManager,
    ): AuthService {
        // Built from the same arguments as the content service but kept separate, so changes to
        // the interceptor list must be made in both providers.
        return Retrofits.newClient(
            endpoint = endpoint,
            factory = GsonConverterFactory.create(GsonModule.GSON),
            interceptors = listOf(
                NetworkConnectivityInterceptor(context),
                ApiAuthenticator(credentialManager),
                LanguageInterceptor(settingManager),
            ),
        ).create(AuthService::class.java)
    }

    @Singleton
    @Provides
    fun provideContentService(
        @Named("BASE_CLOUD_ENDPOINT") endpoint: String,
        context: Context,
        credentialManager: AuthController,
        settingManager: LanguageSettingManager,
    ): ContentApi {
        // Both services use the same endpoint, Gson and interceptors; only the interface class
        // passed to create differs.
        return Retrofits.newClient(
            endpoint = endpoint,
            factory = GsonConverterFactory.create(GsonModule.GSON),
            interceptors = listOf(
                NetworkConnectivityInterceptor(context),
                ApiAuthenticator(credentialManager),
                LanguageInterceptor(settingManager),
            ),
        ).create(ContentApi::class.java)
    }

}
