package feature.navigation

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner

/**
 * Passed to attachView and bindView; it exposes only Resources and a LifecycleOwner.
 */
interface NavigationHost {
    fun hostResources(): Resources

    val lifecycleOwner: LifecycleOwner
}
