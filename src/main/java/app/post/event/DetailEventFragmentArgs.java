/*
 * Parses and holds the navigation arguments of the event detail screen: a required int event_id
 * and a boolean feature_overlay that defaults to true. Values sit in a raw HashMap keyed by
 * argument name, and the getters unbox them from it.
 */
package app.post.event;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class DetailEventFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    private DetailEventFragmentArgs() {

    }


    public static DetailEventFragmentArgs fromBundle(Bundle bundle)
    {
        DetailEventFragmentArgs result = new DetailEventFragmentArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(DetailEventFragmentArgs.class.getClassLoader());
        // A bundle without event_id throws IllegalArgumentException, so a built instance always
        // has both keys.
        if (!bundle.containsKey("event_id"))
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        int event_id = bundle.getInt("event_id");
        result.arguments.put("event_id", (Object) Integer.valueOf(event_id));
        // Example: a bundle holding event_id 7 and no feature_overlay gives eventId=7 and
        // featureOverlay=true.
        if (bundle.containsKey("feature_overlay")) {
            boolean feature_overlay = bundle.getBoolean("feature_overlay");
            result.arguments.put("feature_overlay", (Object) Boolean.valueOf(feature_overlay));
        } else {
            result.arguments.put("feature_overlay", (Object) Boolean.TRUE);
        }
        return result;
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        DetailEventFragmentArgs that = (DetailEventFragmentArgs)object;
        // Compares key presence first, then the unboxed values; the getters would throw if a key
        // were missing from both maps.
        if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id"))
            return false;
        if (getEventId() != that.getEventId())
            return false;
        if (arguments.containsKey("feature_overlay") != that.arguments.containsKey("feature_overlay"))
            return false;
        return getFeatureOverlay() == that.getFeatureOverlay();
    }

    public int hashCode() {
        int result = 1;
        // Example: eventId 7 and overlay true give 31*(31*1+7)+1 = 1179.
        result = 31 * result + getEventId();
        result = 31 * result + (getFeatureOverlay() ? 1 : 0);
        return result;
    }

    public String toString() {
        return "DetailEventFragmentArgs{" +
                "eventId=" + getEventId() +
                ", featureOverlay=" + getFeatureOverlay() +
                "}";
    }

    public int getEventId() {
        // Throws NullPointerException if the map has no event_id entry.
        return ((Integer) arguments.get("event_id")).intValue();
    }

    public boolean getFeatureOverlay() {
        return ((Boolean) arguments.get("feature_overlay")).booleanValue();
    }
}
