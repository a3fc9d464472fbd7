/*
 * Blocks the caller for the given milliseconds on a one-shot latch, which a scheduler thread or an
 * early release() counts down.
 */
package com.meltatec.client.android.sdk.core

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class Delay {
    private val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    private var signaler: CountDownLatch? = null

    fun milliseconds(callbackAfter: Int) {
        // Wakes any thread still waiting on the previous latch before that latch is replaced.
        release()

        val latch = CountDownLatch(1)
        signaler = latch

        executor.schedule({ latch.countDown() }, callbackAfter.toLong(), TimeUnit.MILLISECONDS)

        try {
            signaler?.await()
        } finally {
            signaler = null
        }
    }

    fun release() {
        signaler?.countDown()
    }
}
