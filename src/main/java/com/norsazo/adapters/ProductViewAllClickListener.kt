/*
 * Opens one product of an idea's list through the ProjectProductFragment set as the holder's
 * adapter listener. The position is fixed at construction, so it indexes products as they were
 * bound.
 */
package com.norsazo.adapters

import android.view.View
import com.norsazo.entity.myidea.MyIdeaProductDetails

/** A product of an idea's full product list: opens its detail. */
class ProductViewAllClickListener(val holder: ProjectProductAdapter.ProductViewHolder, val products: List<MyIdeaProductDetails>, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) = (holder.adapter.listener as com.norsazo.views.fragments.ProjectProductFragment).openProduct(products[position])
}
