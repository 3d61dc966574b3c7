/*
 * Puts the signed-in user's name and avatar on the slide menu. The view model's user flow is
 * registered in observable slot 0, so each new user value comes back through onFieldChange as bit
 * 0x1. The setters for the options, the credential and the view model set their own bits, and each
 * requests a rebind. executeBindings takes and clears the bits under the lock, reads the current
 * user from the flow, and uses the masks to decide whether to reload the avatar, reset the name,
 * or both.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.Credential;
import image.ImageBindingKt;
import com.bumptech.glide.request.RequestOptions;
import kotlinx.coroutines.flow.StateFlow;
import slidemenu.SlideMenuView;

import vn.com.solleno.base.model.user.AuthenticationModel;
import vn.com.solleno.hoya.R;

/**
 * Dirty bits: 0x1 currentUser flow, 0x2 avatarOptions, 0x4 credential, 0x8 viewModel, 0x10 full
 * invalidate. 0x1f means any of them.
 */
public final class FragmentSlideMenuBindingImpl extends FragmentSlideMenuBinding {

    /**
     * Views without binding expressions, found by id. Each value is that view's slot in the binds
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.rec_menu_item, 4);
        sViewsWithIds.put(R.id.view_user, 5);
        sViewsWithIds.put(R.id.img_expand, 6);
    }

    /**
     * Guarded by the object lock. Setters OR bits in, invalidateAll assigns 16, and
     * executeBindings clears it.
     */
    public long mDirtyFlags;

    public FragmentSlideMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 7 covers the root (0), avatar (1), name (2) and the four mapped ids 3
        // to 6.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSlideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // Slots 1, 2, 4 and 5 go to the base fields. Slots 3 and 6 are mapped but kept in no
        // field.
        super(bindingComponent, root,
                (CircleImageView) binds[1],
                (AppCompatTextView) binds[2],
                (RecyclerView) binds[4],
                (LinearLayoutCompat) binds[5]
        );
        // All bits are set until invalidateAll replaces them with 0x10.
        mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        ((NestedScrollView) binds[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all the data
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: 0x10 alone already passes both the 0x1f and
            // the 0x19 masks.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Executes the bindings in a batch
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RequestOptions avatarOptions = this.mAvatarOptions;
        Credential credential = this.mCredential;
        String viewModelCurrentUserAvatar = null;
        // Inputs are read once into locals. A setter call during this pass sets a new bit and
        // leads to another pass.
        SlideMenuView viewModel = this.mViewModel;
        String viewModelCurrentUserName = null;
        StateFlow<AuthenticationModel> viewModelCurrentUser = null;
        AuthenticationModel viewModelCurrentUserValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // With no view model, the flow stays null and both the name and the avatar source
                // stay null.
                if (viewModel != null) {
                    // read viewModel.currentUser
                    viewModelCurrentUser = viewModel.getUser();
                }
            // A null flow drops the previous registration. Updates come back as local field 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentUser);

                if (viewModelCurrentUser != null) {
                    // read viewModel.currentUser.value
                    viewModelCurrentUserValue = viewModelCurrentUser.getValue();
                }

                if (viewModelCurrentUserValue != null) {
                    // The name is read only when the viewModel, its user or a full invalidate
                    // changed (0x19). Changes to the options or the credential skip it.
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.currentUser.value.name
                        viewModelCurrentUserName = viewModelCurrentUserValue.getName();
                    }
                    // read viewModel.currentUser.value.avatar
                    viewModelCurrentUserAvatar = viewModelCurrentUserValue.getAvatar();
                }
        }
        // The avatar reloads on any dirty bit. For example, setCredential sets 0x4: 0x4 & 0x1f is
        // nonzero, so the avatar reloads, while 0x4 & 0x19 is 0, so the name text is left alone.
        // With no user value, the avatar gets a null source along with the placeholder drawable.
        if ((dirtyFlags & 0x1fL) != 0) {
            ImageBindingKt.loadImageWithAuth(this.avatarView, viewModelCurrentUserAvatar, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_avatar_placeholder), avatarOptions, credential);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelCurrentUserName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids: 15 avatarOptions, 14 credential, 35 viewModel; any other id returns false.
        if (15 == variableId) {
            setAvatarOptions((RequestOptions) variable);
        } else if (14 == variableId) {
            setCredential((Credential) variable);
        } else if (35 == variableId) {
            // The view model has no setter of its own, so this branch sets bit 0x8, notifies id 35
            // and requests the rebind inline.
            this.mViewModel = (SlideMenuView) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the given data as the source for the avatarOptions
     *
     * @param AvatarOptions Data source
     */
    @Override
    public void setAvatarOptions(RequestOptions AvatarOptions) {
        // Bit 0x2 passes only the 0x1f mask, so new options reload the avatar but leave the name
        // text alone.
        this.mAvatarOptions = AvatarOptions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Sets the given data as the source for the credential
     *
     * @param credential Data source
     */
    @Override
    public void setCredential(Credential credential) {
        this.mCredential = credential;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies under id 14, the same id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    private boolean onChangeViewModelCurrentUser(StateFlow<AuthenticationModel> ViewModelCurrentUser, int fieldId) {
        // Only field id 0, a whole-value change of the flow, marks the user dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUser((StateFlow<AuthenticationModel>) object, fieldId);
        }
        return false;
    }
}
