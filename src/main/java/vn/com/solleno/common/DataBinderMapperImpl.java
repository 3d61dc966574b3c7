/*
 * Turns six Android layout resource ids into their data binding objects, and maps root-view tags
 * back to layout ids and binding variable ids to names. getDataBinder converts a layout id to a
 * small index through layoutIdToIndex, then checks the view's tag against the expected string
 * before building the binding. getLayoutId reads InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. collectDependencies names the androidx base adapters mapper as its only
 * dependency.
 */
package vn.com.solleno.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ItemDropdowmSubtitleBinding;
import databinding.ItemLoadingBinding;
import databinding.ItemLoadingWrapperBinding;
import databinding.ItemSimpleDropdownBinding;
import databinding.ItemSuggestInputBinding;
import databinding.RefreshListBindingImpl;

import vn.com.solleno.hoya.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(6);

  static {
    layoutIdToIndex.put(R.layout.item_dropdowm_subtitle, 1);
    layoutIdToIndex.put(R.layout.item_loading, 2);
    layoutIdToIndex.put(R.layout.item_loading_wrapper, 3);
    layoutIdToIndex.put(R.layout.item_simple_dropdown, 4);
    layoutIdToIndex.put(R.layout.item_suggest_input, 5);
    layoutIdToIndex.put(R.layout.layout_list_content, 6);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_loading gives 2 and reaches case 2, while an unknown layout id
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag marks which layout variant was inflated, so a view without one throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag string is accepted; any other tag, including another layout's
          // tag, throws IllegalArgumentException.
          if ("layout/item_dropdowm_subtitle_0".equals(tag)) {
            return new ItemDropdowmSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdowm_subtitle is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_loading_wrapper_0".equals(tag)) {
            return new ItemLoadingWrapperBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_wrapper is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_simple_dropdown_0".equals(tag)) {
            return new ItemSimpleDropdownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_dropdown is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_suggest_input_0".equals(tag)) {
            return new ItemSuggestInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest_input is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_list_content_0".equals(tag)) {
            // This layout's binding class is RefreshListBindingImpl, not a class named after the
            // layout.
            return new RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdToIndex, because every case either returns
    // or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null, which becomes 0 here rather than failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * Id 0 is "_all" and ids 1 to 9 are the variable names in alphabetical order, so
     * convertBrIdToString(6) returns "loading".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "controller");
      sKeys.put(2, "itemDecoration");
      sKeys.put(3, "itemTouchHelper");
      sKeys.put(4, "label");
      sKeys.put(5, "layoutManager");
      sKeys.put(6, "loading");
      sKeys.put(7, "selected");
      sKeys.put(8, "subtext");
      sKeys.put(9, "text");
    }

    private InnerBrLookup() {}
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Holds the same tag strings that getDataBinder checks, in reverse:
     * getLayoutId("layout/item_loading_0") returns R.layout.item_loading, which layoutIdToIndex
     * maps to 2.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/item_dropdowm_subtitle_0", R.layout.item_dropdowm_subtitle);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_loading_wrapper_0", R.layout.item_loading_wrapper);
      sKeys.put("layout/item_simple_dropdown_0", R.layout.item_simple_dropdown);
      sKeys.put("layout/item_suggest_input_0", R.layout.item_suggest_input);
      sKeys.put("layout/layout_list_content_0", R.layout.layout_list_content);
    }

    private InnerLayoutIdLookup() {}
  }
}
