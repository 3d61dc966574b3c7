/*
 * Supplies the menu-id post list screen with its own fragment-scoped PostListByMenuIdViewModel
 * through viewModels.
 */
package vn.com.solleno.hoya.ui.post.list

import androidx.fragment.app.viewModels
import postlist.PostListByMenuIdFragmentBase
import vn.com.solleno.hoya.ui.post.list.contract.PostListByMenuIdViewModel

class PostListByMenuIdFragment : PostListByMenuIdFragmentBase() {

    override val viewModel by viewModels<PostListByMenuIdViewModel>()
}
