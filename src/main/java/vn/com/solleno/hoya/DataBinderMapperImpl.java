/*
 * Links this module's layout resources to their binding classes, and binding-variable ids to their
 * names. getDataBinder turns a layout resource id into a local number from 1 to 45 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag string and
 * builds the matching binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables
 * are static, filled once in static initializers when the class loads and only read afterwards, so
 * each layout's constant, lookup entry, switch case and tag key must stay in agreement.
 */
package vn.com.solleno.hoya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding6.FragmentProfileBindingImpl;
import app.binding6.EventDetailBinding;
import app.binding6.AppBarToolbarBinding;
import app.binding6.FilterItemBinding;
import app.binding6.CheckMailBinding;
import app.binding6.EventTimeBinding;
import app.binding6.LayoutAddCommentBinding;
import app.binding6.MainDrawerBinding;
import app.binding6.PasswordResetBinding;
import app.binding6.LocationInfoBinding;
import app.binding6.EmptyContainerBinding;
import app.binding6.TextInputBinding;
import app.binding6.PinEntryBindingImpl;
import app.binding6.LabelItemBinding;
import app.binding6.SearchResultsBinding;
import app.binding6.LayoutMainToolbarBindingImpl;
import app.binding6.FragmentSignUpBinding;
import app.binding6.SimpleRecyclerBinding;
import app.binding6.LabelCountBinding;
import app.binding6.PasswordSetupBinding;
import app.binding6.PasswordFormBinding;
import app.binding6.LabelBinding;
import app.binding6.ContactUsFormBindingImpl;
import app.binding6.PdfViewBinding;
import app.binding6.LanguageItemBindingImpl;
import app.binding6.FragmentEventDetailBindingImpl;
import app.binding6.CommentLoadMoreBinding;
import app.binding6.FragmentSlideMenuBindingImpl;
import app.binding6.RefreshListBindingImpl;
import app.binding6.PostItemBindingImpl;
import app.binding6.SingleLabelBindingImpl;
import app.binding6.WebProgressBindingImpl;
import app.binding6.PostSummaryBindingImpl;
import app.binding6.CardNewsBindingImpl;
import app.binding6.WebViewBindingImpl;
import app.binding6.StatsLabelsBindingImpl;
import app.binding6.CommentEditBindingImpl;
import app.binding6.FragmentNewsDetailsBindingImpl;
import app.binding6.TitleSubtitleBindingImpl;
import app.binding6.CommentItemBindingImpl;
import app.binding6.ListContainerBindingImpl;
import app.binding6.NestedMenuItemBindingImpl;
import app.binding6.InteractionsBindingImpl;
import app.binding6.PostsFragmentBindingImpl;
import app.binding6.SingleTextBindingImpl;

/**
 * Every public method is final and overrides DataBinderMapper. The class holds no instance state,
 * so all instances behave the same, since they read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 45 with no gaps, one per layout. They must stay positive,
   * because getDataBinder treats 0, the SparseIntArray miss value, as an unrecognised layout.
   * Adding a layout needs a number here, a put in the static block, a switch case and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_DIALOGSEARCH = 4;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 5;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 6;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTINAPPBROWSER = 9;

  private static final int LAYOUT_FRAGMENTMICROSOFTLOGINO365 = 10;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 11;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 12;

  private static final int LAYOUT_FRAGMENTPOSTLIST = 13;

  private static final int LAYOUT_FRAGMENTPROFILE = 14;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 15;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDVERIFICATION = 16;

  private static final int LAYOUT_FRAGMENTSIGNINVERIFICATION = 17;

  private static final int LAYOUT_FRAGMENTSIGNUP = 18;

  private static final int LAYOUT_FRAGMENTSIGNUPVERIFICATION = 19;

  private static final int LAYOUT_FRAGMENTSIGNUPPOLICY = 20;

  private static final int LAYOUT_FRAGMENTSLIDEMENU = 21;

  /**
   * Numbers 22 to 41 cover the layouts whose resource names start with item_. Like the other
   * groups, they are ordered alphabetically by resource name.
   */
  private static final int LAYOUT_ITEMBLOGDETAILTAG = 22;

  private static final int LAYOUT_ITEMCARDHEADLINES = 23;

  private static final int LAYOUT_ITEMCOMMENTEDITABLE = 24;

  private static final int LAYOUT_ITEMCOMMENTVIEW = 25;

  private static final int LAYOUT_ITEMEVENTDETAILHEADER = 26;

  private static final int LAYOUT_ITEMEVENTDETAILINFO = 27;

  private static final int LAYOUT_ITEMEVENTDURATION = 28;

  private static final int LAYOUT_ITEMEVENTLOCATION = 29;

  private static final int LAYOUT_ITEMFILTERABLE = 30;

  private static final int LAYOUT_ITEMHOMEHEADLINES = 31;

  private static final int LAYOUT_ITEMHOMEPOSTLABEL = 32;

  private static final int LAYOUT_ITEMLANGUAGE = 33;

  private static final int LAYOUT_ITEMNEWSDETAILSHEADER = 34;

  private static final int LAYOUT_ITEMNOTIFICATION = 35;

  private static final int LAYOUT_ITEMPOSTHEADLINES = 36;

  private static final int LAYOUT_ITEMPOSTINTERACTIONS = 37;

  private static final int LAYOUT_ITEMSEARCHRESULT = 38;

  private static final int LAYOUT_ITEMSLIDEMENU = 39;

  private static final int LAYOUT_ITEMSLIDEMENUCHILD = 40;

  private static final int LAYOUT_ITEMTITLEWITHFILTEROPTIONS = 41;

  /**
   * The last four numbers, 42 to 45, cover the layout_ resources, again in alphabetical order.
   */
  private static final int LAYOUT_LAYOUTADDCOMMENT = 42;

  private static final int LAYOUT_LAYOUTINPUTCONTACTUS = 43;

  private static final int LAYOUT_LAYOUTMAINTOOLBAR = 44;

  /**
   * The highest local number, 45, equals the entry count and the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTNOTIFICATIONMENUITEM = 45;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The sized constructor
   * fits all 45 entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs a resource id with its local number. A layout missing here is never bound by
    // getDataBinder, even if it has a switch case: the lookup returns 0 and the method falls
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search, LAYOUT_DIALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_browser, LAYOUT_FRAGMENTINAPPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microsoft_login_o365, LAYOUT_FRAGMENTMICROSOFTLOGINO365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_list, LAYOUT_FRAGMENTPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password_verification, LAYOUT_FRAGMENTRESETPASSWORDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_verification, LAYOUT_FRAGMENTSIGNINVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_verification, LAYOUT_FRAGMENTSIGNUPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_policy, LAYOUT_FRAGMENTSIGNUPPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_menu, LAYOUT_FRAGMENTSLIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blog_detail_tag, LAYOUT_ITEMBLOGDETAILTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_headlines, LAYOUT_ITEMCARDHEADLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_editable, LAYOUT_ITEMCOMMENTEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_view, LAYOUT_ITEMCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_detail_header, LAYOUT_ITEMEVENTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_detail_info, LAYOUT_ITEMEVENTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_duration, LAYOUT_ITEMEVENTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_location, LAYOUT_ITEMEVENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filterable, LAYOUT_ITEMFILTERABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_headlines, LAYOUT_ITEMHOMEHEADLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_post_label, LAYOUT_ITEMHOMEPOSTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_details_header, LAYOUT_ITEMNEWSDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_headlines, LAYOUT_ITEMPOSTHEADLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_interactions, LAYOUT_ITEMPOSTINTERACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_menu, LAYOUT_ITEMSLIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_menu_child, LAYOUT_ITEMSLIDEMENUCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_with_filter_options, LAYOUT_ITEMTITLEWITHFILTEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_comment, LAYOUT_LAYOUTADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_contact_us, LAYOUT_LAYOUTINPUTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_toolbar, LAYOUT_LAYOUTMAINTOOLBAR);
    // This last put brings the table to 45 keys, one for each local number from 1 to 45.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_menu_item, LAYOUT_LAYOUTNOTIFICATIONMENUITEM);
  }

  /**
   * Resolves a binding for one inflated root view. For example, R.layout.fragment_home looks up
   * local number 8, and the tag must equal layout/fragment_home_0; a RefreshListBindingImpl is
   * then built over the view. An id not in the table gets 0 from the lookup, and the method
   * returns null without reading the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, which is why the next test is > 0 rather than
    // a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this module's layouts, so views of
      // other layouts may be untagged without error.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws a RuntimeException instead of returning null.
      // Callers therefore cannot mistake it for an unrecognised layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals on the tag, then either a new binding over
      // the view or an IllegalArgumentException naming the layout and the received tag. No case
      // falls through. The binding class built for a layout is chosen only in its own case, so
      // changing the class means editing just that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          // equals is called on the string literal, so it works for any tag object. A non-String
          // tag, or a string with another suffix such as _1, fails the match and reaches the throw
          // below.
          if ("layout/activity_authentication_0".equals(tag)) {
            return new AppBarToolbarBinding(component, view);
          }
          // The message includes the tag actually found, so a view inflated from a different
          // layout, or one whose tag was replaced after inflation, is reported with its real
          // value.
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new EmptyContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCH: {
          if ("layout/dialog_search_0".equals(tag)) {
            return new SearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new PasswordSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new ContactUsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAIL: {
          if ("layout/fragment_event_detail_0".equals(tag)) {
            return new FragmentEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
        }
        // For local number 8, tag layout/fragment_home_0 yields RefreshListBindingImpl. The class
        // name differs from the layout name, so trace this pairing by the tag, not by the class.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAPPBROWSER: {
          if ("layout/fragment_in_app_browser_0".equals(tag)) {
            return new WebProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMICROSOFTLOGINO365: {
          if ("layout/fragment_microsoft_login_o365_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_microsoft_login_o365 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILS: {
          if ("layout/fragment_news_details_0".equals(tag)) {
            return new FragmentNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new ListContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTLIST: {
          if ("layout/fragment_post_list_0".equals(tag)) {
            return new PostsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new CheckMailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORDVERIFICATION: {
          if ("layout/fragment_reset_password_verification_0".equals(tag)) {
            return new PasswordResetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINVERIFICATION: {
          if ("layout/fragment_sign_in_verification_0".equals(tag)) {
            return new PinEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPVERIFICATION: {
          if ("layout/fragment_sign_up_verification_0".equals(tag)) {
            return new PasswordFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPOLICY: {
          if ("layout/fragment_signup_policy_0".equals(tag)) {
            return new PdfViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDEMENU: {
          if ("layout/fragment_slide_menu_0".equals(tag)) {
            return new FragmentSlideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_menu is invalid. Received: " + tag);
        }
        // From here to local number 41, the cases handle the item_ layouts in the same order as
        // the constants.
        case  LAYOUT_ITEMBLOGDETAILTAG: {
          if ("layout/item_blog_detail_tag_0".equals(tag)) {
            return new SingleLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blog_detail_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDHEADLINES: {
          if ("layout/item_card_headlines_0".equals(tag)) {
            return new CardNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_headlines is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTEDITABLE: {
          if ("layout/item_comment_editable_0".equals(tag)) {
            return new CommentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTVIEW: {
          if ("layout/item_comment_view_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDETAILHEADER: {
          if ("layout/item_event_detail_header_0".equals(tag)) {
            return new InteractionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDETAILINFO: {
          if ("layout/item_event_detail_info_0".equals(tag)) {
            return new EventDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDURATION: {
          if ("layout/item_event_duration_0".equals(tag)) {
            return new EventTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTLOCATION: {
          if ("layout/item_event_location_0".equals(tag)) {
            return new LocationInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERABLE: {
          if ("layout/item_filterable_0".equals(tag)) {
            return new LabelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filterable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEADLINES: {
          if ("layout/item_home_headlines_0".equals(tag)) {
            return new SimpleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_headlines is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPOSTLABEL: {
          if ("layout/item_home_post_label_0".equals(tag)) {
            return new LabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_post_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        // For local number 34, tag layout/item_news_details_header_0 yields
        // CommentLoadMoreBinding. As in the other cases, only this exact string is accepted.
        case  LAYOUT_ITEMNEWSDETAILSHEADER: {
          if ("layout/item_news_details_header_0".equals(tag)) {
            return new CommentLoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new PostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTHEADLINES: {
          if ("layout/item_post_headlines_0".equals(tag)) {
            return new PostSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_headlines is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTINTERACTIONS: {
          if ("layout/item_post_interactions_0".equals(tag)) {
            return new StatsLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_interactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDEMENU: {
          if ("layout/item_slide_menu_0".equals(tag)) {
            return new NestedMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDEMENUCHILD: {
          if ("layout/item_slide_menu_child_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_menu_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEWITHFILTEROPTIONS: {
          if ("layout/item_title_with_filter_options_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_with_filter_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDCOMMENT: {
          if ("layout/layout_add_comment_0".equals(tag)) {
            return new LayoutAddCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPUTCONTACTUS: {
          if ("layout/layout_input_contact_us_0".equals(tag)) {
            return new TextInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTOOLBAR: {
          if ("layout/layout_main_toolbar_0".equals(tag)) {
            return new LayoutMainToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_toolbar is invalid. Received: " + tag);
        }
        // Last case, local number 45. A number in the lookup without a case would match nothing
        // and reach the final return null, even though the layout was recognised.
        case  LAYOUT_LAYOUTNOTIFICATIONMENUITEM: {
          if ("layout/layout_notification_menu_item_0".equals(tag)) {
            return new LabelCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returns 0. Each of the 45 known numbers has a case that either
    // returns a binding or throws before this point.
    return null;
  }

  /**
   * For every layout this variant returns null after its guard and tag check, so it never yields a
   * binding. Its only observable effect is the RuntimeException when a known layout's first view
   * has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index or null error can
    // occur on that access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its resource id. For example, layout/item_language_0
   * gives R.layout.item_language. Null, an unknown string, or a string differing only in its
   * suffix gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the Integer is unboxed only after the null
    // test. An unknown tag therefore cannot cause a NullPointerException here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its property name through InnerBrLookup, for example 16 to item
   * and 35 to vm. Ids outside 0 to 35 come back null from SparseArray.get, and that null is
   * returned unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list of three mappers: the androidx base adapters mapper, and the
   * DataBinderMapperImpl classes of the vn.com.solleno.base and vn.com.solleno.common packages.
   * The initial capacity 3 matches this count.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new vn.com.solleno.base.DataBinderMapperImpl());
    result.add(new vn.com.solleno.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names indexed by their numeric ids from 0 to 35, with no gaps. The
   * capacity of 36 equals the entry count. Id 0 is _all, and ids 1 to 35 follow the alphabetical
   * order of the property names.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInputType");
      sKeys.put(2, "contentMaxLength");
      sKeys.put(3, "contentMaxLines");
      sKeys.put(4, "contentMinLines");
      sKeys.put(5, "controller");
      sKeys.put(6, "disable");
      sKeys.put(7, "durationExpanded");
      sKeys.put(8, "errorContent");
      sKeys.put(9, "errorEnable");
      sKeys.put(10, "errorText");
      sKeys.put(11, "focusWhenError");
      sKeys.put(12, "hintContent");
      sKeys.put(13, "hintLabel");
      sKeys.put(14, "imgAuthentication");
      sKeys.put(15, "imgOptions");
      sKeys.put(16, "item");
      sKeys.put(17, "itemDecoration");
      sKeys.put(18, "itemTouchHelper");
      sKeys.put(19, "label");
      sKeys.put(20, "language");
      sKeys.put(21, "languageModel");
      sKeys.put(22, "layoutManager");
      sKeys.put(23, "loading");
      sKeys.put(24, "locationExpanded");
      sKeys.put(25, "name");
      sKeys.put(26, "obligatory");
      sKeys.put(27, "recyclerAdapter");
      sKeys.put(28, "request");
      sKeys.put(29, "selected");
      sKeys.put(30, "subtext");
      sKeys.put(31, "text");
      sKeys.put(32, "type");
      sKeys.put(33, "typingComment");
      sKeys.put(34, "valueContent");
      // The highest id is 35, so any larger or negative localId has no name in this table.
      sKeys.put(35, "vm");
    }

    /**
     * The private constructor keeps callers outside this file from creating instances; the class
     * exists only for its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-string to resource-id table used by getLayoutId. It lists the same 45 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same layout/<name>_0 strings that getDataBinder
   * compares. A new layout needs a key here too, or getLayoutId reports 0 for its tag.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys carry the _0 suffix exactly as in the tags checked by getDataBinder, so each key must
      // be spelled the same as its switch literal.
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_search_0", R.layout.dialog_search);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_in_app_browser_0", R.layout.fragment_in_app_browser);
      sKeys.put("layout/fragment_microsoft_login_o365_0", R.layout.fragment_microsoft_login_o365);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_post_list_0", R.layout.fragment_post_list);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_verification_0", R.layout.fragment_reset_password_verification);
      sKeys.put("layout/fragment_sign_in_verification_0", R.layout.fragment_sign_in_verification);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_verification_0", R.layout.fragment_sign_up_verification);
      sKeys.put("layout/fragment_signup_policy_0", R.layout.fragment_signup_policy);
      sKeys.put("layout/fragment_slide_menu_0", R.layout.fragment_slide_menu);
      sKeys.put("layout/item_blog_detail_tag_0", R.layout.item_blog_detail_tag);
      sKeys.put("layout/item_card_headlines_0", R.layout.item_card_headlines);
      sKeys.put("layout/item_comment_editable_0", R.layout.item_comment_editable);
      sKeys.put("layout/item_comment_view_0", R.layout.item_comment_view);
      sKeys.put("layout/item_event_detail_header_0", R.layout.item_event_detail_header);
      sKeys.put("layout/item_event_detail_info_0", R.layout.item_event_detail_info);
      sKeys.put("layout/item_event_duration_0", R.layout.item_event_duration);
      sKeys.put("layout/item_event_location_0", R.layout.item_event_location);
      sKeys.put("layout/item_filterable_0", R.layout.item_filterable);
      sKeys.put("layout/item_home_headlines_0", R.layout.item_home_headlines);
      sKeys.put("layout/item_home_post_label_0", R.layout.item_home_post_label);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_news_details_header_0", R.layout.item_news_details_header);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_post_headlines_0", R.layout.item_post_headlines);
      sKeys.put("layout/item_post_interactions_0", R.layout.item_post_interactions);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_slide_menu_0", R.layout.item_slide_menu);
      sKeys.put("layout/item_slide_menu_child_0", R.layout.item_slide_menu_child);
      sKeys.put("layout/item_title_with_filter_options_0", R.layout.item_title_with_filter_options);
      sKeys.put("layout/layout_add_comment_0", R.layout.layout_add_comment);
      sKeys.put("layout/layout_input_contact_us_0", R.layout.layout_input_contact_us);
      sKeys.put("layout/layout_main_toolbar_0", R.layout.layout_main_toolbar);
      // This is the last of 45 entries, matching the local numbers 1 to 45 and the map's initial
      // capacity argument.
      sKeys.put("layout/layout_notification_menu_item_0", R.layout.layout_notification_menu_item);
    }

    /**
     * As in InnerBrLookup, the private constructor keeps callers outside this file from creating
     * instances; the class exists only for its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
