/*
 * Holds one public constant array of eight integers and allows no instances.
 */
package app.base;

public final class BaseStyleable {
    public static final int[] ATTRIBUTES = {
            2130903098, 2130903099, 2130903100, 2130903101, 2130903103, 2130903104, 2130903105,
            2130903107
    };

    private BaseStyleable() {
    }
}
