/*
 * Exposes the stored feedback forms and active campaigns, unfiltered, as Observables that read the
 * market DAO on each subscription.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.feedback.ActiveCampaign;
import com.norsazo.entity.feedback.Feedback;

import java.util.List;

import io.reactivex.Observable;

/** Feedback forms: passive forms by screen and campaigns started by app events. */
public final class FeedbackRepository extends BaseRepository {

    private FeedbackRepository(Context context) {
        super(context);
    }

    public static FeedbackRepository getInstance(Context context) {
        return get(context, FeedbackRepository.class, FeedbackRepository::new);
    }

    /**
     * Every subscription re-reads the table, so rows written after a market data update are seen
     * by later subscribers.
     */
    public Observable<List<Feedback>> getAllFeedbackFormList() {
        return Observable.fromCallable(market::getAllFeedback);
    }

    public Observable<List<ActiveCampaign>> getAllActiveCampaignList() {
        return Observable.fromCallable(market::getAllActiveCampaigns);
    }
}
