/*
 * Shows the profile screen from the current credential and lets the user pick a display language
 * from a popup attached to the language card. The binding is built once in
 * onCreateViewDataBinding. It gets the credential value, the shared avatar load options and the
 * resolved language. A click on the card opens a popup that lists allSupportedLanguages. Item
 * clicks go through ItemClickDelegate to a LanguagePopupHandler, which holds the popup window, the
 * current selection and a LanguageSwitcher.
 */
package vn.com.solleno.hoya.ui.profile

import adapter.ItemClickDelegate
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import auth.AuthController
import app.binding3.PopupActionMenuBinding
import app.binding6.FragmentProfileBinding
import app.datastore.DimensionProvider
import app.datastore.setOnSafeClick
import app.settings.LanguageSettingManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import fragment.LanguageSwitcher
import hilt.HiltBaseFragment
import app.language.LanguageAdapter
import app.language.LanguagePopupHandler
import app.profile.ProfileView
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.model.data.LanguageModel
import vn.com.solleno.hoya.model.data.allSupportedLanguages
import vn.com.solleno.hoya.model.data.languageModelById
import vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : HiltBaseFragment<ProfileView>() {

    override val viewModel: ProfileView by viewModels<ProfileViewModel>()

    @Inject
    lateinit var credentialManager: AuthController

    @Inject
    lateinit var settingManager: LanguageSettingManager

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, and
     * dontAnimate shows the avatar without a transition; built once per fragment.
     */
    private val avatarOptions: RequestOptions by lazy {
        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).dontAnimate()
    }

    /**
     * Resolution order: a saved, non-empty code that languageModelById recognises; otherwise the
     * default locale tag, such as "vi-VN"; otherwise the first supported language. An unknown
     * saved code falls through too, because the null from the let reaches the elvis. Being lazy,
     * the result is fixed for this fragment instance.
     */
    private val selectedLanguage: LanguageModel by lazy {
        settingManager.languageCode.takeIf { it.isNotEmpty() }?.let {
            languageModelById(it)
        } ?: let {
            val languageTag = Locale.getDefault().toLanguageTag()
            languageModelById(languageTag)
                ?: allSupportedLanguages.first()
        }
    }


    // data-binding variable id of the view model
    override fun getBindingVariable() = 35

    override fun onCreateViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Takes the credential's value at inflation time only, so the binding does not follow
        // later changes to it.
        binding.credential = credentialManager.credential.value
        binding.avatarOptions = avatarOptions
        binding.language = selectedLanguage
        binding.cardLanguage.setOnSafeClick { anchorView ->
            showLanguageSelectionDialog(anchorView)
        }
        return binding
    }

    private fun showLanguageSelectionDialog(anchorView: View) {
        val selectedLanguage = this.selectedLanguage
        val languageSwitcher = LanguageSwitcher(
            fragment = this@ProfileFragment,
            settingManager = settingManager,
        )
        val languages = allSupportedLanguages
        // With no languages there is nothing to choose, so no popup is built.
        if (languages.isEmpty()) {
            return
        }
        val popupInflater = LayoutInflater.from(anchorView.context)
        val popupViewBinding: PopupActionMenuBinding =
            DataBindingUtil.inflate(popupInflater, R.layout.popup_action_menu, null, false)

        // Matches the anchor's width and wraps its height; focusable is true, so the popup takes
        // focus while open.
        val popupWindow = PopupWindow(
            popupViewBinding.root,
            anchorView.width,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // A transparent background leaves only the popup layout's own drawing visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recyclerView = popupViewBinding.recyclerView
        // The adapter is given the current selection alongside the list it shows.
        val languageAdapter = LanguageAdapter(selectedLanguage)
        val mutableList = languageAdapter.items
        // Clearing first keeps the adapter's list exactly equal to the supported languages.
        mutableList.clear()
        if (languages.isNotEmpty()) {
            mutableList.addAll(languages)
        }
        languageAdapter.listener = ItemClickDelegate(
            LanguagePopupHandler(
                popupWindow,
                selectedLanguage = selectedLanguage,
                languageSwitcher,
            )
        )
        recyclerView.adapter = languageAdapter

        // Filled with window coordinates: index 0 is x and index 1 is y of the anchor's top-left
        // corner.
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        recyclerView.adapter?.notifyDataSetChanged()
        // The popup height is not known before it is shown, so the content is measured with no
        // limits to get its full height.
        popupViewBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // For example, anchor top y = 1200, popup height 400 and space_medium 16 px give a popup
        // top of 784, so the popup's bottom sits 16 px above the anchor.
        val popupHeight = popupViewBinding.root.measuredHeight

        // place the popup above the anchor, separated by a medium space
        popupWindow.showAtLocation(
            anchorView, Gravity.NO_GRAVITY,
            location[0], location[1] - popupHeight - DimensionProvider.dimenPixelSize(
                R.dimen.space_medium
            )
        )

    }
}
