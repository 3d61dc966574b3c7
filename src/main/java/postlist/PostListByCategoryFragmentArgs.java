/*
 * Navigation arguments for the post list by category: fromBundle reads the optional category
 * string into the arguments map, and getCategory, equals, hashCode and toString all read it back
 * from there.
 */
package postlist;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class PostListByCategoryFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private PostListByCategoryFragmentArgs() {
    }

    public static PostListByCategoryFragmentArgs fromBundle(Bundle bundle) {
        PostListByCategoryFragmentArgs __result = new PostListByCategoryFragmentArgs();
        bundle.setClassLoader(PostListByCategoryFragmentArgs.class.getClassLoader());
        // An absent key falls back to "announcement", but a key present with a null value is
        // rejected with IllegalArgumentException.
        if (bundle.containsKey("category")) {
            @SuppressWarnings("unchecked")
            String category =  bundle.getString("category");
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("category", category);
        } else {
            __result.arguments.put("category", "announcement");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getCategory() {
        return (String) arguments.get("category");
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
        PostListByCategoryFragmentArgs that = (PostListByCategoryFragmentArgs) object;
        // Key presence is compared before values; instances built by fromBundle always carry the
        // key, so both sides normally have it.
        if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
            return false;
        }
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: a category whose hashCode is 5 gives 31 * 1 + 5 = 36; a null category gives 31.
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PostListByCategoryFragmentArgs{"
                + "category=" + getCategory()
                + "}";
    }
}
