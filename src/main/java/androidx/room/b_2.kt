package androidx.room

import com.norsazo.persistance.repository.MyIdeaNameRepository
import com.norsazo.utils.ImageCapture
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment

/**
 * Shared adapter: it combines two idea lists (BiFunction) and is the colour finder's photo-capture
 * cancel callback. The library branches R8 merged in here are in leftout/.
 */
class b_2(@JvmField val a: Int) : io.reactivex.functions.BiFunction<Any?, Any?, Any?>, ImageCapture.CaptureCancelCallback {

    override fun apply(t1: Any?, t2: Any?): Any? {
        t1 as List<*>
        t2 as List<*>
        return MyIdeaNameRepository.t(t1, t2)
    }

    override fun onCaptureCancelled() {
        ColourScannerPlusFragment.imageWidth
    }


}
