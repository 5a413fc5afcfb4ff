package com.norsazo.utils

import com.norsazo.entity.myidea.MyIdeaName
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

// Mode 0 creates an idea; any other mode runs the wrapped callable and then releases the owner's latch.
class TaskRunner(@JvmField val mode: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (mode) {
            0 -> {
                // Mode 0 requires the owner to be a SpaceManager and the payload a MyIdeaName; the
                // casts throw otherwise, and the call always reports true once createIdea returns.
                val self = owner as SpaceManager
                val idea = payload as MyIdeaName?
                self.ideaRepository.createIdea(idea)
                return true
            }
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
        }
    }
}
