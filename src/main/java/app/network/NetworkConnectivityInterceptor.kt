/*
 * Rejects outgoing requests with NoInternetException when the device reports no usable network,
 * and otherwise leaves them unchanged. The probe is chosen once, on first use. If
 * ConnectivityManager is unavailable, OfflineConnectivityProbe makes every request fail. Otherwise
 * a probe checks the active network's capabilities for a known transport. The two capability
 * probes differ only in that the API 27+ one also accepts LoWPAN.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.error2.NoInternetException
import app.request.RequestInterceptor
import okhttp3.Request

class NetworkConnectivityInterceptor(
    context: Context,
) : RequestInterceptor {
    /**
     * by lazy looks up the system service on first access and reuses the chosen probe afterward.
     */
    val connectivity: ConnectivityProbe by lazy {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (cm == null) {
            OfflineConnectivityProbe
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ModernConnectivityProbe(cm)
        } else {
            LegacyConnectivityProbe(cm)
        }
    }
    
    @Throws(NoInternetException::class)
    override fun intercept(request: Request, builder: Request.Builder) {
        if (!connectivity.isConnected()) {
            throw NoInternetException()
        }
    }
    
    class ModernConnectivityProbe(
        val connectivityManager: ConnectivityManager,
    ) : ConnectivityProbe {
        override fun isConnected(): Boolean {
            val network = connectivityManager.activeNetwork
            val capabilities = if (network == null) null else connectivityManager.getNetworkCapabilities(network)
            // Only the presence of a transport is checked. An active Wi-Fi network returns true,
            // while no active network gives null capabilities and returns false.
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN))
        }
    }
    
    class LegacyConnectivityProbe(
        val connectivityManager: ConnectivityManager,
    ) : ConnectivityProbe {
        override fun isConnected(): Boolean {
            val network = connectivityManager.activeNetwork
            val capabilities = if (network == null) null else connectivityManager.getNetworkCapabilities(network)
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        }
    }
    
    fun interface ConnectivityProbe {
        fun isConnected(): Boolean
    }
}
