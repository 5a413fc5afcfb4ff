package app.tasks.dispatch

/**
 * Runnable that picks one of several unrelated jobs by taskId; target and payload are cast per
 * branch, so a mismatched pair fails with ClassCastException when run, not when built.
 */
class MixedEventTask(
    val taskId: Int,
    val target: Any,
    val payload: Any,
) : Runnable {
    override fun run() {
        // Both kinds hand the local ideas to the signed-in user; the library branches R8 merged in here are in leftout/.
        when (taskId) {
            1 -> {
                target as com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel
                val user = payload as com.norsazo.entity.myidea.User
                target.myIdeasRepository.updateMyIdeasWithUserId(user.userId)
            }
            2 -> {
                target as com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel
                val id = payload as String
                target.myIdeaNameRepository.updateMyIdeasWithUserId(id)
            }
        }
    }
}
