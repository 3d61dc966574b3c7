/*
 * Subclasses supply only the suspending work, and callers pick the context for each call. execute
 * wraps run in withContext and returns its result or rethrows its exception.
 */
package usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A use case written as a suspend function: [run] does the work, [execute] runs it in a given
 * context.
 */
abstract class BaseUseCase<P, R> {
    abstract suspend fun run(param: P): R

    suspend fun execute(context: CoroutineContext, params: P): R = withContext(context) { run(params) }

    /**
     * Lets a use case be called like a function: useCase(context, params).
     */
    suspend operator fun invoke(context: CoroutineContext, params: P): R = execute(context, params)
}
