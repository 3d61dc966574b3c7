/*
 * Builds Retrofit instances for the API. One client-wide OkHttp interceptor applies the app's
 * RequestInterceptor steps before each request is sent; the converter factory then decodes the
 * bodies, and calls may return RxJava 3 types.
 */
package app.network

import app.request.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object Retrofits {
    /**
     * Builds a Retrofit for [endpoint] on a client of its own. Every request passes through
     * [interceptors] in list order before it is sent. Rx calls run asynchronously on OkHttp's
     * threads.
     */
    fun newClient(
        endpoint: String,
        factory: Converter.Factory,
        interceptors: List<RequestInterceptor>,
    ): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // Each step receives the original request, not one rebuilt by earlier steps, so
                // when two steps set the same header with header(), the later one in the list
                // wins. If a step throws, the call ends before anything is sent.
                interceptors.forEach { it.intercept(request, builder) }
                chain.proceed(builder.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(endpoint)
            .client(client)
            .addConverterFactory(factory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
