/*
 * Injection hook that PostListByMenuIdFragmentBase calls once, through its generated component, on
 * first attach.
 */
package postlist;

public interface MenuIdFragmentInjector {
    void inject();
}
