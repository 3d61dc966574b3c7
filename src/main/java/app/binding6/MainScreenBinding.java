package app.binding6;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.postdetail.PostDetailContract;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Main screen binding: radio tabs, toolbar, avatar, two text views, a list holder and a web view,
 * plus two nested bindings.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Bindable
    public RecyclerView.e_2 adapter;
    @Bindable
    public PostDetailContract selectedItem;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final AppCompatRadioButton radioQuestions;
    public final CollapsingToolbarLayout toolbar;
    public final RadioGroup tabSection;
    public final CircleImageView avatarView;
    public final FooterLabelsBinding footerBinding;
    public final InboxItemBinding headerBinding;
    public final AppCompatTextView primaryTextView;
    public final AppCompatTextView secondaryTextView;
    public final MainScreenRecyclerView holder;
    public final WebView webView;

    public MainScreenBinding(Object obj, View view,
            AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2,
            AppCompatRadioButton appCompatRadioButton3, CollapsingToolbarLayout collapsingToolbarLayout,
            RadioGroup radioGroup, CircleImageView circleImageView, FooterLabelsBinding footerLabelsBinding,
            InboxItemBinding inboxItemBinding, AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2, MainScreenRecyclerView mainScreenRecyclerView,
            WebView webView) {
        // 5 is the number of local observable slots reserved for the concrete subclass.
        super(obj, view, 5);
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        this.radioQuestions = appCompatRadioButton3;
        this.toolbar = collapsingToolbarLayout;
        this.tabSection = radioGroup;
        this.avatarView = circleImageView;
        this.footerBinding = footerLabelsBinding;
        this.headerBinding = inboxItemBinding;
        this.primaryTextView = appCompatTextView;
        this.secondaryTextView = appCompatTextView2;
        this.holder = mainScreenRecyclerView;
        this.webView = webView;
    }

    public abstract void setAdapter(RecyclerView.e_2 adapter2);
}
