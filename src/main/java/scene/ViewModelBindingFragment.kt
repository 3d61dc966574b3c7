/*
 * The view model follows the fragment lifecycle in a fixed order: restoreState and onCreated in
 * onCreate, then attachView and onReady once the view exists. onResumed and onPaused bracket
 * visibility, and detachView and onDestroyView run as the view goes. onCreateView takes the first
 * view source available: a binding from onCreateViewDataBinding, else a layout inflated from
 * getLayoutId, else a ComposeView rendering renderContent. All blocking tasks share the single
 * loading dialog held in loadingDialog.
 */
package scene

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import app.scene.SceneListener
import feature.navigation.NavigationDirection
import feature.navigation.NavigationHost
import feature.navigation.NavigationViewModel
import feature.navigation.observeViewModelDirection
import feature.navigation.observeViewModelEvent
import ui.model.ConfirmRequest
import ui.model.TextSource

/**
 * Screen base: builds the view (a data binding, a layout or Compose content), binds the view model
 * to it, hands the view model this screen as its host, and shows what the view model asks for
 * (directions, confirm dialogs, messages, the loading dialog while blocking tasks run).
 *
 * It is a DialogFragment so that dialog destinations share it; added to a container, it is a
 * plain fragment.
 */
abstract class ViewModelBindingFragment<VIEWMODEL : NavigationViewModel> : DialogFragment(),
    NavigationHost, SceneListener {

    abstract val viewModel: VIEWMODEL

    /**
     * Lets overlapping start notifications show one dialog and lets finish dismiss it; null when
     * none is shown.
     */
    private var loadingDialog: DialogFragment? = null

    /**
     * Data-binding variable the view model is bound to; -1 binds none.
     */
    open fun getBindingVariable(): Int = -1

    /**
     * Layout inflated when onCreateViewDataBinding returns null; -1 for none.
     */
    open fun getLayoutId(): Int = -1

    open fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    /**
     * Content of a Compose screen, shown when the screen gives neither a binding nor a layout.
     */
    @Composable
    open fun renderContent(viewModel: NavigationViewModel) {
    }

    /**
     * Called once the view exists and the view model is attached to it.
     */
    open fun onSceneReady(savedInstanceState: Bundle?) {}

    abstract fun createConfirmDialog(confirmRequest: ConfirmRequest): DialogFragment

    abstract fun createLoadingDialog(): DialogFragment

    /**
     * Call before the dialog is created, such as from onCreate, since setStyle has no effect on a
     * dialog that already exists.
     */
    fun setDialogTheme(@StyleRes theme: Int) = setStyle(STYLE_NORMAL, theme)

    /**
     * The view's lifecycle, so observers stop with the view; reading it while no view exists
     * throws.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun hostResources(): Resources = resources

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.restoreState(arguments)
        viewModel.onCreated()
        observeViewModelDirection(this, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = onCreateViewDataBinding(inflater, container)
            ?: getLayoutId().takeIf { it != -1 }?.let { DataBindingUtil.inflate<ViewDataBinding>(inflater, it, container, false) }
            ?: return ComposeView(inflater.context).apply {
                // Compose path: the early return skips the binding variable and lifecycle owner,
                // and the composition is disposed when the view's lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { renderContent(viewModel) }
            }
        if (getBindingVariable() != -1) {
            binding.setVariable(getBindingVariable(), viewModel)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view exists; onSceneReady comes last, so a subclass sees the view
        // model already attached and ready.
        viewModel.attachView(this)
        viewModel.onReady()
        observeViewModelEvent(this, viewModel, viewLifecycleOwner)
        onSceneReady(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onPause() {
        // The view model hears of the pause before the fragment's own onPause, mirroring onResume,
        // where it hears after.
        viewModel.onPaused()
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel.detachView(this)
        viewModel.onDestroyView()
        // Dismisses a loading dialog still up when the view goes, so it does not outlive its
        // screen.
        notifyBlockingTaskFinish()
        super.onDestroyView()
    }

    override fun navigate(direction: NavigationDirection): Boolean = false

    override fun notifyBlockingTaskStart() {
        // No count is kept: repeated starts reuse the dialog already shown, and one finish
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog().also { it.show(childFragmentManager, TAG_LOADING) }
        }
    }

    override fun notifyBlockingTaskFinish() {
        // dismissAllowingStateLoss, since a finish can come after state is saved, as from
        // onDestroyView, when dismiss would throw.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    override fun showConfirm(request: ConfirmRequest) {
        createConfirmDialog(request).show(childFragmentManager, TAG_CONFIRM)
    }

    override fun showMessage(message: TextSource) {
        Toast.makeText(requireContext(), message.getBy(requireContext()), Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val TAG_LOADING = "loading"
        private const val TAG_CONFIRM = "confirm"
    }
}
