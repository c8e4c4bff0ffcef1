package com.yandex.metrica.networktasks.impl

// TimeProvider is AppMetrica's system time provider, served in mobmetricalib 3.16.2 as impl.ob.Bx.
import com.yandex.metrica.impl.ob.Bx as TimeProvider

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
