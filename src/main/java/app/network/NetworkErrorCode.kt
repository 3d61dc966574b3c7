package app.network

import app.error2.NoInternetException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Code of a network failure: 3585 no connection, 3586 connection refused, 3587 timeout, 0 other.
 */
fun networkErrorCode(error: IOException): Int = when (error) {
    is NoInternetException -> 3585
    is ConnectException -> 3586
    is SocketTimeoutException -> 3587
    else -> 0
}
