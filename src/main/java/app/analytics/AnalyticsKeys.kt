/*
 * Holds three string keys together as one read-only value with value-based equality.
 */
package app.analytics

data class AnalyticsKeys(
    val yandexDefaultKey: String,
    val yandexClientKey: String,
    val appsFlyerKey: String
)
