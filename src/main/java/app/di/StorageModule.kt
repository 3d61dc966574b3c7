/*
 * A Dagger module for local storage singletons: a Serializer wrapping the shared Gson, a
 * credential manager that uses it, and the language setting manager, each built from the
 * application Context.
 */
package app.di

import android.content.Context
import app.json.GsonSerializer
import app.settings.LanguageSettingManagerImpl
import app.settings.LanguageSettingManager
import auth.AuthController
import credential.CredentialManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.serialization.Serializer

@Module
object StorageModule {
    @Singleton
    @Provides
    fun provideSerializer(): Serializer {
        // Stored data follows the same @Expose rule and type adapters as network JSON.
        return GsonSerializer(GsonModule.GSON)
    }

    @Singleton
    @Provides
    fun provideCredentialManager(
        context: Context,
        serializer: Serializer,
    ): AuthController {
        // The credential manager receives the singleton Serializer, so it shares the JSON format
        // used elsewhere.
        return CredentialManagerImpl(
            context = context,
            serializer = serializer,
        )
    }

    /**
     * The LanguageSettingManager binding is a LanguageSettingManagerImpl. LanguageInterceptor and
     * the repository receive this same singleton.
     */
    @Singleton
    @Provides
    fun provideSettingManager(
        context: Context,
        serializer: Serializer,
    ): LanguageSettingManager {
        return LanguageSettingManagerImpl(
            context = context,
        )
    }
}
