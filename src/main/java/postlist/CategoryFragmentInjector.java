/*
 * Injection hook that PostListByCategoryFragmentBase calls once, through its generated component,
 * on first attach.
 */
package postlist;

public interface CategoryFragmentInjector {
    void injectCategoryFragment();
}
