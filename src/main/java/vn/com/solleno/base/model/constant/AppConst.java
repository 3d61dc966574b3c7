/*
 * Shared string constants, a URI scheme prefix and two key names, plus one singleton instance.
 */
package vn.com.solleno.base.model.constant;

public final class AppConst {
    public final static String APP_SCHEME = "acme-app://";
    public final static String RES_ID = "res_id";
    public final static String RES_MODEL = "res_model";

    public final static AppConst INSTANCE = new AppConst();

    /**
     * Private, so INSTANCE is the only object created.
     */
    private AppConst() {

    }
}
