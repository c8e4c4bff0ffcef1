package com.yandex.metrica.networktasks.impl

class TimeWindowChecker(
    private val timeProvider: TimeProvider = TimeProvider(),
) {

    fun isIntervalElapsed(lastTimeSec: Long, intervalSec: Long, tag: String): Boolean {
        // A current time earlier than lastTimeSec counts as elapsed, so a clock set back never
        // blocks.
        val currentTimeSec: Long = System.currentTimeMillis() / 1000
        // Check for time failures
        return currentTimeSec < lastTimeSec || currentTimeSec - lastTimeSec >= intervalSec
    }
}
