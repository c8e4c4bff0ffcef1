package org.maplibre.android.utils

/**
 * Checks if a [Double] is infinite
 */
fun Double.Companion.isInfinite(value: Double) : Boolean = value.isInfinite()

/**
 * Checks if a [Double] is not-a-number
 */
fun Double.Companion.isNaN(value: Double) : Boolean = value.isNaN()
