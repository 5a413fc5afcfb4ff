/*
 * Handles taps for two adapters and picks the path by action: 0 for a colour swatch in
 * ColourAdapter, 1 for the placeholder button in ProjectProductAdapter. For action 0 it asks the
 * fragment's idea repository for the colours already added to the idea and hands the result, with
 * the tapped position, to a ColourAddedConsumer. For action 1 it passes the tapped product to the
 * adapter's ProductActionCallback.onDelete.
 */
package com.norsazo.adapters

import android.view.View
import android.widget.ImageView
import com.norsazo.entity.myidea.MyIdeaColourDetails
import com.norsazo.entity.myidea.MyIdeaProductDetails
import com.norsazo.views.fragments.myideas.ColourAddedConsumer
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Click listener shared by several views; [action] selects which handler runs.
 */
class ItemClickListener(
    val holder: Any,
    val position: Int,
    val action: Int,
    val items: Any
) :
    View.OnClickListener {

    override fun onClick(view: View) {

        // holder and items must match the action, or the casts below throw ClassCastException.
        // Action 0 needs a ColourViewHolder and a list of MyIdeaColourDetails, and action 1 needs
        // a ProductViewHolder and a list of MyIdeaProductDetails. Any other action does nothing.
        when (action) {
            /*On colour click*/
            0 -> {
                val colourHolder = holder as ColourAdapter.ColourViewHolder
                val colours = items as List<*>
                val listener = colourHolder.adapter.listener
                val details = colours[position] as MyIdeaColourDetails
                // This cast holds for holders from ColourAdapter, whose listener is the
                // IdeaDetailFragment it was built with.
                val fragment = listener as IdeaDetailFragment
                // The query is started only when checkIfFragmentAttached returns true for the
                // fragment's context.
                if (fragment.checkIfFragmentAttached(fragment.context)) {
                    val viewModel = fragment.viewModel
                    val ideaId = fragment.ideaId
                    // The lookup runs on the IO scheduler and its result is delivered on the
                    // Android main thread.
                    val addedColours = viewModel.ideaRepository.getAddedColorsForIdea(ideaId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val consumer = ColourAddedConsumer(fragment, position)
                    val disposable = addedColours.subscribe(consumer)
                    // The subscription is kept in the fragment's disposables collection rather
                    // than in this listener.
                    fragment.disposables.add(disposable)
                }
            }
            /*On Delete Item*/
            1 -> {
                val productHolder = holder as ProjectProductAdapter.ProductViewHolder
                val products = items as List<*>
                // onDelete has an empty default body in ProductActionCallback, so this tap has no
                // effect unless the callback overrides it.
                productHolder.adapter.listener.onDelete(products[position] as MyIdeaProductDetails)
            }

        }
    }
}
