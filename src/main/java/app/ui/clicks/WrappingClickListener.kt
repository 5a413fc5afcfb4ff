/*
 * Routes a product page click by kind. Kind 1 goes to colour selection, and every other kind goes
 * to the retailers dialog.
 */
package app.ui.clicks

import android.view.View
import com.norsazo.model.hatchmodel.Retailer
import com.norsazo.model.hatchmodel.Tags
import com.norsazo.views.fragments.products.ProductDetailsFragment

/** Product page clicks: 1 opens the colour picker on the colour families, 2 lists the online retailers. */
class WrappingClickListener(
    private val kind: Int,
    private val fragment: ProductDetailsFragment,
    private val list: List<*>?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // For kind 1 the list may be null. Any other kind needs a non-null list, or the cast
        // throws.
        if (kind == 1) fragment.openColourSelection(list)
        else @Suppress("UNCHECKED_CAST") fragment.showRetailersDialog(list as List<Retailer>, extra as Tags?)
    }
}
