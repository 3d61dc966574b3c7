/*
 * Configures Glide for the whole app at startup. It limits Glide's logging to errors and serves
 * every GlideUrl request through an OkHttp-backed loader instead of the default network stack.
 */
package vn.com.solleno.common.bindmethods.img

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class CommonGlideModule:AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Only ERROR-level messages are logged, so Glide's per-request debug and warning output is
        // hidden.
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops every loader already registered for GlideUrl to InputStream, so network
        // image fetches go only through OkHttp.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory())
    }
}
