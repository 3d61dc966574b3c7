package fragment;

/**
 * Called once by BaseHomeFragment, after it casts its generated component.
 */
public interface FragmentInjector {
    void inject();
}
