/*
 * Navigation directions for the to_verification action, carrying one user id. The constructor
 * stores the id in a raw map under "user_id", and getArguments copies it into a Bundle for the
 * navigator. equals, hashCode and toString all read the id back through getUserId.
 */
package passwordreset.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import vn.com.solleno.hoya.R;

public final class ToVerificationArgs implements NavDirections {
    //region Fields
    public final HashMap arguments = new HashMap();
    //endregion

    //region Constructors
    public ToVerificationArgs(int userId) {
        // The raw map boxes the id to an Integer, so every instance has this key.
        arguments.put("user_id", userId);
    }
    //endregion

    //region Functions
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always sets the key, so the Bundle always carries an int user_id.
        if (arguments.containsKey("user_id")) {
            int userId = (Integer) arguments.get("user_id");
            __result.putInt("user_id", userId);
        }
        return __result;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ToVerificationArgs that = (ToVerificationArgs) object;
        // The action id is the same constant for every instance, so only key presence and the id
        // are compared.
        if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
            return false;
        }
        return getUserId() == that.getUserId();
    }

    @SuppressWarnings("null")
    @Override
    public String toString() {
        return new StringBuilder("ToVerification(actionId=").append(R.id.to_verification).append("){userId=").append(getUserId()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.to_verification;
    }

    @SuppressWarnings({"unchecked", "null"})
    public int getUserId() {
        return (int) arguments.get("user_id");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For userId 5 this gives 31 * 1 + 5 = 36, then 36 * 31 plus the action id, with int
        // arithmetic wrapping on overflow.
        result = 31 * result + getUserId();
        result = 31 * result + getActionId();
        return result;
    }
    //endregion
}
