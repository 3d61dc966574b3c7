/*
 * Data-binding adapters that put an image into an ImageView, either as a resource id directly or
 * as a URL or drawable loaded through Glide. Each adapter first checks for an empty source, then
 * falls back to the placeholder or default drawable, or clears the view. The authenticated variant
 * wraps the URL together with a header built from the credential. The optional helper merges
 * caller-supplied request options into the Glide request only when they were bound.
 */
package image

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import app.network.Credential
import app.network.EmptyCredential
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("android:src")
fun ImageView.setSrc(@DrawableRes drawable: Int?) {
    // Resource id 0 is never a valid resource, so it is treated like null and clears the image.
    if (drawable == null || drawable == 0) {
        setImageDrawable(null)
        return
    }
    setImageResource(drawable)
}

@BindingAdapter(value = ["imgSource", "imgPlaceHolder"], requireAll = false)
fun loadImage(imageView: ImageView, imgSource: String?, @DrawableRes placeHolder: Int?) {
    if (TextUtils.isEmpty(imgSource)) {
        if (placeHolder == 0) {
            imageView.setImageDrawable(null)
            return
        }
        // With an empty source and a non-zero placeholder, the placeholder itself is loaded as the
        // image.
        Glide.with(imageView).asDrawable().load(placeHolder).into(imageView)
    } else {
        Glide.with(imageView)
            .asDrawable()
            .load(imgSource)
            .placeholder(placeHolder ?: 0)
            .into(imageView)
    }
}

@BindingAdapter(
    "imgSource",
    "imgPlaceHolder",
    "imgOptions",
    "imgAuthentication",
    requireAll = false
)
fun ImageView.loadImageWithAuth(
    imgSource: String?,
    defaultDrawable: Drawable?,
    options: RequestOptions?,
    credential: Credential?
) {
    if (TextUtils.isEmpty(imgSource)) {
        if (defaultDrawable == null) {
            setImageDrawable(null)
            return
        }
        options
            .optional(
                Glide.with(this)
                    .asDrawable()
                    .load(defaultDrawable)
            ) { request ->
                request.apply(this)
            }.into(this)
    } else {
        // EmptyCredential is handled like no credential, so the request carries only Glide's
        // default headers.
        val glideUrl = if (credential == null || credential is EmptyCredential) {
            GlideUrl(imgSource, Headers.DEFAULT)
        } else {
            GlideUrl(
                imgSource, LazyHeaders.Builder()
                    .addHeader(
                        credential.headerName,
                        credential.value ?: ""
                    )
                    .build()
            )
        }
        options
            .optional(
                Glide.with(this)
                    .asDrawable()
                    .load(glideUrl)
            ) { request ->
                request.apply(this)
            }.error(defaultDrawable).into(this)
    }
}

// Applies the block only when the receiver is present; a null result keeps the original request.
inline fun <T : Any> T?.optional(
    request: RequestBuilder<Drawable>,
    block: T.(request: RequestBuilder<Drawable>) -> RequestBuilder<Drawable>?
): RequestBuilder<Drawable> {
    return if (this == null) request else this.block(request) ?: request
}
