/*
 * Binds the event detail layout. The view model's events flow feeds the title and subtitle, its
 * commentText flow goes to the comment input, and the adapter goes to the comment list. Setters
 * and flow callbacks only set dirty bits and request a rebind. executeBindings reads and clears
 * the bits under the lock, re-reads and re-registers the flows whose bits are set, updates the
 * views, and then runs the three included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach the included bindings as well, so those rebind and observe together
 * with this one.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding5.RecyclerViewBindings;
import app.postdetail.PostDetailContract;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import vn.com.solleno.base.model.post.DetailEvent;
import vn.com.solleno.hoya.R;

/**
 * Dirty bits: 0x1 viewInteraction, 0x2 viewModel.events, 0x4 viewModel.commentText, 0x8
 * layoutComment, 0x10 layoutEventInfo, 0x20 adapter, 0x40 viewModel, 0x80 full invalidate. Each
 * mask below is an OR of these bits, e.g. 0xc2 = 0x80|0x40|0x2.
 */
public final class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {
    /**
     * Static tables shared by every instance. mapBindings reads them to place the included
     * bindings and the id-mapped views in the slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        int i = 18;
        // Sized to the 18 slots that are passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(i);
        String[] includes0 = {"layout_add_comment"};
        int[] includes1 = {5};
        int[] includes2 = {R.layout.layout_add_comment};
        // The root (index 0) includes layout_add_comment, which lands at index 5.
        sIncludes.setIncludes(0,  includes0, includes1, includes2);
        final String[] includes3 = {"item_post_interactions", "item_event_detail_info"};
        final int[] includes4 = {6, 7};
        final int[] includes5 = {R.layout.item_post_interactions, R.layout.item_event_detail_info};
        // The view at index 3 includes two layouts, which land at indices 6 and 7.
        sIncludes.setIncludes(3, includes3, includes4, includes5);

        sViewsWithIds = new SparseIntArray();
        // Ids fill indices 8 to 17. Indices 1 to 4 have no id entry and are found by their binding
        // tags.
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.img_cover, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.group_count, 12);
        sViewsWithIds.put(R.id.btn_decline, 13);
        sViewsWithIds.put(R.id.btn_tentative, 14);
        sViewsWithIds.put(R.id.btn_accept, 15);
        sViewsWithIds.put(R.id.webview, 16);
        sViewsWithIds.put(R.id.divider, 17);
    }
    public long mDirtyFlags;
    public final RecyclerView commentList;

    public FragmentEventDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // Slot-to-field mapping: firstRadio is btn_accept (15), secondRadio is btn_decline (13)
        // and thirdRadio is btn_tentative (14). layoutComment comes from layout_add_comment (5),
        // viewInteraction from item_post_interactions (6) and layoutEventInfo from
        // item_event_detail_info (7).
        super(bindingComponent, root,
                (AppCompatRadioButton) binds[15],
                (AppCompatRadioButton) binds[13],
                (AppCompatRadioButton) binds[14],
                (CollapsingToolbarLayout) binds[9],
                (RadioGroup) binds[12],
                (CircleImageView) binds[10],
                (InputFieldBinding) binds[5],
                (ItemToggleBinding) binds[7],
                (AppCompatTextView) binds[1],
                (AppCompatTextView) binds[2],
                (StatsLabelsBinding) binds[6],
                (WebView) binds[16]
        );
        // All bits stay set until invalidateAll, at the end of the constructor, narrows them to
        // 0x80.
        mDirtyFlags = -1L;
        // Marks the included binding as contained by this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.layoutComment);
        setContainedBinding(this.layoutEventInfo);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        ((LinearLayoutCompat) binds[3]).setTag(null);
        // The comment list is slot 4 and lives only in this subclass, unlike the views passed to
        // the base.
        this.commentList = (RecyclerView)binds[4];
        this.commentList.setTag(null);
        setContainedBinding(this.viewInteraction);
        setRootTag(root);
        // Called last, once every field is assigned, because it touches the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-invalidate bit, which every mask in executeBindings includes.
            mDirtyFlags = 128;
        }
        // Included layouts are invalidated too, so a full rebind reaches them.
        this.layoutComment.invalidateAll();
        // Invalidating them marks their flags dirty, and executeBindings then binds them through
        // executeBindingsOn.
        this.viewInteraction.invalidateAll();
        this.layoutEventInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout also counts as pending here.
        if (layoutComment.hasPendingBindings()) {
            return true;
        }
        if (viewInteraction.hasPendingBindings()) {
            return true;
        }
        if (layoutEventInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a bit set while the views are being updated
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass uses one adapter and one view model even
        // if a setter runs meanwhile.
        RecyclerView.Adapter adapter = this.mAdapter;
        String eventDetailEventAddressName = null;
        StateFlow<DetailEvent> viewModelEvents = null;
        DetailEvent eventDetailValue = null;
        String eventDetailName = null;
        PostDetailContract viewModel = this.viewModel;
        MutableStateFlow<String> viewModelCommentText = null;
        String viewModelCommentTextValue = null;

        // 0xc6 is nonzero whenever the events branch or the commentText branch below will run.
        if ((dirtyFlags & 0xc6L) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.events
                    viewModelEvents = viewModel.getEvents();
                }
                // This is called even with null, so a new viewModel drops the listener on the
                // previous events flow. Changes arrive as local field 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEvents);

                if (viewModelEvents != null) {
                    // read viewModel.events.value
                    eventDetailValue = viewModelEvents.getValue();
                }

                // A null view model, flow or value leaves name and address null, and both text
                // views are then set with null.
                if (eventDetailValue != null) {
                    // read viewModel.events.value.name
                    eventDetailName = eventDetailValue.getName();
                    // read viewModel.events.value.eventAddress
                    eventDetailEventAddressName = eventDetailValue.getEventAddress();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commentText
                    viewModelCommentText = viewModel.getCommentText();
                }
                // The same applies to commentText, which is registered under local field 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCommentText);

                if (viewModelCommentText != null) {
                    // read viewModel.commentText.value
                    viewModelCommentTextValue = viewModelCommentText.getValue();
                }
            }
        }
        // Bit 0x40 is in this mask, so a new view model hands its commentText flow, or null, to
        // the nested binding.
        if ((dirtyFlags & 0xc4L) != 0) {
            // layoutComment gets the flow itself, not its current value.
            this.layoutComment.setText(viewModelCommentText);
        }
        // Example: the events flow emits and onFieldChange sets 0x2. This pass then re-reads the
        // value and updates only the title and subtitle, skipping the comment input and the
        // adapter.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, eventDetailName);
            TextViewBindingAdapter.setText(this.subtitleView, eventDetailEventAddressName);
        }
        // The adapter is rebound only on setAdapter (0x20) or a full invalidate (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {
            RecyclerViewBindings.bindAdapter(this.commentList, adapter);
        }
        // Included layouts are bound last, in the same pass as this layout.
        executeBindingsOn(layoutComment);
        executeBindingsOn(viewInteraction);
        executeBindingsOn(layoutEventInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 is the adapter and id 35 is the view model; any other id returns false.
        if (27 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (35 == variableId) {
            // Unlike the adapter, the view model is stored inline. Bit 0x40 lies in both 0xc2 and
            // 0xc4, so the next pass re-reads and re-registers both flows.
            this.viewModel = (PostDetailContract) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            // notifyPropertyChanged(35) tells observers of this binding that the view model
            // changed. The rebind itself comes from requestRebind.
            notifyPropertyChanged(35);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter Adapter) {
        // Bit 0x20 is tested only by the 0xa0 mask, so a new adapter rebinds the list without
        // touching the flows.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that flows bound inside the included layouts use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutComment.setLifecycleOwner(lifecycleOwner);
        this.viewInteraction.setLifecycleOwner(lifecycleOwner);
        this.layoutEventInfo.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelEvents(StateFlow<DetailEvent> ViewModelEvents, int fieldId) {
        // Only field id 0, a change of the whole object, marks the events bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentText(MutableStateFlow<String> ViewModelCommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The three nested-binding callbacks follow the same rule, each setting its own bit: 0x1, 0x8
     * or 0x10.
     */
    private boolean onChangeViewInteraction(StatsLabelsBinding ViewInteraction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutComment(InputFieldBinding LayoutComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEventInfo(ItemToggleBinding LayoutEventInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 viewInteraction, 1 events, 2 commentText, 3 layoutComment, 4
        // layoutEventInfo.
        switch (localFieldId) {
            // Each object is cast to the type registered under its id. An object of a different
            // type throws ClassCastException.
            case 0 :
                return onChangeViewInteraction((StatsLabelsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEvents((StateFlow<DetailEvent>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentText((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onChangeLayoutComment((InputFieldBinding) object, fieldId);
            case 4 :
                return onChangeLayoutEventInfo((ItemToggleBinding) object, fieldId);
        }
        // Unknown local ids report no change, so no rebind follows.
        return false;
    }
}
