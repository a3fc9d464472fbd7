/*
 * Runs a one-shot Timer task that posts a ReconnectRunnable to the handler after
 * slaveKeepAliveInterval milliseconds. reset replaces the pending task, and stop cancels the Timer
 * for good.
 */
package com.meltatec.client.android.sdk.web

import android.os.Handler
import java.util.Timer
import java.util.TimerTask

internal class KeepAliveTimer(
    internal val webViewConnection: WebViewConnection,
    internal val handler: Handler,
    internal val webMessagePortWrapper: WebViewConnection.WebMessagePortWrapper,
    private val timer: Timer,
    private val slaveKeepAliveInterval: Long
) {
    private val timerAccessLock = Object()

    private fun createReconnectTask(): TimerTask = object : TimerTask() {
        override fun run() {
            val reconnectSlaveRunnable = ReconnectRunnable(this)
            handler.post(reconnectSlaveRunnable)
        }
    }

    private var reconnectSlaveTask: TimerTask? = null
    private var isTimerCanceled = false

    fun stop() {
        synchronized(timerAccessLock) {
            timer.cancel()
            isTimerCanceled = true
        }
    }

    fun reset() {
        // Requires an earlier scheduleReconnect call, because reconnectSlaveTask stays null until
        // then.
        reconnectSlaveTask!!.cancel()

        scheduleReconnect(isPurgeNeeded = true)
    }

    fun scheduleReconnect(isPurgeNeeded: Boolean = false) {
        synchronized(timerAccessLock) {
            if (isPurgeNeeded) {
                timer.purge()
            }
            // Checking the flag under the lock avoids scheduling on a cancelled Timer, which would
            // throw IllegalStateException.
            if (!isTimerCanceled) {
                reconnectSlaveTask = createReconnectTask()
                timer.schedule(reconnectSlaveTask, slaveKeepAliveInterval)
            }
        }
    }
}
