/*
 * Collects a flow in the owner's lifecycleScope only while the lifecycle is at least a given
 * state: repeatOnLifecycle cancels collection when the lifecycle falls below that state, starts a
 * fresh collection when it returns, and ends everything once the owner is destroyed.
 */
package app.datastore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectLatestInStarted(
    lifecycleOwner: LifecycleOwner,
    block: suspend (T) -> Unit
) = collectLatestOnLifecycle(lifecycleOwner, Lifecycle.State.STARTED, block)

fun <T> Flow<T>.collectLatestOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
) = lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(state) {
        // A newer value cancels a block still running for the previous one.
        collectLatest(block)
    }
}

fun <T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<T>
) = lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(state) {
        collect(collector)
    }
}
