/*
 * Handles an in-app message for the object held in payload, which is cast to s and supplies the
 * presenter f and the message h. When the message's b.c flag is clear, it does three things. It
 * hands presenter.g and a kind-2 ProductsToColorFamilyFunction to f on presenter.c.getId(). It
 * works out, from the message type and its action fields, whether the impression counts as a
 * conversion. It then calls presenter.c with "fiam_impression" and that result. After that, every
 * listener in the dispatcher's e map gets a kind-7 MixedEventTask.
 */
package com.norsazo.views;

import android.util.Log;
import com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyFunction;
import com.google.firebase.inappmessaging.internal.g0;
import com.google.firebase.inappmessaging.model.BannerMessage;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;
import app.tasks.dispatch.MixedEventTask;
import java.util.concurrent.Executor;
public final class ActionTask implements Action {
  @Override
  public void run() throws Exception {
    switch (kind) {
      default:
    com.google.firebase.inappmessaging.internal.s fiamDisplay =
        ((com.google.firebase.inappmessaging.internal.s) payload);
    g0 presenter = fiamDisplay.f;
    InAppMessage inAppMessage = fiamDisplay.h;

    // Impression logging and the conversion decision are skipped when this flag is set; listeners
    // are notified in either case.
    if (!inAppMessage.b.c) {
      // This call comes before the type switch, so it happens for every message whose flag is
      // clear, whatever the count decision turns out to be.
      presenter.c.getId().f(presenter.g, new ProductsToColorFamilyFunction(2, presenter, inAppMessage));
      boolean countForImpressions = false;

      switch (inAppMessage.a) {
        case BANNER:
          BannerMessage cbMsg = (BannerMessage) inAppMessage;
          // A message counts for impressions only when the checked action is not empty by g0.b.
          countForImpressions = !g0.b(cbMsg.f);
          break;
        case CARD:
          CardMessage cardMsg = (CardMessage) inAppMessage;

          // A card counts only when both actions are set.
          boolean hasPortraitAction = !g0.b(cardMsg.f);
          boolean hasLandscapeAction = !g0.b(cardMsg.g);

          // For example, when g0.b is false for f but true for g, the card gives true && false and
          // does not count.
          countForImpressions = hasPortraitAction && hasLandscapeAction;
          break;
        case MODAL:
          ModalMessage modalMsg = (ModalMessage) inAppMessage;
          countForImpressions = !g0.b(modalMsg.f);
          break;

        case IMAGE_ONLY:
          ImageOnlyMessage imageMsg = (ImageOnlyMessage) inAppMessage;
          countForImpressions = !g0.b(imageMsg.d);
          break;

        // An unknown message type logs an error and counts as false.
        default:
          Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
      }

      presenter.c(inAppMessage, "fiam_impression", countForImpressions);
    }

    com.google.firebase.inappmessaging.internal.l dispatcher = presenter.f;
    // Listeners are queued in the iteration order of e's values. Each one runs on its chosen
    // executor, so it may finish after run() returns.
    for (Object entry : dispatcher.e.values()) {
      com.google.firebase.inappmessaging.internal.l.d_2 listener =
          (com.google.firebase.inappmessaging.internal.l.e) entry;
      // Each listener runs on its own executor if it has one, or on the dispatcher's default
      // executor.
      Executor executor = listener.a != null ? listener.a : dispatcher.a;
      executor.execute(new MixedEventTask(7, listener, inAppMessage));
    }
    }
  }
}
