package app.ui.clicks
// library-internal branches of ItemClickListener (Adyen/Firebase/datatransport), moved out of the build
            1 -> {
                val paymentMethodsAdapter = first as com.adyen.checkout.dropin.ui.paymentmethods.g
                val header = second as com.adyen.checkout.dropin.ui.paymentmethods.h_2
                val callback = paymentMethodsAdapter.d
                // A header tap before a callback is set does nothing.
                if (callback != null) {
                    callback.g0(header)
                }
                return
            }
import app.data.ListItem
            0 -> {
                val viewHolder = first as PurposeListAdapter.ViewHolder
                val listItem = second as ListItem
                // The row passes only the item's id, not the whole item.
                viewHolder.onItemClick.invoke(listItem.id)
                return
            }
