package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Where the view models run their use cases' blocking work: the IO dispatcher. */
fun workContext(): CoroutineContext = Dispatchers.IO
