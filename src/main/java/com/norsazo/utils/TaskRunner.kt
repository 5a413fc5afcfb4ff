package com.norsazo.utils

import com.norsazo.entity.myidea.MyIdeaName
import java.util.concurrent.Callable

// Mode 0 creates an idea; the other mode (EventBus's library background task) is in leftout/.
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
        }
        return null
    }
}
