/*
 * Binds the category post list screen to a fragment-scoped PostListByCategoryViewModel, obtained
 * through the viewModels delegate.
 */
package vn.com.solleno.hoya.ui.post.list

import androidx.fragment.app.viewModels
import postlist.PostListByCategoryFragmentBase
import vn.com.solleno.hoya.ui.post.list.contract.PostListByCategoryViewModel

class PostListByCategoryFragment : PostListByCategoryFragmentBase() {

    override val viewModel by viewModels<PostListByCategoryViewModel>()
}
