package passwordreset.ui;

/**
 * Cast from generatedComponent() and called once, on the fragment's first attach.
 */
public interface FragmentInjector {
    //region Functions
    void injectFragment();
    //endregion
}
