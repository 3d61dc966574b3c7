/*
 * Builds navigation requests for a fixed set of destinations. Static factory methods each create
 * one action object, and that object stores its arguments in a map keyed by argument name. The
 * navigation library reads an action's id from getActionId and its arguments from getArguments,
 * which copies the map into a Bundle. A boolean feature_overlay argument falls back to true when
 * it is absent. equals, hashCode and toString read the same map, so actions with matching
 * arguments for the same destination compare equal.
 */
package app.di2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import vn.com.solleno.hoya.R;

public final class MainNavDirections {
    /**
     * Not instantiable; the class only groups the factories and action types.
     */
    private MainNavDirections() {
    }

    @NonNull
    public static ToEventDetailAction actionToEventDetail(int eventId) {
        return new ToEventDetailAction(eventId);
    }

    @NonNull
    public static ToNewsDetailsAction actionToNewsDetails(int blogId) {
        return new ToNewsDetailsAction(blogId);
    }

    /**
     * Either string may be null; the action stores the null and later copies it into the bundle as
     * is.
     */
    @NonNull
    public static ToSearchAction actionToSearch(String type, String domain) {
        return new ToSearchAction(type, domain);
    }

    /**
     * A null category makes the ToPostListAction constructor throw IllegalArgumentException; title
     * may be null.
     */
    @NonNull
    public static ToPostListAction toPostListAction(@NonNull String category, String title, int id, int parentId) {
        return new ToPostListAction(category, title, id, parentId);
    }

    /**
     * A null featureOverlay leaves the argument out, so it is written as true.
     */
    @NonNull
    public static ToProfileAction toProfileAction(Boolean featureOverlay) {
        ToProfileAction action = new ToProfileAction();
        if (featureOverlay != null) {
            action.arguments.put("feature_overlay", featureOverlay);
        }
        return action;
    }

    public static final class ToEventDetailAction implements NavDirections {
        /**
         * Raw map from argument name to boxed value. Whether a key is present is tracked
         * separately from its value, and getArguments, equals and hashCode all depend on both. The
         * map is public and mutable, so entries added after construction change all three.
         */
        public final HashMap arguments = new HashMap();

        public ToEventDetailAction(int eventId) {
            // Stored boxed as Integer; the getters and getArguments cast it back, so a different
            // type put under this key would throw ClassCastException.
            this.arguments.put("event_id", eventId);
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Only keys present in the map are copied; event_id is always present because the
            // constructor sets it.
            if (this.arguments.containsKey("event_id")) {
                int eventId = (Integer) this.arguments.get("event_id");
                __outBundle.putInt("event_id", eventId);
            }

            boolean featureOverlay;
            // No factory or constructor shown writes feature_overlay for this action, so unless a
            // caller puts it into arguments directly the bundle receives true.
            if (this.arguments.containsKey("feature_overlay")) {
                featureOverlay = (Boolean) this.arguments.get("feature_overlay");
                __outBundle.putBoolean("feature_overlay", featureOverlay);
            } else {
                __outBundle.putBoolean("feature_overlay", true);
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.to_event_detail;
        }

        @SuppressWarnings("unchecked")
        public int getEventId() {
            // Casts and unboxes; if the entry were removed from the map, the null would throw
            // NullPointerException.
            return (int) this.arguments.get("event_id");
        }

        public boolean getFeatureOverlay() {
            // Example: with no feature_overlay entry this returns true; with an entry of false it
            // returns false.
            return this.arguments.containsKey("feature_overlay") ? (Boolean) this.arguments.get("feature_overlay") : true;
        }

        /**
         * Presence of each key is compared before its value. An action with feature_overlay
         * explicitly true is therefore unequal to one with no entry, even though both report true.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToEventDetailAction that = (ToEventDetailAction) object;
                if (this.arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
                    return false;
                } else if (this.getEventId() != that.getEventId()) {
                    return false;
                } else if (this.arguments.containsKey("feature_overlay") != that.arguments.containsKey("feature_overlay")) {
                    return false;
                } else {
                    return this.getFeatureOverlay() == that.getFeatureOverlay();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            byte result = 1;
            // Starts from 1 and folds in each value times 31. Example: eventId 5 with the default
            // overlay gives 31*(31*(31+5)+1) = 34627, and then the action id is added.
            int result1 = 31 * result + this.getEventId();
            result1 = 31 * result1 + (this.getFeatureOverlay() ? 1 : 0);
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        public String toString() {
            // Example: eventId 7 with no overlay entry prints
            // "ToEventDetail(actionId=<id>){eventId=7, featureOverlay=true}".
            return "ToEventDetail(actionId=" + this.getActionId() + "){" + "eventId=" + this.getEventId() + ", " + "featureOverlay=" + this.getFeatureOverlay() + "}";
        }
    }

    public static final class ToNewsDetailsAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ToNewsDetailsAction(int blogId) {
            // Same layout as ToEventDetailAction, with blog_id as the single required integer.
            this.arguments.put("blog_id", blogId);
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // blog_id is always present from the constructor; feature_overlay defaults to true as
            // for event details.
            if (this.arguments.containsKey("blog_id")) {
                int blogId = (Integer) this.arguments.get("blog_id");
                __outBundle.putInt("blog_id", blogId);
            }

            boolean featureOverlay;
            if (this.arguments.containsKey("feature_overlay")) {
                featureOverlay = (Boolean) this.arguments.get("feature_overlay");
                __outBundle.putBoolean("feature_overlay", featureOverlay);
            } else {
                __outBundle.putBoolean("feature_overlay", true);
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.to_news_details;
        }

        @SuppressWarnings("unchecked")
        public int getBlogId() {
            // Throws NullPointerException if blog_id has been removed from the map.
            return (int) this.arguments.get("blog_id");
        }

        public boolean getFeatureOverlay() {
            return this.arguments.containsKey("feature_overlay") ? (Boolean) this.arguments.get("feature_overlay") : true;
        }

        /**
         * Matches on presence, then value, for blog_id and then feature_overlay. An explicit true
         * and an absent entry are not equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToNewsDetailsAction that = (ToNewsDetailsAction) object;
                if (this.arguments.containsKey("blog_id") != that.arguments.containsKey("blog_id")) {
                    return false;
                } else if (this.getBlogId() != that.getBlogId()) {
                    return false;
                } else if (this.arguments.containsKey("feature_overlay") != that.arguments.containsKey("feature_overlay")) {
                    return false;
                } else {
                    return this.getFeatureOverlay() == that.getFeatureOverlay();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            byte result = 1;
            // Example: blogId 2 with the default overlay gives 31*(31*33+1) = 31744 before the
            // action id is added.
            int result1 = 31 * result + this.getBlogId();
            result1 = 31 * result1 + (this.getFeatureOverlay() ? 1 : 0);
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        public String toString() {
            return "ToNewsDetails(actionId=" + this.getActionId() + "){" + "blogId=" + this.getBlogId() + ", " + "featureOverlay=" + this.getFeatureOverlay() + "}";
        }
    }

    /**
     * Built by MainNavDirections.toPostListAction or constructed directly.
     */
    public static final class ToPostListAction implements NavDirections {
        /**
         * Always holds exactly the four constructor keys unless a caller changes the map directly.
         */
        public final HashMap arguments = new HashMap();

        public ToPostListAction(String category, String activityDynamicTitle, int id, int pId) {
            // Only category is checked; title may be null and is still stored, so its key is
            // present with a null value.
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("category", category);
                this.arguments.put("activity_dynamic_title", activityDynamicTitle);
                this.arguments.put("id", id);
                this.arguments.put("pId", pId);
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // All four keys are normally present, so each is copied. A null title is written to
            // the bundle as a null string, because containsKey is true for a null value.
            if (this.arguments.containsKey("category")) {
                String category = (String) this.arguments.get("category");
                __outBundle.putString("category", category);
            }

            if (this.arguments.containsKey("activity_dynamic_title")) {
                String activityDynamicTitle = (String) this.arguments.get("activity_dynamic_title");
                __outBundle.putString("activity_dynamic_title", activityDynamicTitle);
            }

            if (this.arguments.containsKey("id")) {
                int id = (Integer) this.arguments.get("id");
                __outBundle.putInt("id", id);
            }

            if (this.arguments.containsKey("pId")) {
                int pId = (Integer) this.arguments.get("pId");
                __outBundle.putInt("pId", pId);
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.to_post_list;
        }

        @SuppressWarnings("unchecked")
        public String getCategory() {
            return (String) this.arguments.get("category");
        }

        @SuppressWarnings("unchecked")
        public String getActivityDynamicTitle() {
            return (String) this.arguments.get("activity_dynamic_title");
        }

        @SuppressWarnings("unchecked")
        public int getId() {
            // Unboxes the stored Integer; a missing entry throws NullPointerException.
            return (Integer) this.arguments.get("id");
        }

        @SuppressWarnings("unchecked")
        public int getPId() {
            return (Integer) this.arguments.get("pId");
        }

        /**
         * Checks run in the order category, title, id, pId. Strings are compared null-safely with
         * equals, so two null titles match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToPostListAction that = (ToPostListAction) object;
                if (this.arguments.containsKey("category") != that.arguments.containsKey("category")) {
                    return false;
                } else if (this.getCategory() != null ? !this.getCategory().equals(that.getCategory()) : that.getCategory() != null) {
                    return false;
                } else if (this.arguments.containsKey("activity_dynamic_title") != that.arguments.containsKey("activity_dynamic_title")) {
                    return false;
                } else if (this.getActivityDynamicTitle() != null ? !this.getActivityDynamicTitle().equals(that.getActivityDynamicTitle()) : that.getActivityDynamicTitle() != null) {
                    return false;
                } else if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                    return false;
                } else if (this.getId() != that.getId()) {
                    return false;
                } else if (this.arguments.containsKey("pId") != that.arguments.containsKey("pId")) {
                    return false;
                } else {
                    return this.getPId() == that.getPId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            byte result = 1;
            // A null string adds 0. Example: category "a" (hash 97), null title, id 0, pId 0 gives
            // ((31*(31+97))*31)*31*31 = 117850112 + ... which in general means each later field
            // multiplies the running value by 31 before adding its own.
            int result1 = 31 * result + (this.getCategory() != null ? this.getCategory().hashCode() : 0);
            result1 = 31 * result1 + (this.getActivityDynamicTitle() != null ? this.getActivityDynamicTitle().hashCode() : 0);
            result1 = 31 * result1 + this.getId();
            result1 = 31 * result1 + this.getPId();
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        public String toString() {
            // Example: category "news", title null, id 3, pId 0 prints
            // "ToPostList(actionId=<id>){category=news, activityDynamicTitle=null, id=3, pId=0}".
            return "ToPostList(actionId=" + this.getActionId() + "){" + "category=" + this.getCategory() + ", " + "activityDynamicTitle=" + this.getActivityDynamicTitle() + ", " + "id=" + this.getId() + ", " + "pId=" + this.getPId() + "}";
        }
    }

    public static final class ToProfileAction implements NavDirections {
        /**
         * Holds at most one entry, feature_overlay, and only when the factory was given a non-null
         * value.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Private: only MainNavDirections.toProfileAction creates it.
         */
        private ToProfileAction() {
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Without an entry the destination still receives feature_overlay=true, so the bundle
            // always has this key.
            if (this.arguments.containsKey("feature_overlay")) {
                boolean featureOverlay = (Boolean) this.arguments.get("feature_overlay");
                __outBundle.putBoolean("feature_overlay", featureOverlay);
            } else {
                __outBundle.putBoolean("feature_overlay", true);
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.to_profile;
        }

        public boolean getFeatureOverlay() {
            return this.arguments.containsKey("feature_overlay") ? (Boolean) this.arguments.get("feature_overlay") : true;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToProfileAction that = (ToProfileAction) object;
                // An explicit true and an absent entry compare unequal even though
                // getFeatureOverlay returns true for both.
                if (this.arguments.containsKey("feature_overlay") != that.arguments.containsKey("feature_overlay")) {
                    return false;
                } else {
                    return this.getFeatureOverlay() == that.getFeatureOverlay();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            byte result = 1;
            // Example: with no overlay entry, 31*1+1 = 32, and 31*32 = 992 before the action id is
            // added.
            int result1 = 31 * result + (this.getFeatureOverlay() ? 1 : 0);
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        public String toString() {
            return "ToProfile(actionId=" + this.getActionId() + "){" + "featureOverlay=" + this.getFeatureOverlay() + "}";
        }
    }

    public static final class ToSearchAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Neither argument is checked for null; both keys are always present, and their values may
         * be null.
         */
        public ToSearchAction(String type, String domain) {
            this.arguments.put("type", type);
            this.arguments.put("domain", domain);
        }

        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Both keys are always present after construction, so both are copied, as null strings
            // when null.
            if (this.arguments.containsKey("type")) {
                String type = (String) this.arguments.get("type");
                __outBundle.putString("type", type);
            }

            if (this.arguments.containsKey("domain")) {
                String domain = (String) this.arguments.get("domain");
                __outBundle.putString("domain", domain);
            }

            return __outBundle;
        }

        public int getActionId() {
            return R.id.to_search;
        }

        @SuppressWarnings("unchecked")
        public String getType() {
            return (String) this.arguments.get("type");
        }

        @SuppressWarnings("unchecked")
        public String getDomain() {
            return (String) this.arguments.get("domain");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToSearchAction that = (ToSearchAction) object;
                if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                    return false;
                } else if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
                    return false;
                } else if (this.arguments.containsKey("domain") != that.arguments.containsKey("domain")) {
                    return false;
                } else {
                    // A null domain equals only another null domain.
                    return this.getDomain() != null ? this.getDomain().equals(that.getDomain()) : that.getDomain() == null;
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            byte result = 1;
            // A null string adds 0. Example: with both null, 31*(31*31) = 29791, and then the
            // action id is added.
            int result1 = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
            result1 = 31 * result1 + (this.getDomain() != null ? this.getDomain().hashCode() : 0);
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        public String toString() {
            return "ToSearch(actionId=" + this.getActionId() + "){" + "type=" + this.getType() + ", " + "domain=" + this.getDomain() + "}";
        }
    }
}
