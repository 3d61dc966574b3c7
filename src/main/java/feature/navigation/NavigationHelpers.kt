/*
 * Carries out view-model directions from inside a fragment and forwards blocking-task counts,
 * confirm requests and toast texts to the scene. observeViewModelDirection feeds each collected
 * direction to navigate. navigate lets the host consume the direction first, then acts on its
 * type, then dismisses or finishes if asked. observeViewModelEvent hands three view-model flows to
 * collectOnLifecycle with the STARTED state, and routes each emission to the matching scene
 * callback.
 */
package feature.navigation

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.datastore.collectOnLifecycle
import app.scene.SceneListener
import app.validation.BlockingTaskCountObserver
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The activity is reached through a safe call, so back, result and finish are skipped silently
 * when the fragment has no activity. An ActionDirection uses the fragment's own NavController.
 */
@SuppressLint("QueryPermissionsNeeded")
fun <T> navigate(host: T, navigationDirection: NavigationDirection) where T : Fragment, T : SceneListener {
    // The host may consume the direction itself
    val processed = host.navigate(navigationDirection)
    if (processed) {
        return
    }
    when (navigationDirection) {
        is BackDirection -> {
            host.activity?.onBackPressed()
        }
        is FinishDirection -> {
        }
        is ResultDirection -> host.activity?.setResult(Activity.RESULT_CANCELED, null)
        is ActivityIntentDirection -> host.startActivity(navigationDirection.intent)
        is IntentDirection -> {
            // requireContext throws if the fragment is not attached to a context at this point.
            val pm = host.requireContext().packageManager
            if (navigationDirection.intent.resolveActivity(pm) != null) {
                host.startActivity(navigationDirection.intent)
            } else if (navigationDirection.fallbackIntent?.resolveActivity(pm) != null) {
                host.startActivity(navigationDirection.fallbackIntent)
                // Returning here skips the finish step below, so the fallback path never dismisses
                // or finishes.
                return
            } else {
                Logger.error("ActivityNotFoundException at IntentDirection ${navigationDirection.intent}")
            }
        }
        is ActionDirection -> host.findNavController()
            .navigate(
                navigationDirection.directions.actionId,
                navigationDirection.directions.arguments,
                navigationDirection.navOptions,
            )
    }
    if (navigationDirection.finishActivity) {
        // A fragment shown as a dialog is only dismissed, keeping its activity alive. A
        // DialogFragment with showsDialog false finishes the whole activity like any other
        // fragment.
        if (host is DialogFragment && host.showsDialog) {
            host.dismiss()
        } else {
            host.activity?.finish()
        }
    }
}

/**
 * The observer is named after the scene's class, and it receives the start and finish callbacks
 * that notify the scene.
 */
fun observeViewModelEvent(sceneListener: SceneListener, viewModel: NavigationViewModel, lifecycleOwner: LifecycleOwner) {
    // The blocking-task count is watched here, and the start and finish of blocking tasks are
    // forwarded to the scene.
    val blockingTaskObserver = BlockingTaskCountObserver(sceneListener.javaClass.simpleName, {
        sceneListener.notifyBlockingTaskStart()
    }, {
        sceneListener.notifyBlockingTaskFinish()
    })

    with(viewModel) {
        observeBlockingTaskCount.collectOnLifecycle(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            // Each emitted count goes to the observer, which decides when to call the start or
            // finish callback given above.
            blockingTaskObserver.invoke(it)
        }
        observeMessages.collectOnLifecycle(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            sceneListener.showConfirm(it)
        }

        observeToasts.collectOnLifecycle(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            sceneListener.showMessage(it)
        }
    }

}


/**
 * Collection follows the fragment's own lifecycle, not its view lifecycle, and is cancelled only
 * when the fragment is destroyed.
 */
fun <T> observeViewModelDirection(host: T, viewModel: NavigationViewModel) where T : Fragment, T : SceneListener {
    host.lifecycleScope.launch {
        host.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.observeDirections.collect { navigationDirection ->
                navigate(host, navigationDirection)
            }
        }
    }
}
