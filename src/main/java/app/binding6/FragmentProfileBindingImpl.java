/*
 * Implements the profile screen binding. It finds the layout's views into fifteen slots, tracks
 * pending changes as bits in mDirtyFlags, and in executeBindings updates only the views whose bits
 * are set. The setters and setVariable set bits 0x2, 0x4, 0x8 and 0x10. onFieldChange sets 0x1
 * when the observed profile flow emits, and invalidateAll sets 0x20 for a full pass. Each pass
 * reads the view model's profile flow and registers it for change callbacks. It then loads the
 * avatar with the current options and credential and sets the name, job, email, phone and language
 * views. Full passes also attach the two click listeners, whose clicks return to onClick and call
 * the view model.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.coroutines.flow.StateFlow;

import vn.com.solleno.hoya.R;
import vn.com.solleno.hoya.model.data.LanguageModel;

import app.network.Credential;
import app.profile.ProfileData;
import app.profile.ProfileView;
import callback.ClickListener;
import image.ImageBindingKt;
import com.bumptech.glide.request.RequestOptions;
import ui.model.TextSource;

/**
 * Binds profile data from a ProfileView, one LanguageModel entry and two clickable options. Clicks
 * come back through onClick as a ClickListener.Listener.
 */
public final class FragmentProfileBindingImpl extends FragmentProfileBinding implements ClickListener.Listener {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views with an id but no binding expression, mapped to bindings slots 11 to 14. Slots 0 to 10
    // hold the root and the expression-bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 11);
    sViewsWithIds.put(R.id.view_info, 12);
    sViewsWithIds.put(R.id.card_language, 13);
    sViewsWithIds.put(R.id.img_dropdown, 14);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLanguageName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textJobTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textChangePassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLogOut;

  // listeners
  public final ClickListener mCallback1;

  /**
   * Sends source id 2 to onClick, which calls logOut, and is attached to textLogOut only on full
   * passes. mCallback1 does the same with id 1, changePassword and textChangePassword.
   */
  public final ClickListener mCallback2;

  // state
  public long mDirtyFlags = -1L;

  /**
   * Passes null for includes because this layout nests no bindings.
   */
  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 15 slots, indices 0 to 14. The count must cover the highest slot used, 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  /**
   * Slot indices follow mapBindings: 0 is the FrameLayout root, and 4 to 10 hold the text views
   * this class declares.
   */
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These indices follow the layout's slot numbering: 13 is the card, 2 the avatar, 1 the
    // background, 9 the language icon and 3 the profile name.
    super(bindingComponent, root, (MaterialCardView) bindings[13], (CircleImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[3]);
    // The tags served only to find these views, so they are cleared once the references are
    // stored.
    this.avatar.setTag(null);
    this.background.setTag(null);
    this.mboundView9.setTag(null);
    this.textProfileName.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.textLanguageName = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.textLanguageName.setTag(null);
    this.textJobTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.textJobTitle.setTag(null);
    this.textEmail = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.textEmail.setTag(null);
    this.textPhone = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.textPhone.setTag(null);
    this.textChangePassword = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.textChangePassword.setTag(null);
    this.textLogOut = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.textLogOut.setTag(null);
    // Stores this binding on the root view so the binding can be found from that view.
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    // Both listeners exist before invalidateAll below, because the full pass it triggers is the
    // only place they are attached.
    mCallback1 = new ClickListener(this, 1);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed. It is the profile StateFlow registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        // The cast matches what executeBindings registers on slot 0, a StateFlow<ProfileData>.
        return onChangeStateValue((StateFlow<?>) object, fieldId);
    }
    // Other ids report no change, so no rebind follows.
    return false;
  }

  // local field 0 is the profile flow of the view model
  private boolean onChangeStateValue(StateFlow<?> stateValue, int fieldId) {
    // Field id 0 means the flow's value changed. Bit 0x1 makes the next pass re-read the profile,
    // and returning true requests a rebind.
    if (fieldId == 0) {
      // This is the lock executeBindings uses when it copies and clears the bits.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids: 15 avatar options, 35 profile VM, 21 language, 14 credential. Any other id
    // returns false so the caller knows it was not handled.
    if (15 == variableId) {
      // Example: with only 0x2 set, 0x2 & 0x37 = 0x2, so the avatar reloads. But 0x2 & 0x25 = 0
      // and 0x2 & 0x28 = 0, so the texts and language stay as they are.
      setAvatarOptions((RequestOptions) variable);
    }
    else if (35 == variableId) {
      // Assigned inline with no setter. Bit 0x4 marks the VM dirty, which also re-registers the
      // profile flow.
      this.mProfileVM = (ProfileView) variable;
      // Setting 0x4 makes the next pass call getUiState again and re-register slot 0, so the
      // previous view model's flow stops reporting.
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
    }
    else if (21 == variableId) {
      // 0x8 matches only the 0x28 mask, so a language change never reloads the avatar.
      setLanguage((LanguageModel) variable);
    }
    else if (14 == variableId) {
      // 0x10 matches only 0x37, which reloads the avatar with the new credential.
      setCredential((Credential) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCredential(@Nullable Credential credential) {
    this.mCredential = credential;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void setAvatarOptions(@Nullable RequestOptions avatarOptions) {
    this.mAvatarOptions = avatarOptions;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final void setLanguage(@Nullable LanguageModel Language) {
    this.mLanguage = Language;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so bits set by another thread during this
      // pass survive to the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals so every branch of this pass sees the same values.
    RequestOptions avatarOptions = mAvatarOptions;
    ProfileView profileVM = mProfileVM;
    LanguageModel languageModel = mLanguage;

    String profileVMPhone = null;
    // 0 is what setSrc receives when the language is null.
    int languageModelIcon = 0;
    Credential credential = mCredential;
    String profileVMAvatar = null;
    String profileVMgetValueEmail = null;
    String profileVMgetValueName = null;
    TextSource languageModelName = null;
    StateFlow<ProfileData> profileVMProfileFlow = null;
    String profileVMgetValueJobTitle = null;
    ProfileData profileVMgetValue = null;
    // 0x37 is 0x1 flow, 0x2 options, 0x4 VM, 0x10 credential and 0x20 full pass. All of them feed
    // the avatar, so the flow value is read for any of them.
    if ((dirtyFlags & 0x37L) != 0) {
      // read profileVM
      if(profileVM != null) {
        // read profileVM.profileFlow
        profileVMProfileFlow = profileVM.getUiState();
      }
      // Registers the observer on local field 0. A null VM or flow passes null and drops the
      // previous registration.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, profileVMProfileFlow);


      // getValue reads the current value without collecting, and later emissions arrive only
      // through the registration above.
      if (profileVMProfileFlow != null) {
        // read profileVM.profileFlow.value
        profileVMgetValue = profileVMProfileFlow.getValue();
      }


      // 0x25 is 0x1, 0x4 or 0x20. The texts depend only on the profile value, not on image options
      // or credential.
      if ((dirtyFlags & 0x25L) != 0) {
        // A null profile value leaves all four texts null, so the labels are cleared.
        if(profileVMgetValue != null) {
          // read profileVM.profileFlow.value.phone
          profileVMPhone = profileVMgetValue.getPhoneNumber();
          // read profileVM.profileFlow.value.email
          profileVMgetValueEmail = profileVMgetValue.getEmail();
          // read profileVM.profileFlow.value.name
          profileVMgetValueName = profileVMgetValue.getName();
          // read profileVM.profileFlow.value.jobTitle
          profileVMgetValueJobTitle = profileVMgetValue.getJob();
        }
      }
      // Read outside the 0x25 check because the avatar block also runs for options and credential
      // changes. A credential-only pass (0x10) still needs the URL.
      if (profileVMgetValue != null) {
        // read profileVM.profileFlow.value.avatar
        profileVMAvatar = profileVMgetValue.getAvatarUrl();
      }
    }
    // 0x28 is a language change or a full pass.
    if ((dirtyFlags & 0x28L) != 0) {



      // With a null language the icon stays 0 and the name null, so both views are cleared.
      if (languageModel != null) {
        // read language.icon
        languageModelIcon = languageModel.getIcon();
        // read language.name
        languageModelName = languageModel.getName();
      }
    }
    // This uses the same mask as the read block above, so profileVMAvatar is current whenever the
    // avatar is loaded.
    if ((dirtyFlags & 0x37L) != 0) {

      // Reloaded whenever options or credential change too, since both are passed to the loader.
      ImageBindingKt.loadImageWithAuth(this.avatar, profileVMAvatar, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_avatar_placeholder), avatarOptions, credential);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      // No source is bound here, so the background always shows the fixed drawable. It is
      // reapplied together with the profile texts.
      ImageBindingKt.loadImageWithAuth(this.background, null, AppCompatResources.getDrawable(this.background.getContext(), R.drawable.img_background), null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProfileName, profileVMgetValueName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textJobTitle, profileVMgetValueJobTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, profileVMgetValueEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, profileVMPhone);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      ImageBindingKt.setSrc(this.mboundView9, languageModelIcon);
      ui.model.ImageTextBindingsKt.setText(this.textLanguageName, languageModelName);
    }
    // Only invalidateAll sets 0x20, so click listeners are attached on full passes and not on each
    // change.
    if ((dirtyFlags & 0x20L) != 0) {

      // Each ClickListener forwards its source id and the clicked view to onClick.
      app.datastore.ClickBindingsKt.setOnSafeClick(this.textChangePassword, mCallback1);
      app.datastore.ClickBindingsKt.setOnSafeClick(this.textLogOut, mCallback2);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is due, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
      // With no bits left after a pass, the binding reports nothing pending.
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of OR-ing. 0x20 alone suffices because every mask in
      // executeBindings includes it.
      mDirtyFlags = 0x20L;
    }
    // Schedules the pass; executeBindings reads the bits set above when it runs.
    requestRebind();
  }

  // callback impls
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // mProfileVM is read at click time. With no VM set, neither click does anything.
    switch(sourceId) {
      // Source id 1 comes from mCallback1 on textChangePassword.
      case 1: {
        // profileVM
        ProfileView profileVM = mProfileVM;
        // profileVM != null
        boolean profileVMJavaLangObjectNull = false;



        // The null check repeats on every click because setVariable can replace mProfileVM at any
        // time.
        profileVMJavaLangObjectNull = (profileVM) != (null);
        if (profileVMJavaLangObjectNull) {



          profileVM.changePassword();
        }
        break;
      }
      // Source id 2 comes from mCallback2 on textLogOut.
      case 2: {
        // profileVM
        ProfileView profileVM = mProfileVM;
        // profileVM != null
        boolean profileVMJavaLangObjectNull = false;



        profileVMJavaLangObjectNull = (profileVM) != (null);
        if (profileVMJavaLangObjectNull) {



          profileVM.logOut();
        }
        break;
      }
    }
  }
}
