/*
 * Source-only annotation whose companion holds the model names for posts and events.
 */
package vn.com.solleno.base.model.post

@Retention(AnnotationRetention.SOURCE)
annotation class BlogModel {
    companion object {
        const val MODEL_POST = "blog.post"
        const val MODEL_EVENT = "event.event"
    }
}
