/*
 * Maps one blog post onto a news-card binding. Every field is written even when blog is null, so a
 * reused card keeps no old data.
 */
package utils

import android.view.View
import app.binding6.CardNewsBinding
import image.loadImage
import ui.model.setText
import vn.com.solleno.base.model.post.SimpleBlog
import vn.com.solleno.hoya.R

/**
 * Fills a news card (item_card_headlines) from [blog]: cover, title on at most [titleMaxLines]
 * lines, subtitle as category and teaser below. A null blog clears and hides the card (a post
 * list with no rows has no banner).
 */
fun CardNewsBinding.bindBlog(blog: SimpleBlog?, titleMaxLines: Int) {
    root.visibility = if (blog == null) View.GONE else View.VISIBLE
    // The placeholder id is passed every time, including when the cover url is null.
    loadImage(coverImage, blog?.coverUrl, R.drawable.img_placeholder)
    // Set on each bind so that a recycled card takes this caller's line limit.
    titleLabel.maxLines = titleMaxLines
    titleLabel.text = blog?.name
    categoryLabel.text = blog?.subtitle
    // The teaser goes through the setText extension, unlike the plain assignments above.
    subtitleLabel.setText(blog?.teaser)
}
