/*
 * Three modes for filtering post lists: none, by category or by tag.
 */
package vn.com.solleno.base.model.post

enum class FilterMode {
    NONE,
    BY_CATEGORY,
    BY_TAG
}
