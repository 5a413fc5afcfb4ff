/*
 * A row tap listener built for each bound row. It keeps the view holder, the row index and the
 * list, and passes the item at that index to the adapter's listener.
 */
package app.ui.clicks

import android.view.View
import com.norsazo.adapters.ColourAdapter
import com.norsazo.adapters.IdeaItemActionListener
import com.norsazo.adapters.ProjectProductAdapter
import com.norsazo.entity.myidea.MyIdeaColourDetails
import com.norsazo.entity.myidea.MyIdeaProductDetails

/** Idea item taps: kind 1 opens the tapped colour's detail, 2 shares the tapped product. */
class ItemActionListener(val holder: Any, val position: Int, val kind: Int, val items: List<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        // position is fixed when the listener is created, so items must still hold the same entry
        // at that index when tapped. Kinds other than 1 and 2 do nothing.
        when (kind) {
            1 -> {
                ((holder as ColourAdapter.ColourViewHolder).adapter.listener as IdeaItemActionListener)
                    .onItemSelected(items[position] as MyIdeaColourDetails, false)
            }
            2 -> (holder as ProjectProductAdapter.ProductViewHolder).adapter.listener.onShare(items[position] as MyIdeaProductDetails)
        }
    }
}
