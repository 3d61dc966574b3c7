/*
 * Checks the radio button in the registration group that matches the event's participation state.
 */
package app.post.event

import android.widget.RadioButton
import app.binding6.FragmentEventDetailBinding
import app.binding5.ViewCompatBindings.bindVisibility
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.base.model.post.ParticipatedState
import vn.com.solleno.base.model.post.ParticipatedState.Companion.toRegisterAction
import vn.com.solleno.hoya.ui.post.detail.event.DetailEventFragment

/**
 * The group is hidden for a null event. Otherwise the participatedState string is mapped to a
 * register action, and that action's string label becomes the target. Every child is cast to
 * RadioButton, and only the one whose text equals the target is checked. An unknown state or no
 * action leaves all buttons unchecked.
 */
class SetUpRegisterEventLambda(
    private val binding: FragmentEventDetailBinding,
    private val fragment: DetailEventFragment
) { suspend operator fun invoke(event: DetailEvent?) { val menu = binding.groupCount; bindVisibility(menu, event != null); if (event == null) return; val target = ParticipatedState.fromStringConstant(event.participatedState)?.let { it.toRegisterAction()?.let { action -> fragment.getString(action.actionRes) } }; for (i in 0 until menu.childCount) { val button = menu.getChildAt(i) as RadioButton; button.isChecked = button.text == target } } }
