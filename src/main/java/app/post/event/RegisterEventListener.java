/*
 * Turns a radio-group selection in the event detail binding into a registration choice sent to the
 * view model. The checked id maps to ACCEPT, DECLINE or TENTATIVE when it matches the first,
 * second or third radio button. Any other id, such as -1 after the group is cleared, passes null
 * to registerAction.
 */
package app.post.event;

import android.widget.RadioGroup;

import app.binding6.FragmentEventDetailBinding;
import app.postdetail.PostDetailContract;

import kotlin.jvm.internal.Intrinsics;

import vn.com.solleno.base.model.post.RegisterAction;
import vn.com.solleno.hoya.ui.post.detail.event.DetailEventFragment;

public final class RegisterEventListener implements RadioGroup.OnCheckedChangeListener {
    public final FragmentEventDetailBinding binding;
    public final PostDetailContract viewModel;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        FragmentEventDetailBinding eventDetailBinding = this.binding;
        PostDetailContract postDetailContract = this.viewModel;
        // Throws if the constructor was given a null binding or view model.
        Intrinsics.checkNotNullParameter(eventDetailBinding, "$this_setUpRegisterEvent");
        Intrinsics.checkNotNullParameter(postDetailContract, "$viewModel");
        postDetailContract.registerAction(i == eventDetailBinding.firstRadio.getId() ? RegisterAction.ACCEPT : i == eventDetailBinding.secondRadio.getId() ? RegisterAction.DECLINE : i == eventDetailBinding.thirdRadio.getId() ? RegisterAction.TENTATIVE : null);
    }

    public RegisterEventListener(FragmentEventDetailBinding eventDetailBinding, PostDetailContract postDetailContract) {
        this.binding = eventDetailBinding;
        this.viewModel = postDetailContract;
    }
}
