/*
 * Stores the Callable's result on the EventBus owner and counts down its latch in finally, so the
 * latch is released even when call() throws. In that case result keeps its earlier value and the
 * exception still propagates. A null latch is skipped.
 */
package com.norsazo.utils
// library-internal branch of TaskRunner (the Facebook background task of EventBus's library role, in leftout/), moved out of the build
import java.util.concurrent.CountDownLatch
// Mode 0 creates an idea; any other mode runs the wrapped callable and then releases the owner's latch.
            else -> {
                val self = owner as EventBus
                val task = payload as Callable<*>
                try {
                    self.result = task.call()
                } finally {
                    val latch = self.latch as CountDownLatch?
                    latch?.countDown()
                }
                return null
            }
