package app.ui.click
// library-internal branches of ClickDispatcher4 (Adyen/Firebase/datatransport), moved out of the build
import com.adyen.checkout.card.CardView
    1 -> {
      val _view = target as CardView
      (_view.getComponent() as com.adyen.checkout.card.h_2).k_3.k = 0
      _view.k()
      _view.c.f.setAlpha(1.0f)
      _view.c.g.setAlpha(0.2f)
    }
    0 -> {
      val _t = target as BannerFragment
      _t.onBannerAction("Banner - Close", true)
    }
