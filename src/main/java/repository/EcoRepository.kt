/*
 * Gives subclasses helpers that stamp requests with a language code and turn wrapped API responses
 * into plain results or mapped errors. Requests are serialized to a JSON object that carries a
 * "lang" property, read from languageState at the moment of wrapping. Responses pass through
 * successOrThrows, either on Rx chains via the unwrap extensions or in coroutines via apiCall and
 * singleOf. HTTP errors go through mapError, which parses the error body and, on 401 or 403, logs
 * out through credentialManager.
 */
package repository

import com.google.gson.JsonObject
import auth.AuthController
import app.error.ResponseException
import app.error.UnauthorizedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import retrofit2.HttpException
import app.api.AuthService
import vn.com.solleno.base.model.FailureResponse
import vn.com.solleno.base.model.RequestWrapper
import vn.com.solleno.base.model.ResponseWrapper
import vn.com.solleno.base.model.successOrThrows
import app.settings.LanguageSettingManager
import app.serialization.Serializer

/**
 * Shared helpers for API calls: request wrapping, response unwrapping and error mapping.
 */
open class EcoRepository(
    protected val authenticationService: AuthService,
    @JvmField val credentialManager: AuthController,
    private val settingManager: LanguageSettingManager,
    @JvmField val serializer: Serializer,
) {

    /**
     * Maps an empty code to "en_US" and hyphens to underscores, so "vi-VN" becomes "vi_VN". It
     * starts eagerly with "en_US", so .value is readable before the setting emits.
     */
    val languageState: StateFlow<String> = settingManager.flowOfLanguageCode().map {
        if (it.isEmpty()) {
            "en_US"
        } else {
            it.replace('-', '_')
        }
    }.stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.Eagerly, "en_US")

    /**
     * When mapError returns null, as for a non-HTTP error or an empty error body, the original
     * error passes through unchanged.
     */
    fun <T : Any> Single<ResponseWrapper<T>>.unwrapFlow(): Single<T> =
        onErrorResumeNext {
            Single.error(mapError(it) ?: it)
        }.map {
            // A failed result throws its error.
            // Throws NullPointerException when a successful response has no data.
            it.successOrThrows().data!!
        }

    fun Single<out ResponseWrapper<*>>.unwrapCompletable(): Completable =
        onErrorResumeNext {
            Single.error(mapError(it) ?: it)
        }.flatMapCompletable {
            it.successOrThrows()
            Completable.complete()
        }

    /**
     * The added "lang" replaces any lang property the object already serializes. asJsonObject
     * throws if the value does not serialize to a JSON object, such as a list.
     */
    fun <T : Any> T.wrapRequest(): RequestWrapper<T> {
        return RequestWrapper(serializer.toJsonTree(this).run {
            asJsonObject.apply {
                addProperty("lang", languageState.value)
            }
        })
    }

    /**
     * The explicit JVM name keeps this member from clashing with the extension above, which
     * compiles to the same wrapRequest(Object) signature.
     */
    @JvmName("wrapRequestOf")
    fun <T : Any> wrapRequest(request: T): RequestWrapper<T> = request.wrapRequest()

    fun defaultRequest(): RequestWrapper<Unit> {
        return RequestWrapper(JsonObject().apply {
            addProperty("lang", languageState.value)
        })
    }

    /**
     * Calls an API endpoint and checks the response. On HTTP 401/403 it waits one second and
     * retries once when [shouldRefreshToken] is set.
     */
    suspend fun <RESPONSE : ResponseWrapper<*>> apiCall(
        shouldRefreshToken: Boolean = false,
        block: suspend () -> RESPONSE
    ): RESPONSE {
        val response = try {
            block()
        } catch (e: Throwable) {
            Logger.error(e)
            // Only an HTTP 401 or 403 with shouldRefreshToken set is retried. This first error is
            // not passed to mapError, so no logout happens before the retry.
            if (!shouldRefreshToken || e !is HttpException || (e.code() != 401 && e.code() != 403)) {
                throw mapError(e) ?: e
            }

            try {
                // coroutineScope waits for the launched one-second delay before calling block
                // again. A failing retry is mapped, so a second 401 or 403 does log out.
                coroutineScope {
                    //wait for 1 second before retrying
                    launch {
                        delay(1000)
                    }.join()

                    block()
                }
            } catch (retryError: Throwable) {
                throw mapError(retryError) ?: retryError
            }
        }
        // Either the first or the retried response is checked here. A failure result throws;
        // otherwise the whole wrapper is returned.
        response.successOrThrows()
        return response
    }

    suspend fun <R> singleOf(
        shouldRefreshToken: Boolean = false,
        block: suspend () -> ResponseWrapper<R>
    ): R {
        // requireNotNull throws IllegalArgumentException when a successful response carries null
        // data.
        return requireNotNull(apiCall(shouldRefreshToken, block).result.data)
    }

    @Throws(IOException::class)
    fun mapError(e: Throwable): Throwable? {
        if (e !is HttpException) {
            return null
        }
        val body = e.response()?.errorBody()?.string()
        if (body == null) {
            Logger.debug("Http exception empty body!!!")
            return null
        }
        val parsed = kotlin.runCatching {
            serializer.fromJson(body, FailureResponse::class.java)
        }
        val response = parsed.getOrNull()
        // If the body is not valid FailureResponse JSON, the status code alone picks the error
        // type.
        return if (parsed.isFailure) {
            Logger.info(parsed.exceptionOrNull(), "Json parse error...")
            if (e.code() == 401 || e.code() == 403) {
                credentialManager.logout()
                UnauthorizedException("Authorization failed", e)
            } else {
                ResponseException(e.message ?: "", e)
            }
        } else {
            if (e.code() == 401 || e.code() == 403) {
                credentialManager.logout()
                UnauthorizedException(response?.message ?: "", e)
            } else {
                // An empty server message falls back to the HTTP exception's message, and the
                // parsed FailureResponse is attached.
                ResponseException(
                    response?.message?.takeIf(String::isNotEmpty) ?: (e.message ?: ""),
                    e,
                    response
                )
            }
        }

    }

}
