/*
 * Performs one action per kind on a target and a value. The fallback branch casts the target to p0
 * and overwrites its field c with the shared f_2.a instance. Kind 11 casts the target to
 * ProductDetailsFragment and t to a list, hands a ProductListTask for them to runOnUi, and then
 * hides the fragment's loading dialog.
 */
package com.norsazo.ar.views.fragments
// library-internal branches of FragmentActionConsumer (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
            else -> {
                (target as com.google.firebase.inappmessaging.internal.p0).c =
                    io.reactivex.internal.operators.maybe.f_2.a as io.reactivex.i_2<com.google.firebase.inappmessaging.internal.n0>
                return
            }

// kind 11 (a product list task run on the product page, then its loading dialog hidden): ProductListTask and
// LoadingDialogManager are in no file and nothing creates this kind
import com.norsazo.views.ProductListTask
import com.norsazo.utils.LoadingDialogManager
            11 -> {
                target as ProductDetailsFragment
                // The cast to List<Nothing> is unchecked, so a wrong element type is not detected
                // here.
                val list = t as List<Nothing>
                target.runOnUi(ProductListTask(target, list))
                // The loading dialog is hidden only on this path, right after the list task is
                // handed to runOnUi.
                LoadingDialogManager.getInstance().hide(target.loadingDialog)
                return
            }
