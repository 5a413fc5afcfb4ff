/*
 * Runs the activity's pending deep link when a message arrives on this handler's looper, ignoring
 * the message content. Guards drop the link when deep links are disabled, no host fragment exists,
 * the intent has no data or consent is missing. Otherwise the host is reset, dialogs and the
 * feedback form are cleared, and the last path segment picks an RxJava lookup whose callbacks do
 * the navigation. Each subscription goes into the activity's disposables, and the consumed flags
 * are set last.
 */
package com.norsazo.views.activities;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norsazo.MultiCallback;
import com.norsazo.ar.views.fragments.FragmentResultConsumer2;
import com.norsazo.ar.views.fragments.SwitchingResultConsumer;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.RunnableDispatcher;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.UiActionRunnable;
import com.norsazo.utils.onetrust.OneTrustConsent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class DeepLinkHandler extends Handler {
    public final MainActivity activity;

    public DeepLinkHandler(final MainActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // With no stored intent there is nothing to do, and no flag is changed.
        if (this.activity.deepLinkIntent == null) {
            return;
        }
        final Uri link = this.activity.deepLinkIntent.getData();
        // A disabled or refused link is cleared so a later message does not retry it.
        if (!this.activity.consentHelper.isDeeplinkEnabled()) {
            this.activity.deepLinkIntent = null;
            return;
        }

        if (this.activity.currentFragment == null || link == null || !OneTrustConsent.hasConsent(this.activity.getApplicationContext())) {
            this.activity.deepLinkIntent = null;
            return;
        }

        this.activity.currentFragment.resetNavigation();

        final Disposable deepLinkHandlerDisposable;
        this.activity.binding.drawerLayout.setDrawerLockMode(1);

        DialogRegistry.getInstance().dismissAll();

        // The feedback form is removed, and dismissed when still shown, only while the consent
        // helper is enabled.
        if (this.activity.consentHelper.isEnabled()) {
            this.activity.lorroviaUtils.removeForm();
            if (this.activity.lorroviaUtils.formShown) {
                this.activity.lorroviaUtils.dismissForm();
            }
        }

        // Only the last path segment picks the route; a path with no segments matches no route.
        final String path = link.getPathSegments().isEmpty() ? "" : link.getPathSegments().get(link.getPathSegments().size() - 1);

        // Example: a path of /shop/colours has the segments shop and colours, so the colours route
        // runs; query parameters do not affect the choice.
        switch (path) {
            case "colours": {
                final String colorUid = link.getQueryParameter("color_uid");
                // The lookup runs on the io scheduler, and its success and completion callbacks
                // run on the main thread; the empty error consumer keeps errors from reaching
                // RxJava's global handler.
                deepLinkHandlerDisposable =
                        activity.navigationViewModel.colorRepository.getColorDetail(colorUid)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(new ConsumerDispatcher2(activity, 5))
                                .doOnComplete(new RunnableDispatcher(activity, 2))
                                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

                activity.disposables.add(deepLinkHandlerDisposable);
                break;
            }
            case "visualize": {
                // Here the next and error callbacks sit before observeOn, so unlike the other
                // routes they run before the hop to the main thread.
                deepLinkHandlerDisposable =
                        activity.navigationViewModel.getColorByUid(link.getQueryParameter("color_uid"))
                                .doOnNext(new SwitchingResultConsumer(activity, 5))
                                .doOnError(new MultiCallback(8))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

                activity.disposables.add(deepLinkHandlerDisposable);
                break;
            }
            case "productdetail": {
                // The camel-case productID is read first, and the lower-case productid is read
                // only when AppUtils.isNullOrEmpty rejects it.
                String productId = link.getQueryParameter("productID");

                if (AppUtils.isNullOrEmpty(productId)) {
                    productId = link.getQueryParameter("productid");
                }

                deepLinkHandlerDisposable =
                        activity.fragmentStateViewModel.productRepository.getProduct(productId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(new FragmentResultConsumer2(activity, 5))
                                .doOnComplete(new UiActionRunnable(activity, 1))
                                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

                activity.disposables.add(deepLinkHandlerDisposable);
                break;
            }
            default:
                break;
        }

        // These flags are set even when no route matched, while deepLinkIntent itself is left in
        // place.
        this.activity.isDeepLinkConsumed = true;
        MainActivity.isDeepLinkLaunch = false;
    }
}
