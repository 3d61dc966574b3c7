/*
 * Template for the app's data-bound activities. onCreate runs a fixed order: restore the view
 * model from the intent extras, create the content and bind the model, set up the toolbar, attach
 * the model, then observe its events and directions before onSceneReady. Later lifecycle callbacks
 * go to the same view model. The NavigationHost methods turn the model's requests into dialogs and
 * toasts on this activity.
 */
package ui.base

import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.scene.SceneListener
import dialog.ConfirmDialogFragment
import dialog.LoadingDialogFragment
import feature.navigation.ActivityDirectionCoroutine
import feature.navigation.NavigationDirection
import feature.navigation.NavigationHost
import feature.navigation.NavigationViewModel
import feature.navigation.observeViewModelEvent
import ui.model.ConfirmRequest
import ui.model.TextSource

/**
 * Activity base: sets the content from a data binding, binds the view model to it, hands the view
 * model this activity as its host, and shows what the view model asks for (directions, confirm
 * dialogs, messages, the loading dialog while blocking tasks run).
 */
abstract class BaseActivity<VIEWMODEL : NavigationViewModel> : AppCompatActivity(), NavigationHost, SceneListener {

    /**
     * The loading dialog on screen, or null. Starts are not counted, so the first finish dismisses
     * it.
     */
    private var loadingDialog: DialogFragment? = null

    /**
     * Called again in onResume, onPause and onDestroy, so it must return the same instance each
     * time, or attach and detach would not pair up.
     */
    abstract fun getViewModel(): VIEWMODEL

    /**
     * Creates the content, usually through inflateBinding; null leaves the content to the
     * subclass.
     */
    abstract fun onCreateViewDataBinding(): ViewDataBinding?

    /**
     * Data-binding variable the view model is bound to; -1 binds none.
     */
    open fun getBindingVariable(): Int = -1

    /**
     * Id of the NavHostFragment's container, or null when the activity hosts no navigation.
     */
    open fun getNavHostId(): Int? = null

    /**
     * Id of a Toolbar in the content to use as the action bar; -1 for none.
     */
    open fun getActionBarId(): Int = -1

    /**
     * Drawable shown as the action bar's up indicator; -1 keeps the default.
     */
    open fun getNavigationIconResId(): Int = -1

    /**
     * Called once the content exists and the view model is attached to this activity.
     */
    open fun onSceneReady(savedInstanceState: Bundle?) {}

    /**
     * Sets the layout as the content and returns its binding, which is what
     * onCreateViewDataBinding usually returns.
     */
    fun <T : ViewDataBinding> inflateBinding(@LayoutRes layoutId: Int): T =
        DataBindingUtil.setContentView(this, layoutId)

    /**
     * Null when no nav host id is given or when the fragment at that id is not a NavHostFragment.
     */
    fun navController(): NavController? = getNavHostId()?.let {
        (supportFragmentManager.findFragmentById(it) as? NavHostFragment)?.navController
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun hostResources(): Resources = resources

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // State is restored before onCreated; a missing intent or extras passes null.
        viewModel.restoreState(intent?.extras)
        viewModel.onCreated()
        onCreateViewDataBinding()?.let { binding ->
            if (getBindingVariable() != -1) {
                binding.setVariable(getBindingVariable(), viewModel)
            }
            // Needed so that flows and LiveData used in binding expressions update with this
            // activity's lifecycle.
            binding.lifecycleOwner = this
        }
        // Runs after the content exists, since findViewById searches the content.
        if (getActionBarId() != -1) {
            setSupportActionBar(findViewById<Toolbar>(getActionBarId()))
        }
        // Must come after setSupportActionBar; before that, supportActionBar may be null and the
        // icon would be skipped.
        if (getNavigationIconResId() != -1) {
            supportActionBar?.setHomeAsUpIndicator(getNavigationIconResId())
        }
        viewModel.attachView(this)
        viewModel.onReady()
        // Observing starts only after attach and onReady. The nav host id may be null, for an
        // activity without navigation.
        observeViewModelEvent(this, viewModel, this)
        ActivityDirectionCoroutine.observeViewModelDirection(this, viewModel, getNavHostId())
        onSceneReady(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onResumed()
    }

    override fun onPause() {
        // Forwarded before super, as is detachView in onDestroy.
        getViewModel().onPaused()
        super.onPause()
    }

    override fun onDestroy() {
        getViewModel().detachView(this)
        super.onDestroy()
    }

    /**
     * Answers false for every direction; subclasses can override it.
     */
    override fun navigate(direction: NavigationDirection): Boolean = false

    override fun notifyBlockingTaskStart() {
        if (loadingDialog == null) {
            // A second start while the dialog is showing is ignored.
            loadingDialog = LoadingDialogFragment().also { it.show(supportFragmentManager, TAG_LOADING) }
        }
    }

    override fun notifyBlockingTaskFinish() {
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    override fun showConfirm(request: ConfirmRequest) {
        ConfirmDialogFragment().apply {
            // The request also goes into the arguments, which survive the fragment being
            // recreated; the field does not.
            this.request = request
            arguments = Bundle().apply { putSerializable("REQUEST", request) }
        }.show(supportFragmentManager, TAG_CONFIRM)
    }

    override fun showMessage(message: TextSource) {
        Toast.makeText(this, message.getBy(this), Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val TAG_LOADING = "loading"
        private const val TAG_CONFIRM = "confirm"
    }
}
