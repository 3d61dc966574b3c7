/*
 * Implements the post-detail binding. It maps the inflated layout's views and two included layouts
 * into fixed slots and keeps a bit set of what changed, so each pass rewrites only the views those
 * bits reach. Variables arrive through setVariable or setAdapter, each of which sets a bit and
 * requests a rebind. Changes in the view model's post and comment StateFlows arrive through
 * onFieldChange once executeBindings has registered them on local fields 1 and 2. executeBindings
 * copies and clears the bits under the object lock, then writes the title, subtitle and comment
 * list adapter, passes the comment flow to the add-comment child, and runs both children. Every
 * access to dirtyFlags takes the same lock.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import postdetail.PostDetailViewModel;
import app.binding5.RecyclerViewBindings;
import vn.com.solleno.base.model.post.DetailNews;
import vn.com.solleno.hoya.R;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FragmentNewsDetailsBindingImpl extends FragmentNewsDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 to 4 tagged views, 5 and 6 the included bindings, 7 to
        // 14 views by id; mapBindings gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The add-comment include lives under slot 0, the root, and its binding lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_add_comment"},
            new int[] {5},
            new int[] {vn.com.solleno.hoya.R.layout.layout_add_comment});
        // The interactions include sits inside slot 3, the LinearLayoutCompat, with its binding in
        // slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"item_post_interactions"},
            new int[] {6},
            new int[] {vn.com.solleno.hoya.R.layout.item_post_interactions});
        // Views with an id but no expression. The constructor reads slots 8, 9, 11 and 14 for
        // superclass fields, while 7, 10, 12 and 13 are found but never stored.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.img_cover, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.webview, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.label_comment, 13);
        sViewsWithIds.put(R.id.label_comment_loadmore, 14);
    }
    /**
     * Slot 4; it has no superclass field, so this class holds it.
     */
    @NonNull
    public final RecyclerView commentList;

    // Bits: 0x1 interactions, 0x2 post, 0x4 comment, 0x8 add comment,
    // 0x10 adapter, 0x20 view model, 0x40 rebind everything
    public long dirtyFlags = -1;

    /**
     * Finds every tagged, included and id-bearing view in one walk of the layout, then hands the
     * array to the private constructor.
     */
    public FragmentNewsDetailsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // Takes the views already mapped from the layout, indexed as in sIncludes and sViewsWithIds
    private FragmentNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two labels come from tagged slots 2 and 1, the included bindings from slots 5 and 6.
        super(bindingComponent, root
            , (CollapsingToolbarLayout) bindings[8]
            , (CircleImageView) bindings[9]
            , (AppCompatTextView) bindings[14]
            , (InputFieldBinding) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (StatsLabelsBinding) bindings[6]
            , (WebView) bindings[11]
            );
        // Linking a child makes its rebind requests run through this binding, so both children are
        // linked before the first invalidateAll.
        setContainedBinding(this.layoutComment);
        // The tags served only to let mapBindings locate these views, so they are cleared once the
        // references are held.
        this.lblSubtitle.setTag(null);
        this.lblTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[3]).setTag(null);
        this.commentList = (RecyclerView) bindings[4];
        this.commentList.setTag(null);
        setContainedBinding(this.viewInteraction);
        this.setRootTag(root);
        // Replaces the initial -1 with 0x40, so the first pass runs every branch and also
        // invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 reaches every branch in executeBindings, since each mask (0x66, 0x62, 0x64,
                // 0x50) contains it.
                dirtyFlags = 0x40L;
        }
        // Children are invalidated too, so one pass refreshes them; hasPendingBindings checks them
        // for the same reason.
        layoutComment.invalidateAll();
        viewInteraction.invalidateAll();
        // Schedules a pass rather than running executeBindings here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and onFieldChange use when they set bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child alone still counts as pending here.
        if (layoutComment.hasPendingBindings()) {
            return true;
        }
        if (viewInteraction.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            // Setting the view model dirties 0x20, which is in masks 0x62 and 0x64, so both post
            // and comment are reread.
            this.mViewModel = (PostDetailViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (27 == variableId) {
            // Delegates so the adapter bit 0x10 and its notification stay in one place.
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            // Unknown ids are not stored and are reported as false, so the caller learns this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // Example: with only bit 0x10 set, 0x10 & 0x66 = 0, 0x10 & 0x64 = 0 and 0x10 & 0x50 =
        // 0x10. The next pass therefore calls only bindAdapter, then the children.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Id 27 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any bits set during the pass for the
            // next one instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on the same values.
        RecyclerView.Adapter adapter = mAdapter;
        PostDetailViewModel viewModel = mViewModel;
        DetailNews viewModelPostValue = null;
        StateFlow<DetailNews> viewModelPost = null;
        String viewModelPostValueSubtitle = null;
        MutableStateFlow<String> viewModelComment = null;
        String viewModelPostValueName = null;
        String viewModelCommentGet = null;

        // 0x66 is 0x40 | 0x20 | 0x4 | 0x2: full rebind, view model, comment or post; bits 0x8, 0x1
        // and 0x10 alone skip these reads.
        if ((dirtyFlags & 0x66L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    // With no view model, viewModelPost stays null. That unregisters the old post
                    // flow below and leaves both texts null.
                    if (viewModel != null) {
                        // read viewModel.post
                        viewModelPost = viewModel.detailState();
                    }
                    // Called even when viewModelPost is null; with null it drops the earlier
                    // registration on local field 1, so an old post stops reporting changes.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPost);


                    // getValue reads the current value without collecting, so later changes arrive
                    // only through the registration above.
                    if (viewModelPost != null) {
                        // read viewModel.post.value
                        viewModelPostValue = viewModelPost.getValue();
                    }


                    // A null post value leaves both texts null, and null is what the labels then
                    // receive.
                    if (viewModelPostValue != null) {
                        // read viewModel.post.value.subtitle
                        viewModelPostValueSubtitle = viewModelPostValue.getSubtitle();
                        // read viewModel.post.value.name
                        viewModelPostValueName = viewModelPostValue.getName();
                    }
            }
            // 0x64 is 0x40, 0x20 or 0x4. A comment change alone rereads only the comment and
            // leaves the post locals null and unused.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.comment
                        viewModelComment = viewModel.getCommentText();
                    }
                    // Local field 2 tracks the comment; null also unregisters, and changes come
                    // back as bit 0x4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelComment);


                    if (viewModelComment != null) {
                        // read viewModel.comment.value
                        viewModelCommentGet = viewModelComment.getValue();
                    }
            }
        }
        // Post texts are set only under the same mask 0x62 as their read, so a comment-only pass
        // never writes the unread null defaults.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.lblSubtitle, viewModelPostValueSubtitle);
            TextViewBindingAdapter.setText(this.lblTitle, viewModelPostValueName);
        }
        // 0x50 is full rebind plus adapter; a view model change alone leaves the adapter untouched.
        if ((dirtyFlags & 0x50L) != 0) {

            // Passes the adapter read at the start of the pass, which may be null because
            // setAdapter accepts null.
            RecyclerViewBindings.bindAdapter(this.commentList, adapter);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The holder itself is passed here, not viewModelCommentGet.
            this.layoutComment.setText(viewModelComment);
        }
        // Children run after the parent sets their variables, so they bind the new comment in this
        // same pass.
        executeBindingsOn(layoutComment);
        // Both children run even when no parent bit matched. A pass started only by bit 0x1 or 0x8
        // does nothing else.
        executeBindingsOn(viewInteraction);
    }
    /**
     * Called when a registered observable reports a change. localFieldId selects the handler, and
     * each cast relies on the slot holding the type registered for it, such as a
     * StateFlow<DetailNews> on slot 1.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the local field count of 4 given to the base; each handler only sets
        // its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeInteractions((StatsLabelsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPost((StateFlow<DetailNews>) object, fieldId);
            case 2 :
                return onChangeViewModelComment((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onChangeAddComment((InputFieldBinding) object, fieldId);
        }
        // Ids outside 0 to 3 report no change, so no rebind is requested.
        return false;
    }
    // A field id of 0 stands for a change of the whole observed object
    private boolean onChangeViewModelPost(StateFlow<DetailNews> ViewModelPost, int fieldId) {
        // Example: a new post emitted on slot 1 arrives with fieldId 0 and sets 0x2. The next pass
        // matches 0x66 and 0x62 but not 0x64 or 0x50, so only the title and subtitle are rewritten
        // before the children run.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the post: a whole-value change sets 0x4 and returns true to request a rebind.
     */
    private boolean onChangeViewModelComment(MutableStateFlow<String> ViewModelComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in none of the masks in executeBindings, so the pass this requests only runs
     * the two children.
     */
    private boolean onChangeAddComment(InputFieldBinding AddComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the add-comment handler: 0x1 matches no mask, so only the children run.
     */
    private boolean onChangeInteractions(StatsLabelsBinding Interactions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their observed values follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutComment.setLifecycleOwner(lifecycleOwner);
        viewInteraction.setLifecycleOwner(lifecycleOwner);
    }
}
