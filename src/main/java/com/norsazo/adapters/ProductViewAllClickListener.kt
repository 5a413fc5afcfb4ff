package com.norsazo.adapters

import android.view.View
import com.norsazo.entity.myidea.MyIdeaProductDetails

/** A product of an idea's full product list: opens its detail through the idea screen. */
class ProductViewAllClickListener(val holder: ProjectProductAdapter.ProductViewHolder, val products: List<MyIdeaProductDetails>, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) = (holder.adapter.listener as IdeaItemActionListener).onItemSelected(products[position], false)
}
