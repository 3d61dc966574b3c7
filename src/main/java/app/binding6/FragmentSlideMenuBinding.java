/*
 * Declares the views and bindable inputs of the slide-menu layout: an avatar image, a name text, a
 * menu list and a user row, plus a view model, avatar request options and a credential. The view
 * fields are fixed in the constructor, while the protected inputs are written by the implementing
 * class's setters and read by its executeBindings. inflate goes through DataBindingUtil, which
 * creates the concrete binding for the layout id.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.Credential;
import com.bumptech.glide.request.RequestOptions;
import slidemenu.SlideMenuView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * A Data binding Class
 */
public abstract class FragmentSlideMenuBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final CircleImageView avatarView;

    public final AppCompatTextView nameView;

    public final RecyclerView menuList;

    public final LinearLayoutCompat viewUser;

    /**
     * viewModel has no abstract setter; it is set through setVariable with id 35.
     */
    @Bindable
    protected SlideMenuView mViewModel;

    @Bindable
    protected RequestOptions mAvatarOptions;

    @Bindable
    protected Credential mCredential;

    public FragmentSlideMenuBinding(Object component, View view, CircleImageView avatarView, AppCompatTextView nameView, RecyclerView menuList, LinearLayoutCompat viewUser) {
        // One observable slot: FragmentSlideMenuBindingImpl uses local field 0 for the current user
        // flow.
        super(component, view, 1);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.menuList = menuList;
        this.viewUser = viewUser;
    }

    /**
     * Sets the given data as the source for the avatarOptions
     *
     * @param avatarOptions Data source
     */
    public RequestOptions getAvatarOptions() {
        // Returns the last value stored by setAvatarOptions, or by setVariable with id 15; it is
        // null until one is set.
        return mAvatarOptions;
    }

    public abstract void setAvatarOptions(RequestOptions avatarOptions);

    /**
     * Sets the given data as the source for the credential
     *
     * @param credential Data source
     */
    public Credential getCredential() {
        // Returns the last value stored by setCredential, or by setVariable with id 14; it is null
        // until one is set.
        return mCredential;
    }

    public abstract void setCredential(Credential credential);

    /** Inflates fragment_slide_menu and returns its binding (what the generated class offers). */
    @NonNull
    public static FragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_slide_menu, root, attachToRoot);
    }
}
