package app.error2

import java.io.IOException

/**
 * This exception indicates the device has no internet connection
 */
class NoInternetException : IOException("No Internet Connection")
