/*
 * Declares the profile screen binding's view fields and four bindable variables, with abstract
 * setters for three of them. The subclass supplies the views from the layout and implements those
 * setters, each of which flags its part of the screen for the next pass. inflate goes through
 * DataBindingUtil and returns the binding registered for fragment_profile.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.Credential;
import app.profile.ProfileView;
import vn.com.solleno.hoya.R;
import vn.com.solleno.hoya.model.data.LanguageModel;

/**
 * Base of the fragment_profile binding (FragmentProfileBindingImpl): the profile header, the language
 * card and the variables vm (35), imgOptions (15), languageModel (21) and imgAuthentication (14).
 * The profile flow is observed in one slot.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView background;

  /**
   * Image view that the subclass fills with the language icon.
   */
  @NonNull
  public final AppCompatImageView mboundView9;

  @NonNull
  public final AppCompatTextView textProfileName;

  /**
   * No setter is declared for it. The subclass stores it from setVariable under id 35 and reads it
   * again at click time.
   */
  @Bindable
  protected ProfileView mProfileVM;

  @Bindable
  protected RequestOptions mAvatarOptions;

  @Bindable
  protected LanguageModel mLanguage;

  @Bindable
  protected Credential mCredential;

  protected FragmentProfileBinding(Object bindingComponent, View root, MaterialCardView cardLanguage,
      CircleImageView avatar, AppCompatImageView background, AppCompatImageView mboundView9,
      AppCompatTextView textProfileName) {
    // The 1 allows exactly local field 0, and the subclass's onFieldChange handles no other id.
    super(bindingComponent, root, 1);
    this.cardLanguage = cardLanguage;
    this.avatar = avatar;
    this.background = background;
    this.mboundView9 = mboundView9;
    this.textProfileName = textProfileName;
  }

  /** The credential the avatar request is sent with (imgAuthentication). */
  public abstract void setCredential(@Nullable Credential credential);

  /** The Glide options of the avatar request (imgOptions). */
  public abstract void setAvatarOptions(@Nullable RequestOptions avatarOptions);

  /**
   * The subclass stores and flags it. A null language clears the icon and the language name on the
   * next pass.
   */
  public abstract void setLanguage(@Nullable LanguageModel language);

  /**
   * The getters return the last value set, or null until a setter or setVariable has run.
   */
  @Nullable
  public LanguageModel getLanguage() {
    return mLanguage;
  }

  @Nullable
  public Credential getCredential() {
    return mCredential;
  }

  @Nullable
  public RequestOptions getAvatarOptions() {
    return mAvatarOptions;
  }

  /** Inflates fragment_profile and returns its binding (what the generated class offers). */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
  }
}
