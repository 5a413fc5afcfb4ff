/*
 * Routes several unrelated callbacks through one object. Each callback casts the constructor's
 * target to the type it needs, and kind picks a branch where two behaviours share one interface.
 * As an RxJava Function, kind 4 turns an error into either a 200 ms delay or the same error again,
 * and kind 6 wraps a list of trends sub-collections in an observable model. The other callbacks
 * update a colour-scanner fragment, a store list or map fragment, or a visualizer search box. If
 * target does not match the callback that fires, the cast throws ClassCastException.
 */
package app.consent.vendors

import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.util.Log
import android.view.View
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.colors.TrendsSubCollection
import com.norsazo.framework.base.SimpleSearchEditText
import com.norsazo.model.InspirationModelWithColourList
import com.norsazo.network.ConflictRetryHandler
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.AppUtils
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColoursVisualizerFragment
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2
import com.norsazo.views.fragments.stores.StoreListMapFragment
import com.norsazo.views.fragments.stores.StoreSearchFragment
import com.norsazo.views.fragments.stores.interfaces.StoreListListener
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableError
import io.reactivex.internal.operators.flowable.FlowableTimer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

/**
 * One class backing several callbacks; [kind] selects which behaviour runs
 * where an interface is shared, and [target] is the object it acts on.
 */
class CallbackDispatcher(
  val target: Any,
  val kind: Int
) :
  Function<Any, Any>, MainActivity.MainActivityListener,
  SimpleSearchEditText.OnSearchActionListener, ImageCapture.ImageReadyCallback,
  ImageCapture.CaptureCancelCallback,
  StoreListListener {



  /**
   * Returns a reactive source for kinds 4 and 6 and null for any other kind; lastElement must be a
   * Throwable for kind 4 and a List for kind 6, or the cast throws.
   */
  override fun apply(lastElement : Any?): Any? {
    when (kind) {
      4 -> {
        val handler = (target as ConflictRetryHandler)
        // Because of short-circuiting, retryCount rises only for HTTP 409 errors; with it already
        // at 5, a sixth 409 raises it to 6, fails the check and the error is passed on.
        val error = lastElement as Throwable
        // retry after 200 ms on HTTP 409, at most five times; otherwise pass the error on
        if (error is HttpException && error.code() == 409 && ++handler.retryCount <= 5) {
          val unit = TimeUnit.MILLISECONDS
          val scheduler: Scheduler = Schedulers.computation()
          // The timer emits a single value after 200 ms on the computation scheduler; Math.max
          // keeps the delay from going negative.
          return FlowableTimer(Math.max(0L, 200L), unit, scheduler)
        } else {
          // Wraps the same throwable so the returned Flowable signals it as an error rather than
          // emitting a value.
          return FlowableError<Any>(Functions.justCallable<Throwable>(error))
        }
      }
      6 -> {
        val outer = (target as TrendsCollection)
        val data = lastElement as List<*>
        // Only the first sub-collection is used; any later entries in the list are ignored.
        if (data.size > 0) {
          val inspirationModelWithColourList =
            InspirationModelWithColourList()
          inspirationModelWithColourList.trendsSubCollection = (data[0] as TrendsSubCollection)
          inspirationModelWithColourList.trendsCollection = outer
          inspirationModelWithColourList.trendsCollectionColorId =
            outer.colorCollectionId
          // The colour list is set only when the first sub-collection has colours; otherwise the
          // model keeps whatever list it held by default.
          if (!AppUtils.isCollectionEmpty(
              (data[0] as TrendsSubCollection).colours
            )
          ) {
            inspirationModelWithColourList.setListOfColours((data[0] as TrendsSubCollection).colours)
          }
          return Observable.just(inspirationModelWithColourList)
        } else {
          // With no sub-collections, the model is built from the parent collection alone.
          return Observable.just(InspirationModelWithColourList(outer))
        }

      }
      else -> {
        return null
      }
    }

  }

  /**
   * The bitmap passed in is not used; the image is reloaded from uri through the content resolver,
   * and activity!! throws if the fragment has no activity.
   */
  override fun onImageReady(uri: Uri, bitmap: Bitmap) {
    val fragment = (target as ColourScannerPlusFragment)
    val imageWidth =  ColourScannerPlusFragment.imageWidth
    try {
      fragment.sourceBitmap = MediaStore.Images.Media.getBitmap(
        fragment.activity!!.contentResolver,
        uri
      )
    } catch (e: IOException) {
      // A failed load is only printed; getExifData still runs below, and the null check then
      // decides whether the image is shown.
      e.printStackTrace()
    }
    fragment.getExifData(uri, fragment.sourceBitmap)
    // Before showing, earlier scan state is reset: colours and view positions are cleared and the
    // frame is sized to the fragment's static image width and height.
    if (fragment.sourceBitmap != null) {
      fragment.imageUri = null
      fragment.colours.clear()
      MainActivity.isAppForeground = false
      fragment.viewPositions.clear()
      fragment.binding.imageFrame.layoutParams.width = imageWidth
      fragment.binding.imageFrame.layoutParams.height  =  ColourScannerPlusFragment.imageHeight
      fragment.showImage()
    }

  }

  /**
   * Kind 11 hands the list to the map fragment; any other kind treats target as the search
   * fragment.
   */
  override fun onListUpdated(v: List<Any?>) {
    when(kind) {
      11 -> {
        val fragment = (target as StoreListMapFragment)
        fragment.stores = v
        fragment.renderStores()

      }
      else -> {
        val fragment = (target as StoreSearchFragment)
        fragment.allStores = v
        // displayedStores is refilled with the whole new list, so no entries from an older update
        // remain.
        fragment.displayedStores.clear()
        fragment.displayedStores.addAll(v)
        // If search results are on screen, filterStores re-applies the search to the new list;
        // otherwise the full list is shown and the results and no-results views are hidden.
        if (fragment.binding.searchResults.visibility == View.VISIBLE) {
          fragment.filterStores()
        } else {
          fragment.binding.storeList.visibility = View.VISIBLE
          fragment.binding.searchResults.visibility = View.GONE
          fragment.binding.noResults.visibility = View.GONE
        }
      }
    }

  }

  override fun onCaptureCancelled() {
    val fragment = (target as ColourScannerPlusFragment2)
    // Posting to the main looper runs the runnable on the main thread after this callback returns,
    // whichever thread reported the cancellation.
    Handler(Looper.getMainLooper()).post(androidx.activity.g(fragment, 9))
  }







  /**
   * Only the action whose ordinal is 3 has an effect; every other action is ignored.
   */
  override fun onSearchAction(action : SimpleSearchEditText.OnSearchActionListener.SearchAction) {
    val outer = (target as ColoursVisualizerFragment.SearchHolder)
    if (action.ordinal == 3) {
      outer.fragment.showCollectionFragment()
      AppUtils.hideKeyboard(
        outer.fragment.binding.searchInput
      )
      // The text is reached through text!!, which throws if the input has no Editable.
      outer.fragment.binding.searchInput.text!!.clear()
    }
  }


}
