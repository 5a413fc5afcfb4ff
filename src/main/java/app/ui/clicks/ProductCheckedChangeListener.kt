/*
 * Keeps the adapter's compare selection in step with one tile's checkbox. It then refreshes the
 * list screen's compare button.
 */
package app.ui.clicks

import android.widget.CompoundButton
import com.norsazo.adapters.ProductGridAdapter
import com.norsazo.entity.brands.Products
import com.norsazo.views.fragments.products.ProductListFragment

/** Kind 2: a product tile's compare box adds the product to, or drops it from, the selection for comparing. */
class ProductCheckedChangeListener(val kind: Int, val adapter: ProductGridAdapter, val product: Products) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Removing every entry with the same productId first keeps at most one entry per product.
        // Checking B on [A, B] still gives [A, B], and unchecking B gives [A].
        adapter.selectedProducts.removeAll { it.productId == product.productId }
        if (checked) adapter.selectedProducts.add(product)
        (adapter.selectionListener as ProductListFragment).updateCompareButton()
    }
}
