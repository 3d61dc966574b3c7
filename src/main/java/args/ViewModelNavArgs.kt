/*
 * Lets a view model read typed navigation arguments with "by navArgs()". NavArgsLazy builds T on
 * first access by calling T's fromBundle on the arguments.
 */
package args

import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import app.viewmodel2.BaseAndroidViewModel

/**
 * The navigation arguments of the screen this view model serves, read from its arguments on first
 * use; missing arguments throw.
 */
inline fun <reified T : NavArgs> BaseAndroidViewModel.navArgs(): NavArgsLazy<T> = NavArgsLazy(T::class) {
    arguments ?: throw IllegalStateException("ViewModel $this has null arguments")
}
