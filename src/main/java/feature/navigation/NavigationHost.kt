package feature.navigation

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner

/**
 * Passed to attachHost and detachHost; it exposes only Resources and a LifecycleOwner.
 */
interface NavigationHost {
    fun hostResources(): Resources

    fun hostLifecycleOwner(): LifecycleOwner
}
