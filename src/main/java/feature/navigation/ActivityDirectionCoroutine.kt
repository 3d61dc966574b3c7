/*
 * Collects navigation directions from a view model on an activity and carries each one out. The
 * activity's own navigate call sees the direction first, and if it reports the direction as
 * processed, nothing else happens. Otherwise the direction's type picks the action, and then the
 * activity finishes if the direction's finishActivity flag is set. Collection runs from CREATED
 * until the activity is destroyed.
 */
package feature.navigation

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import app.scene.SceneListener
import kotlinx.coroutines.launch
import logging.Logger

object ActivityDirectionCoroutine {
    /**
     * When navHostId is null, an ActionDirection causes no navigation, but its finishActivity flag
     * is still honoured afterwards.
     */
    fun <T> observeViewModelDirection(activity: T, viewModel: NavigationViewModel, navHostId: Int? = null) where T : AppCompatActivity, T : SceneListener {
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.observeDirections.collect { navigationDirection ->
                    val processed = activity.navigate(navigationDirection)
                    // A consumed direction skips both the type handling and the finish step.
                    if (processed) {
                        return@collect
                    }
                    // FinishDirection has nothing to do here: its finishActivity is always true,
                    // so the finish step after this when closes the activity.
                    when (navigationDirection) {
                        is BackDirection -> {
                            activity.onBackPressed()
                        }
                        is FinishDirection -> {
                        }
                        is ResultDirection -> activity.setResult(Activity.RESULT_CANCELED, null)
                        is ActivityIntentDirection -> activity.startActivity(navigationDirection.intent)
                        is IntentDirection -> {
                            val pm = activity.getPackageManager()
                            // The primary intent is started only if some activity resolves it.
                            // Otherwise the fallback is tried, and if neither resolves, an error
                            // is only logged and the screen stays open unless finishActivity is
                            // set.
                            if (navigationDirection.intent.resolveActivity(pm) != null) {
                                activity.startActivity(navigationDirection.intent)
                            } else if (navigationDirection.fallbackIntent?.resolveActivity(pm) != null) {
                                activity.startActivity(navigationDirection.fallbackIntent)
                                // Returning here skips the finish step, so launching the fallback
                                // never closes the activity.
                                return@collect
                            } else {
                                Logger.error("ActivityNotFoundException at IntentDirection ${navigationDirection.intent}")
                            }
                        }
                        is ActionDirection -> {
                            if (navHostId != null) {
                                activity
                                    .findNavController(navHostId)
                                    .navigate(
                                        navigationDirection.directions.actionId,
                                        navigationDirection.directions.arguments,
                                        navigationDirection.navOptions,
                                    )
                            }
                        }
                    }
                    // Example: an ActivityIntentDirection built with finish = true starts its
                    // intent, reaches this check and then finishes the activity.
                    if (navigationDirection.finishActivity) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
