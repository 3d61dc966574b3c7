/*
 * Gives the Rx use cases suspending entry points. Each builds the source and awaits it with the
 * use case's own subscriptions as tracker, so that use case's cancel reaches these calls.
 */
package usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs the use case and returns its result.
 */
suspend fun <P, R : Any> SingleUseCase<P, R>.execute(params: P): R = buildUseCase(params).await(subscriptions)

/**
 * Runs the use case; returns once it has completed.
 */
suspend fun <P> CompletableUseCase<P>.execute(params: P) = buildUseCase(params).await(subscriptions)

/**
 * Lets a Completable use case be called as useCase(params).
 */
suspend operator fun <P> CompletableUseCase<P>.invoke(params: P) = execute(params)

/**
 * Runs a use case that takes no parameters in [context].
 */
suspend fun <R : Any> SingleUseCase<Unit, R>.executeOn(context: CoroutineContext): R =
    withContext(context) { execute(Unit) }
