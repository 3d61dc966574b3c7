/*
 * Event detail binding base. The subclass maps the layout and passes every view and nested binding
 * to the constructor, which keeps them as final fields. The adapter is read here but written only
 * through the abstract setAdapter, so the subclass can mark it dirty and request a rebind.
 * viewModel is declared here but assigned by the subclass.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * Event detail screen binding: radio tabs, toolbar, avatar, two text views, a list holder and a web
 * view, plus two nested bindings.
 */
public abstract class FragmentEventDetailBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    /**
     * Null until setAdapter is called. getAdapter returns whatever it currently holds.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected PostDetailContract viewModel;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final AppCompatRadioButton thirdRadio;
    public final CollapsingToolbarLayout toolbar;
    public final RadioGroup groupCount;
    public final CircleImageView imgCover;
    public final ItemToggleBinding layoutEventInfo;
    public final InputFieldBinding layoutComment;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final StatsLabelsBinding viewInteraction;
    public final WebView webview;

    /**
     * The parameter order differs from the field order: the InputFieldBinding comes before the
     * ItemToggleBinding, and they become layoutComment and layoutEventInfo. Casting slots in a
     * different order in a subclass would fail with ClassCastException.
     */
    public FragmentEventDetailBinding(Object obj, View view,
            AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2,
            AppCompatRadioButton appCompatRadioButton3, CollapsingToolbarLayout collapsingToolbarLayout,
            RadioGroup radioGroup, CircleImageView circleImageView, InputFieldBinding inputFieldBinding,
            ItemToggleBinding itemToggleBinding, AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2, StatsLabelsBinding statsLabelsBinding,
            WebView webview) {
        // 5 is the number of local observable slots reserved for the concrete subclass.
        super(obj, view, 5);
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        this.thirdRadio = appCompatRadioButton3;
        this.toolbar = collapsingToolbarLayout;
        this.groupCount = radioGroup;
        this.imgCover = circleImageView;
        this.layoutEventInfo = itemToggleBinding;
        this.layoutComment = inputFieldBinding;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.viewInteraction = statsLabelsBinding;
        this.webview = webview;
    }

    /** The comment list's adapter (the layout's recyclerAdapter variable). */
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * In FragmentEventDetailBindingImpl this stores mAdapter, sets bit 0x20 and requests a rebind,
     * which rebinds the comment list's adapter.
     */
    public abstract void setAdapter(RecyclerView.Adapter adapter2);

    /** Inflates fragment_event_detail and returns its binding (what the generated class offers). */
    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding is the concrete subclass for fragment_event_detail. A layout mapped
        // to another type fails the cast with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, root, attachToRoot);
    }
}
