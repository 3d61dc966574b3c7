/*
 * Data binding mapper for this module's six layouts. getDataBinder turns a global layout resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * builds the matching binding class. getLayoutId and convertBrIdToString answer reverse lookups
 * from the two inner tables, and collectDependencies names other modules' mappers that the data
 * binding runtime also consults. Adding a layout means updating the local constants, the lookup,
 * the switch and InnerLayoutIdLookup together.
 */
package vn.com.solleno.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ImageButtonBinding;
import app.binding3.PopupActionMenuBindingImpl;
import app.binding3.TextInputBinding;
import app.binding3.LayoutInputPasswordBinding;
import app.binding3.ThreeButtonBinding;
import app.binding3.TwoButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.solleno.hoya.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can only mean a layout this mapper does not own.
   */
  private static final int LAYOUT_DIALOGCONFIRM = 1;

  private static final int LAYOUT_DIALOGCONFIRMSINGLEOPTION = 2;

  private static final int LAYOUT_DIALOGUPDATECOMMENT = 3;

  private static final int LAYOUT_LAYOUTINPUT = 4;

  private static final int LAYOUT_LAYOUTINPUTPASSWORD = 5;

  private static final int LAYOUT_POPUPACTIONMENU = 6;

  /**
   * Maps each R.layout id to its local constant; filled once in the static block and only read
   * afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_single_option, LAYOUT_DIALOGCONFIRMSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_comment, LAYOUT_DIALOGUPDATECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input, LAYOUT_LAYOUTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_password, LAYOUT_LAYOUTINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_action_menu, LAYOUT_POPUPACTIONMENU);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_input maps to 4, and a root view tagged layout/layout_input_0
    // yields a TextInputBinding; an id from another module maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tagged root view: a null tag throws RuntimeException, and any tag
      // other than the expected layout string throws IllegalArgumentException naming the layout
      // and the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case pairs one layout with one binding class; the check calls equals on the string
        // literal, so a tag that is not an equal String never matches.
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new TwoButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSINGLEOPTION: {
          if ("layout/dialog_confirm_single_option_0".equals(tag)) {
            return new ImageButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_single_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATECOMMENT: {
          if ("layout/dialog_update_comment_0".equals(tag)) {
            return new ThreeButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUT: {
          if ("layout/layout_input_0".equals(tag)) {
            return new TextInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUTPASSWORD: {
          if ("layout/layout_input_password_0".equals(tag)) {
            return new LayoutInputPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPACTIONMENU: {
          if ("layout/popup_action_menu_0".equals(tag)) {
            return new PopupActionMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_action_menu is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: returns null for a null or empty array, and for a known layout only
    // requires the first view to carry a tag before returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 for a null tag or for one absent from InnerLayoutIdLookup, the same value that
    // stands for an unknown layout elsewhere in this class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 23.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on each call: the data binding library's base adapters mapper
    // and the common module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.com.solleno.common.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Binding variable ids and their names; id 0 is _all, and ids 1 to 23 follow in alphabetical
     * order of name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInputType");
      sKeys.put(2, "contentMaxLength");
      sKeys.put(3, "contentMaxLines");
      sKeys.put(4, "contentMinLines");
      sKeys.put(5, "controller");
      sKeys.put(6, "disable");
      sKeys.put(7, "errorContent");
      sKeys.put(8, "errorEnable");
      sKeys.put(9, "errorText");
      sKeys.put(10, "focusWhenError");
      sKeys.put(11, "hintContent");
      sKeys.put(12, "hintLabel");
      sKeys.put(13, "itemDecoration");
      sKeys.put(14, "itemTouchHelper");
      sKeys.put(15, "label");
      sKeys.put(16, "layoutManager");
      sKeys.put(17, "loading");
      sKeys.put(18, "obligatory");
      sKeys.put(19, "request");
      sKeys.put(20, "selected");
      sKeys.put(21, "subtext");
      sKeys.put(22, "text");
      sKeys.put(23, "valueContent");
    }

    private InnerBrLookup() {}
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Reverse of the tag check in getDataBinder: each tag string maps to its layout resource id,
     * so these keys must stay identical to the strings compared there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_single_option_0", R.layout.dialog_confirm_single_option);
      sKeys.put("layout/dialog_update_comment_0", R.layout.dialog_update_comment);
      sKeys.put("layout/layout_input_0", R.layout.layout_input);
      sKeys.put("layout/layout_input_password_0", R.layout.layout_input_password);
      sKeys.put("layout/popup_action_menu_0", R.layout.popup_action_menu);
    }

    private InnerLayoutIdLookup() {}
  }
}
