/*
 * A Dagger module that provides EcoApiService as a single CloudRepositoryImpl, wiring in both
 * Retrofit services, credential and language managers, the serializer, and two named endpoints.
 */
package app.di

import app.api.AuthService
import app.api.ContentApi
import app.settings.LanguageSettingManager
import app.repository.CloudRepositoryImpl
import auth.AuthController
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import app.serialization.Serializer
import repository.EcoApiService

@Module
object RepositoryModule {
    @Singleton
    @Provides
    fun provideRepository(
        authService: AuthService,
        contentService: ContentApi,
        credentialManager: AuthController,
        settingManager: LanguageSettingManager,
        serializer: Serializer,
        @Named("BASE_OAUTH_REDIRECT_ENDPOINT") redirectOAuthEndpoint: String,
        @Named("BASE_FILE_ENDPOINT") imageHost: String,
    ): EcoApiService {
        // Arguments are positional, so their order must match the CloudRepositoryImpl constructor.
        // Both endpoints are Strings, so swapping the redirect and file hosts would still compile.
        return CloudRepositoryImpl(
            authService,
            contentService,
            credentialManager,
            settingManager,
            serializer,
            redirectOAuthEndpoint,
            imageHost,
        )
    }
}
