/*
 * A Dagger module that binds RepositoryProvider as the RepositoryFactory<Repository>
 * implementation.
 */
package app.di

import dagger.Binds
import dagger.Module
import di.module.RepositoryProvider

@Module
interface BindingModule {
    @Binds
    fun bindFactory(impl: RepositoryProvider): RepositoryFactory<Repository>
}
