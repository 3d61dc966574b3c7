package feature.navigation

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner

/**
 * Passed to attachView and detachView; it exposes only Resources and a LifecycleOwner.
 */
interface NavigationHost {
    fun hostResources(): Resources

    val lifecycleOwner: LifecycleOwner
}
