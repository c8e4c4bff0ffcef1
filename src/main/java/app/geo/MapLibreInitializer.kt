/*
 * Initializes the MapLibre singleton and, when a configuration string resource is non-empty,
 * replaces MapLibre's HTTP client with one built from it.
 */
package app.geo

import android.content.Context
import app.api.HttpClients
import app.res2.StringIds
import org.maplibre.android.module.http.HttpRequestUtil
import org.maplibre.android.MapLibre

object MapLibreInitializer {
    fun initMapLibre(context: Context){
        MapLibre.getInstance(context)
        val s = context.resources.getString(StringIds.mapNetworkConfig)
        // An empty resource keeps MapLibre's default HTTP client.
        if (s.isNotEmpty()) {
            val sniClient = HttpClients.createSniClient(s)
            HttpRequestUtil.setOkHttpClient(sniClient)
        }
    }
}
