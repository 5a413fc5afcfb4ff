package androidx.room

import com.norsazo.ar.views.fragments.CameraFragment
import com.norsazo.persistance.repository.MyIdeaNameRepository
import com.norsazo.utils.ImageCapture
import com.norsazo.views.fragments.userprofile.UserProfileFragment

/**
 * Shared adapter; [a] picks the branch in apply and onCaptureCancelled. The library branches R8
 * merged in here (Facebook restrictive data filter, Crashlytics JSON parser, Volley error) are dropped.
 */
class e(@JvmField val a: Int) : androidx.arch.core.util.Function<Any?, Any?>, ImageCapture.CaptureCancelCallback,
        io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Predicate<Any> {

    override fun apply(t: Any?): Any? {
        return when (a) {
            2 -> {
                MyIdeaNameRepository.o(t as Array<Any?>)
            }
            else -> {
                t as Throwable
                io.reactivex.Completable.complete()
            }
        }
    }

    override fun test(t: Any): Boolean {
        // True only when the value is false; a value that is not a Boolean fails the cast.
        return t as Boolean != true
    }


    override fun onCaptureCancelled() {
        when (a) {
            1 -> CameraFragment.forwardPhotoPickerInit53()
            else -> UserProfileFragment.NO_VALUE
        }
    }


}
