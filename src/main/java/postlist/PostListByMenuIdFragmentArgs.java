/*
 * Navigation arguments for the post list by menu id: fromBundle requires four keys, category,
 * activity_dynamic_title, id and pId, and stores them in the arguments map, from which the
 * getters, equals, hashCode and toString read. The two strings are stored as read, and the two
 * ints are boxed as Integer when stored and unboxed by getId and getPId.
 */
package postlist;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class PostListByMenuIdFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private PostListByMenuIdFragmentArgs() {
    }

    public static PostListByMenuIdFragmentArgs fromBundle(Bundle bundle) {
        PostListByMenuIdFragmentArgs __result = new PostListByMenuIdFragmentArgs();
        bundle.setClassLoader(PostListByMenuIdFragmentArgs.class.getClassLoader());
        // Keys are checked in a fixed order, so a bundle missing several of them reports only the
        // first, starting with category.
        if (bundle.containsKey("category")) {
            @SuppressWarnings("unchecked")
            String category =  bundle.getString("category");
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("category", category);
        } else {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("activity_dynamic_title")) {
            @SuppressWarnings("unchecked")
            String activityDynamicTitle =  bundle.getString("activity_dynamic_title");
            // Unlike category, a null title is accepted and stored.
            __result.arguments.put("activity_dynamic_title", activityDynamicTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"activity_dynamic_title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("id")) {
            // Bundle.getInt returns 0 when the stored value is not an int, so a key holding
            // another type yields 0 here rather than an error.
            int id = bundle.getInt("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("pId")) {
            int pId = bundle.getInt("pId");
            __result.arguments.put("pId", pId);
        } else {
            throw new IllegalArgumentException("Required argument \"pId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getCategory() {
        return (String) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public final String getActivityDynamicTitle() {
        return (String) arguments.get("activity_dynamic_title");
    }

    @SuppressWarnings("unchecked")
    public final int getId() {
        // Unboxing throws NullPointerException if the map has no id entry; instances built by
        // fromBundle always have one.
        return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public final int getPId() {
        return (int) arguments.get("pId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PostListByMenuIdFragmentArgs that = (PostListByMenuIdFragmentArgs) object;
        // Each argument is compared first by presence, then by value: strings with null-safe
        // equals, ints with !=.
        if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
            return false;
        }
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        if (arguments.containsKey("activity_dynamic_title") != that.arguments.containsKey("activity_dynamic_title")) {
            return false;
        }
        if (getActivityDynamicTitle() != null ? !getActivityDynamicTitle().equals(that.getActivityDynamicTitle()) : that.getActivityDynamicTitle() != null) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("pId") != that.arguments.containsKey("pId")) {
            return false;
        }
        if (getPId() != that.getPId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with both strings null, id 2 and pId 3, result goes 1, 31, 961, 29793, then
        // 923586; large values overflow and wrap silently.
        int result = 1;
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (getActivityDynamicTitle() != null ? getActivityDynamicTitle().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + getPId();
        return result;
    }

    @Override
    public final String toString() {
        // getId and getPId unbox, so toString on a map lacking either int key throws.
        return "PostListByMenuIdFragmentArgs{"
                + "category=" + getCategory()
                + ", activityDynamicTitle=" + getActivityDynamicTitle()
                + ", id=" + getId()
                + ", pId=" + getPId()
                + "}";
    }
}
