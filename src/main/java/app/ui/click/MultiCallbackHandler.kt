/*
 * Adapts one target object to several callback interfaces, and each callback casts target to the
 * one screen or data type it expects. The image-ready callback reloads the chosen picture and
 * resets the scanner screen. The apply mapping uses kind to pick one of three value
 * transformations. The search-action callback clears or submits the store search, and color clicks
 * are forwarded unchanged. The handler keeps no state of its own beyond target and kind, so a kind
 * or target that does not match the callback in use fails with a ClassCastException.
 */
package app.ui.click

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.SearchView
import com.norsazo.adapters.ColorPillarAdapter
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.colors.TrendsSubCollection
import com.norsazo.entity.myidea.MyIdeaName
import com.norsazo.framework.base.SimpleSearchEditText
import com.norsazo.model.InspirationModelWithColourList
import com.norsazo.persistance.repository.MyIdeaNameRepository
import com.norsazo.utils.ImageCapture
import com.norsazo.utils.AppUtils
import com.norsazo.viewmodels.fragmentviewmodel.SearchViewModel
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColourWallPillarFragment
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2
import com.norsazo.views.fragments.stores.StoreSearchFragment
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Implements several callback interfaces; [kind] selects the handler where one interface serves several targets.
 */
class MultiCallbackHandler(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, ColorPillarAdapter.ColorClickListener,
    ImageCapture.ImageReadyCallback, SimpleSearchEditText.OnSearchActionListener {

    /**
     * The bitmap argument is not used: the image is read again from uri through the content
     * resolver, and the result is stored on the fragment before anything else reads it.
     */
    override fun onImageReady(uri: Uri, bitmap: Bitmap) {
        val f = target as ColourScannerPlusFragment2
        f.selectedBitmap = try {
            MediaStore.Images.Media.getBitmap(f.requireActivity().getContentResolver(), uri)
        } catch (e: IOException) {
            e.printStackTrace()
            // If reading fails, the fragment keeps whatever bitmap it already had, so an earlier
            // image can stay on screen.
            f.selectedBitmap
        }
        // EXIF data is read even when selectedBitmap is null; only the steps below depend on
        // having a bitmap.
        f.getExifData(uri, f.selectedBitmap)
        // A new image discards the earlier edits, picked colours and seed points, and stops
        // MainActivity from restoring the old scanner state.
        if (f.selectedBitmap != null) {
            f.editableBitmap = null
            f.selectedColors.clear()
            f.seedPointPositions.clear()
            MainActivity.preserveScannerState = false
            // The scroll container is resized to the shared static image-view size before
            // showImage lays out the picture.
            f.binding.scrollContainer.getLayoutParams().width = ColourScannerPlusFragment2.imageViewWidth
            f.binding.scrollContainer.getLayoutParams().height = ColourScannerPlusFragment2.imageViewHeight
            f.showImage()
        }
    }

    /**
     * Kind 4 delegates to the idea-name repository, kind 5 wraps trend data in an Observable, and
     * any other kind maps search results through SearchViewModel.
     */
    override fun apply(o: Any): Any {
        when (kind) {
            4 -> return MyIdeaNameRepository.processIdeaName(target as MyIdeaNameRepository, o as MyIdeaName)
            5 -> {
                val collection = target as TrendsCollection
                val subs = o as List<*>
                // Only the first sub-collection is used: for [a, b], the model is built from a
                // alone, and an empty list falls through to a model holding just the collection.
                if (subs.size > 0) {
                    val model = InspirationModelWithColourList()
                    model.setTrendsSubCollection(subs[0] as TrendsSubCollection)
                    model.setTrendsCollection(collection)
                    model.setTrendsCollectionColorId(collection.getColorCollectionId())
                    // The colour list is copied only when AppUtils does not report it as null or
                    // empty, so otherwise the model keeps its default list.
                    if (!AppUtils.isNullOrEmpty((subs[0] as TrendsSubCollection).getColours())) {
                        model.setListOfColours((subs[0] as TrendsSubCollection).getColours())
                    }
                    return io.reactivex.Observable.just(model)
                }
                return io.reactivex.Observable.just(InspirationModelWithColourList(collection))
            }
            else -> return SearchViewModel.mapSearchResults(target as SearchViewModel, o as List<*>)
        }
    }

    /**
     * Any action other than CLEAR or SUBMIT is ignored.
     */
    override fun onSearchAction(action: SimpleSearchEditText.OnSearchActionListener.SearchAction) {
        val f = target as StoreSearchFragment
        when (action) {
            SimpleSearchEditText.OnSearchActionListener.SearchAction.CLEAR -> f.binding.searchInput.setText("")
            SimpleSearchEditText.OnSearchActionListener.SearchAction.SUBMIT -> {
                AppUtils.hideKeyboard(f.binding.searchInput)
                // Zero is View.VISIBLE, so this runs only while either the results list or the
                // no-results view is showing; those views are then hidden through ids looked up in
                // the hosting activity.
                if (f.binding.searchResultsContainer.getVisibility() == 0 || f.binding.noResultsContainer.getVisibility() == 0) {
                    f.binding.searchInput.clearFocus()
                    (f.activityContext as Activity).findViewById<View>(R.id.rvSearchResults).setVisibility(View.GONE)
                    (f.activityContext as Activity).findViewById<View>(R.id.llEmptyView).setVisibility(View.GONE)
                }
            }
            else -> {}
        }
    }




    /**
     * The pillar fragment receives the click exactly as the adapter reported it.
     */
    override fun onColorClicked(color: Color?, i: Int, list: ArrayList<Color>?) {
        (target as ColourWallPillarFragment).onColorClicked(color, i, list)
    }
}
