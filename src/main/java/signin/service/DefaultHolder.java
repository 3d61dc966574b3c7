/*
 * Holds a shared default ApiFeature created at class initialization, plus a one-element array that
 * contains the same instance.
 */
package signin.service;

import common.ApiFeature;

public final class DefaultHolder {
    public static final ApiFeature DEFAULT_INSTANCE = new ApiFeature();
    public static final ApiFeature[] DEFAULT_INSTANCES = { DEFAULT_INSTANCE };
}
