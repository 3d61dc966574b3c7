/*
 * A list model whose count defaults to the number of items.
 */
package vn.com.solleno.base.model

interface IListModel<out T> : IPagingModel {
    override val count: Int
        get() = items.size
    val items: List<T>
}
