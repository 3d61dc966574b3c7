package core.usecase

import usecase.await

/**
 * Runs the use case and returns its result.
 */
suspend operator fun <R : Any> BaseUseCase<R>.invoke(params: Any): R = execute(params).await(subscriptions)

/**
 * Runs the use case; returns once it has completed.
 */
suspend operator fun BaseActionUseCase.invoke(params: Any) = execute(params).await(subscriptions)
