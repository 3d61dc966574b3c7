package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.Credential;
import profile.ProfileViewModel2;

/**
 * A Data binding Class
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final CircleImageView avatarView;

    public final AppCompatTextView nameView;

    public final RecyclerView menuList;

    public final LinearLayoutCompat userPanel;

    /**
     * viewModel has no abstract setter; it is set through setVariable with id 35.
     */
    @Bindable
    public ProfileViewModel2 viewModel;

    @Bindable
    public a6.h_2 avatarOptions;

    @Bindable
    public Credential handler;

    public ProfileHeaderBinding(Object component, View view, CircleImageView avatarView, AppCompatTextView nameView, RecyclerView menuList, LinearLayoutCompat userPanel) {
        // One observable slot: ProfileHeaderBindingImpl uses local field 0 for the current user
        // flow.
        super(component, view, 1);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.menuList = menuList;
        this.userPanel = userPanel;
    }

    /**
     * Sets the given data as the source for the avatarOptions
     *
     * @param avatarOptions Data source
     */
    public abstract void setAvatarOptions(a6.h_2 avatarOptions);

    /**
     * Sets the given data as the source for the handler
     *
     * @param handler Data source
     */
    public abstract void setHandler(Credential handler);

}
