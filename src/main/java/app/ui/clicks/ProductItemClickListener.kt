/*
 * Builds the detail screen's arguments from the tapped product and the list fragment's state. It
 * logs the selection, then pushes ProductDetailsFragment through MainActivity, which the host
 * activity must be.
 */
package app.ui.clicks

import android.os.Bundle
import android.view.View
import com.norsazo.adapters.ProductGridAdapter
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.entity.brands.Products
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductListFragment

/** Kind 2: a product tile of the product grid opens the product, with the list's colour and idea context. */
class ProductItemClickListener(val kind: Int, val adapter: ProductGridAdapter, val product: Products) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = adapter.actionListener as ProductListFragment
        // The analytics event is sent before any navigation work, so it is logged even if building
        // or pushing the screen fails.
        AnalyticsTracker.getInstance().logEvent(BundleBuilder.bundleOf("item_id", product.productId), "select_item")
        val bundle = Bundle()
        bundle.putString("product_key", product.productId)
        bundle.putString("product_name", product.name)
        // The colour keys are read from the adapter, so adapter.color must be set whenever the
        // fragment came from a colour detail.
        if (fragment.fromColorDetail) {
            bundle.putString("color_key", adapter.color.uid)
            bundle.putString("collectionId", adapter.color.collectionId)
            bundle.putBoolean("isFromColorDetail", true)
            bundle.putInt("selected_hue_bar_index", fragment.selectedHueBarIndex)
        }
        // An ideaId of 0 or below means there is no idea, and none of the three idea keys are
        // written. An ideaId of 5 writes all three.
        if (fragment.ideaId > 0) {
            bundle.putInt("idea_key", fragment.ideaId)
            bundle.putString("idea_name_key", fragment.ideaName)
            bundle.putString("idea_space_key", fragment.ideaSpace)
        }
        (fragment.requireActivity() as MainActivity).addFragment(ProductDetailsFragment.newInstance(bundle), "ProductListFragmentTAG")
    }
}
