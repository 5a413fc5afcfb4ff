package app.ui.click
// library-internal branches of ClickDispatcher (Adyen/Firebase/datatransport), moved out of the build
import com.adyen.checkout.card.CardView
import com.adyen.checkout.qrcode.QRCodeComponent
			2 -> {
				val c: CardView = ctx as CardView
				(c.component as com.adyen.checkout.card.h_2).k_3.k = 1
				c.k()
				c.c.f.setAlpha(0.2f)
				c.c.g.setAlpha(1.0f)
			}
			3 -> {
				val c = ctx as com.adyen.checkout.dropin.ui.component.d_2
				c.v0().m()
			}
			4 -> {
				val c = ctx as com.adyen.checkout.dropin.ui.stored.c_2
				AlertDialog.Builder(c.requireContext())
					.setTitle(R.string.checkout_giftcard_remove_gift_cards_title)
					.setMessage(R.string.checkout_remove_stored_payment_method_body)
					.setPositiveButton(
						R.string.checkout_giftcard_remove_gift_cards_positive_button,
						com.adyen.checkout.dropin.ui.paymentmethods.l(c, 1)
					)
					.setNegativeButton(
						R.string.checkout_giftcard_remove_gift_cards_negative_button,
						com.adyen.checkout.dropin.ui.stored.a_2(c)
					)
					.show()
			}
			5 -> {
				val c = ctx as com.adyen.checkout.qrcode.h_2
				val pixCode: String? = (c.component as QRCodeComponent).i
				// With no code present the click does nothing. The toast is shown only after the
				// clip has been placed, and only if a clipboard service exists.
				if (pixCode != null) {
					val context: Context = c.context
					val message: String? = c.resources.getString(R.string.checkout_qr_code_copied_toast)
					val manager: ClipboardManager? = ContextCompat.getSystemService(context, ClipboardManager::class.java)
					if (manager != null) {
						manager.setPrimaryClip(ClipData.newPlainText("Pix Code", pixCode))
						if (message != null) {
							Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
						}
					}
				}
			}
			6 -> {
				val c = ctx as com.adyen.checkout.voucher.f_2
				val url: String? = (c.component as com.adyen.checkout.voucher.a_2).g
				// A null URL means the voucher has nothing to open, so the click is ignored.
				if (url != null) {
					// Toolbar colour comes from the theme's colorPrimary
					val array: TypedArray = c.context.obtainStyledAttributes(
						TypedValue().data,
						intArrayOf(com.adyen.threeds2.R.attr.colorPrimary)
					)
					// Index 0 is the only attribute requested; if colorPrimary is not set in the
					// theme the toolbar colour falls back to 0.
					val color = array.getColor(0, 0)
					// The TypedArray must be recycled once the colour is read, before the tab is
					// built.
					array.recycle()
					val customTabsIntent = CustomTabsIntent.Builder()
						.setShowTitle(true)
						.setDefaultColorSchemeParams(
							CustomTabColorSchemeParams.Builder()
								.setToolbarColor(color)
								.build()
						)
						.build()
					customTabsIntent.launchUrl(c.context, Uri.parse(url))
				}
			}
			0 -> {
				val outerFragment: BannerFragment = ctx as BannerFragment
				outerFragment.onBannerAction("Banner - Continue Without Accepting", true)
			}
