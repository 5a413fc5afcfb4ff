/*
 * Routes callbacks from a scan-progress view, RxJava consumers and mapping functions to fragment,
 * repository and file work through one class whose kind, owner and payload pick the branch. The
 * owner is the fragment, context, counter or name acted on, and the payload carries the second
 * input, such as an idea name, listener, repository or bitmap. onComplete opens a scan result
 * screen. accept handles a countdown, an idea-saved message, idea-name creation and the result of
 * adding a product to an idea. apply maps colour families or writes a bitmap to app storage, so a
 * kind has to match the interface the instance is handed to.
 */
package androidx.room

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import app.tasks.dispatch.AnalyticsEvents
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.ar.views.fragments.SwitchingResultConsumer
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.nixcolorscanner.NixColorScanFragment
import com.norsazo.nixcolorscanner.ScanResultFragment
import com.norsazo.nixcolorscanner.customviews.ScanProgressView
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository
import com.norsazo.utils.SpaceManager
import com.norsazo.utils.AppUtils
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.colours.showIdeaSavedMessage
import com.norsazo.views.fragments.onboarding.RoomTypeFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.dismissIdeaDialog
import com.norsazo.views.fragments.products.getSelectedPackSize
import com.norsazo.views.fragments.products.packSizes
import com.norsazo.views.fragments.products.refreshIdeaList
import com.norsazo.views.fragments.products.selectedIdeaName
import com.norsazo.views.fragments.products.selectedPackIndex
import com.norsazo.views.fragments.products.updateIdeaStatus
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

/**
 * The accept and apply callbacks branch on kind, and owner and payload are cast to different types
 * per branch. A wrong pairing of kind and arguments fails with ClassCastException at call time.
 * onComplete ignores kind. The library branches R8 merged in here (Facebook codeless and on-device
 * model set-up, datatransport, an SQL exec, in-app message decoding) are dropped.
 */
class g(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : androidx.arch.core.util.Function<Any?, Any?>,
    ScanProgressView.OnCompleteListener,
    Consumer<Any?>,
    io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Takes the owner first as a String and passes kind and owner to the primary constructor in
     * its order, so both constructors fill the same three fields.
     */
    constructor(owner: String?, kind: Int, payload: Any?) :
            this(kind, owner, payload)

    /**
     * Ignores kind: owner must be a NixColorScanFragment and payload the scan result, or the casts
     * throw.
     */
    override fun onComplete() {
        val scanFragment = owner as NixColorScanFragment
        val scanResult = payload as retrofit2.adapter.rxjava2.d_2
        // Skips navigation when the scan fragment is hidden or not nested in a parent fragment, so
        // a late completion adds no screen.
        if (scanFragment.isVisible && scanFragment.parentFragment != null) {
            val fragment: Fragment =
                ScanResultFragment(scanFragment.scannedColor, scanResult, scanFragment.scanManager)
            // Request code 10 lets the result screen report back to the scan fragment as its
            // target.
            fragment.setTargetFragment(scanFragment, 10)
            (scanFragment.activity as MainActivity).addFragment(fragment)
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            // owner is a one-element IntArray used as a mutable counter across calls, and the
            // emitted value t is ignored.
            0 -> {
                val remaining = owner as IntArray
                val listener = payload as SpaceManager.ViewModelCallback
                // Notifies once the countdown is at zero, then counts down
                if (remaining[0] == 0) {
                    listener.onComplete()
                }
                // Decrementing after the check makes the listener fire on the call after the count
                // reaches zero: starting at 2, calls one and two leave 1 and 0, call three
                // notifies and leaves -1, and later calls never match zero again.
                remaining[0]--
            }
            // t is ignored, and only the captured idea name is shown.
            1 -> {
                val fragment = owner as ColourOfTheYearFragment
                val ideaName = payload as String
                fragment.showIdeaSavedMessage(ideaName)
            }
            2 -> {
                val fragment = owner as RoomTypeFragment
                val ideaName = payload as String
                // t is the result of a name-in-use check, and true stops the insert and shows a
                // localized warning instead.
                val nameInUse = t as Boolean
                if (nameInUse) {
                    AppUtils.showCustomToast(
                        fragment.requireContext(),
                        com.google.android.play.core.appupdate.d_2.s(fragment.activity, "homepage_name_in_use"),
                        0
                    )
                } else {
                    val name = MyIdeaName()
                    name.setIdeaName(ideaName)
                    name.setTimeStamp(androidx.coordinatorlayout.a_2.g())
                    // The description starts empty, and only the name and timestamp are set from
                    // input.
                    name.setIdeaDesc("")
                    val insert = fragment.viewModel.ideaRepository.insertIdeaName(name)
                    val onNext = SwitchingResultConsumer(fragment, 7)
                    val d1 = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
                    val c3 = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    val disposable =
                        insert.doOnNext(onNext).doOnError(d1).doOnComplete(c3).subscribe({ }, { })
                    // Storing the disposable ties the subscription to the fragment's disposable
                    // set so it can be cleared with it.
                    fragment.disposables.add(disposable)
                }
            }
            else -> {
                // Any kind other than 0 to 2 lands here, so owner must be a ProductDetailsFragment
                // and t a Boolean saying whether the product was added.
                val fragment = owner as ProductDetailsFragment
                val idea = payload as MyIdeaName
                val added = t as Boolean
                if (added) {
                    val category = ProductDetailsFragment.getAnalyticsCategory(fragment.product)
                    // The price comes from the pack at selectedPackIndex, which must be within
                    // packSizes.
                    val friendlyPrice = fragment.packSizes[fragment.selectedPackIndex].getFriendlyPrice()
                    // Logged with quantity 1 and the localized currency text.
                    AnalyticsEvents.logProductSaved(
                        category,
                        fragment.product.getProductId(),
                        fragment.product.getName(),
                        idea.getIdeaName(),
                        friendlyPrice,
                        1,
                        com.google.android.play.core.appupdate.d_2.s(fragment.context, "firebase_currency_text")
                    )
                    val itemId = AnalyticsTracker.buildItemId(
                        fragment.product.getProductId(),
                        fragment.selectedColorUid,
                        fragment.getSelectedPackSize()
                    )
                    // One analytics item of quantity 1, keyed by product, selected colour and pack
                    // size.
                    val items = Collections.singletonList(AnalyticsTracker.AnalyticsEvent(itemId, 1))
                    val analyticsLogger = AnalyticsTracker.getInstance(fragment.context)
                    val context = fragment.context
                    fragment.product.getCategoryName()
                    val name = fragment.product.getName()
                    val ideaName = idea.getIdeaName()
                    AnalyticsTracker.logAddToIdea(context, items, name, ideaName)
                }
                // These steps run whether or not the product was added, so the dialog closes and
                // the idea state refreshes in both cases.
                fragment.dismissIdeaDialog()
                // Set before updateIdeaStatus, which is passed this field.
                fragment.selectedIdeaName = idea.getIdeaName()
                val booleanValue = added
                fragment.updateIdeaStatus(fragment.selectedIdeaName, fragment.selectedColorUid, booleanValue)
                fragment.refreshIdeaList()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        // Only kinds 2 and 3 are handled here, and any other kind throws IllegalArgumentException.
        when (kind) {
            2 -> {
                // Maps the list t through the repository in payload, with owner as the String
                // argument.
                return ProductsToColorFamilyRepository.mapColorFamilies(
                    payload as ProductsToColorFamilyRepository,
                    owner as String,
                    t as List<Nothing>
                )
            }
            3 -> {
                val context = owner as Context
                val bitmap = payload as Bitmap
                // t is the file name under the app's private files directory, and an existing file
                // of that name is overwritten.
                val newFile = File(
                    context.filesDir,
                    t as String
                )
                try {
                    val fos = FileOutputStream(newFile)
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    return newFile.absolutePath
                } catch (ex: IOException) {
                    ex.message
                }
                // An IOException leaves an empty string as the result instead of a path.
                return ""
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
