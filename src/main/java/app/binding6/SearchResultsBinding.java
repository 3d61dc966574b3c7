/*
 * Binds a search screen to a ListViewModel through a text box, an end icon, a results card and a
 * results RecyclerView. The view model's search-term and results state flows are registered as
 * observed fields 0 and 1. Their emissions, and replacing the view model, set bits in dirtyFlags,
 * and executeBindings then refreshes only the views those bits cover. Edits in the text box go
 * back through searchWatcher into the search-term flow, so text moves both ways between view and
 * model.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding5.ViewCompatBindings;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import listing.ListViewModel;
import vn.com.solleno.base.model.search.SearchResult;
import vn.com.solleno.hoya.R;

public final class SearchResultsBinding extends SearchListBinding {
    public static final SparseIntArray viewIdIndex;

    public final CardView cardView;
    public InverseBindingListener searchWatcher;
    /**
     * Bits: 0x1 search term emitted, 0x2 results emitted, 0x4 view model replaced, 0x8 full
     * invalidation; -1 marks everything dirty until invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags;

    public SearchResultsBinding(final DataBindingComponent root, final View rootView) {
        // Six slots: the id table places img_back in slot 4 and rec_searched_items in slot 5; slot
        // 0 is the root LinearLayoutCompat, slot 1 the text box and slot 3 the card.
        this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 6, null, SearchResultsBinding.viewIdIndex));
    }

    private SearchResultsBinding(final DataBindingComponent root, final View rootView, final Object[] bindings) {
        super(root, rootView, (AppCompatEditText) bindings[1], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (RecyclerView) bindings[5]);
        // Writes the edited text back into the view model's search value
        this.searchWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textInputText = TextViewBindingAdapter.getTextString(SearchResultsBinding.this.textInput);
                final ListViewModel viewModel = SearchResultsBinding.this.viewModel;
                // If the view model or its search flow is null, the edited text is not written
                // anywhere.
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    final MutableStateFlow<String> search = viewModel.observeSearchTerm();
                    final boolean searchJavaLangObjectNull = search != null;
                    if (searchJavaLangObjectNull) {
                        search.setValue(textInputText);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.textInput.setTag((Object) null);
        this.iconEnd.setTag((Object) null);
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set; under the masks in executeBindings this refreshes every view
            // and also installs the text watcher.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        boolean var;
        // The local field ids match the registration slots in executeBindings: 0 is the
        // search-term flow and 1 is the results flow.
        switch (localFieldId) {
            case 0:
                var = this.onChangeViewModelSearchTerm((MutableStateFlow<String>) object, fieldId);
                break;
            case 1:
                var = this.onChangeViewModelResults((StateFlow<List<SearchResult>>) object, fieldId);
                break;
            default:
                var = false;
        }
        return var;
    }

    private boolean onChangeViewModelSearchTerm(
            final MutableStateFlow<String> viewModelSearchTerm, final int fieldId) {
        final boolean fieldId2 = fieldId == 0;
        boolean var;
        if (fieldId2) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                var = true;
            }
        } else {
            var = false;
        }
        return var;
    }

    private boolean onChangeViewModelResults(
            final StateFlow<List<SearchResult>> viewModelResults, final int fieldId) {
        final boolean fieldId2 = fieldId == 0;
        boolean var;
        if (fieldId2) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                var = true;
            }
        } else {
            var = false;
        }
        return var;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 35 is accepted: it replaces the view model, sets 0x4 and notifies that
        // property before requesting a rebind; any other id returns false.
        final boolean viewModelVariableId = 35 == variableId;
        boolean var;
        if (viewModelVariableId) {
            this.viewModel = (ListViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(35);
            super.requestRebind();
            var = true;
        } else {
            var = false;
        }
        return var;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by flow callbacks
            // during this pass are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListViewModel viewModel = this.viewModel;
        MutableStateFlow<String> viewModelSearchTerm = null;
        StateFlow<List<SearchResult>> viewModelResults = null;
        String searchText = null;
        boolean definedSearch = false;
        boolean hasResults = false;
        // Mask 0xD (bits 1, 4, 8) covers what the search term feeds, and 0xE (bits 2, 4, 8) covers
        // what the results feed. Example: a search-term emission leaves only 0x1, so the text box
        // and icon refresh while the card is untouched. setVariable leaves 0x4, which passes both
        // masks but not the 0x8 watcher step.
        final long dirtyFlags2 = dirtyFlags & 0xF;
        if (dirtyFlags2 != 0L) {
            final long dirtyFlags3 = dirtyFlags & 0xD;
            if (dirtyFlags3 != 0L) {
                if (viewModel != null) {
                    viewModelSearchTerm = viewModel.observeSearchTerm();
                }
                // Observed field 0 is moved to the flow just read, which is null when there is no
                // view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchTerm);
                if (viewModelSearchTerm != null) {
                    searchText = viewModelSearchTerm.getValue();
                }
                // Null and empty text both give length 0, so definedSearch is false for null or ""
                // and true for "ab" (length 2).
                definedSearch = (searchText != null ? searchText.length() : 0) > 0;
            }
            final long dirtyFlags4 = dirtyFlags & 0xE;
            if (dirtyFlags4 != 0L) {
                if (viewModel != null) {
                    viewModelResults = viewModel.observeResults();
                }
                // Field 1 follows the results flow in the same way, so a results emission sets bit
                // 0x2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelResults);
                List<SearchResult> searchResults = null;
                if (viewModelResults != null) {
                    searchResults = viewModelResults.getValue();
                }
                // hasResults ends true only for a non-null list with at least one item; a null
                // state, null list or zero items leaves it false.
                if ((searchResults != null ? searchResults.size() : 0) > 0) {
                    hasResults = true;
                }
            }
        }

        final long dirtyFlags5 = dirtyFlags & 0xD;
        if (dirtyFlags5 != 0L) {
            //Show the search text in the search box.
            TextViewBindingAdapter.setText(this.textInput, searchText);
            //Toggle the end icon by whether any search text was entered.
            ViewCompatBindings.bindVisibility(this.iconEnd, definedSearch);
        }
        // Bit 0x8 is set only by invalidateAll, so the watcher is attached at construction and on
        // full invalidations, not on each emission.
        final long dirtyFlags6 = dirtyFlags & 0x8;
        if (dirtyFlags6 != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.searchWatcher);
        }
        final long dirtyFlags7 = dirtyFlags & 0xE;
        if (dirtyFlags7 != 0L) {
            //Toggle the results card by whether there are any results.
            ViewCompatBindings.bindVisibility(this.cardView, hasResults);
        }
    }

    static {
        (viewIdIndex = new SparseIntArray()).put(R.id.img_back, 4);
        SearchResultsBinding.viewIdIndex.put(R.id.rec_searched_items, 5);
    }
}
