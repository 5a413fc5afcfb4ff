package com.norsazo.views.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.datamigrators.MarketDataProcessor;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Headless start fragment in the onboarding container: reads the market data into the database before the
 * screens query it, looks for market data updates, then opens the onboarding on first run or leaves. The update
 * check and download go on after it leaves (they write through the application context), so they aren't cleared then.
 */
public class HomeFragment2 extends Fragment implements MarketDataProcessor.MarketDataLoadListener {
    public static final String ONBOARDING = "com.norsazo.views.fragments.OnboardingWelcomeFragment";
    public static int defaultPosition;
    public static int mode;
    public static int instanceCount;
    public List<String> defaultAssetNames;
    public boolean timeStampChanged;
    public long updateStartTime;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceCount++;
        Context context = requireContext().getApplicationContext();
        MarketDataProcessor processor = new MarketDataProcessor(context);
        updateStartTime = System.currentTimeMillis();
        timeStampChanged = processor.isTimeStampChanged();
        Completable.fromAction(() -> processor.process(false)).subscribeOn(Schedulers.io()).blockingAwait();
        disposables.add(processor.getCheckUpdateTask(processor.getTimeStamp(), this)
                .filter(update -> update.getUpdatedFiles() != null && !update.getUpdatedFiles().isEmpty())
                .flatMap(update -> Observable.fromIterable(update.getUpdatedFiles()).concatMap(processor::downloadFile).toList().toObservable())
                .flatMap(files -> MarketDataProcessor.processMarketData(processor, true))
                .subscribeOn(Schedulers.io())
                .subscribe(updated -> { }, MarketDataProcessor::handleFetchError));
        FragmentManager manager = getParentFragmentManager();
        if (context.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).getBoolean("is_first_time", true)) {
            Fragment onboarding = manager.getFragmentFactory().instantiate(context.getClassLoader(), ONBOARDING);
            manager.beginTransaction().replace(getId(), onboarding, ONBOARDING).commit();
        } else {
            manager.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onLoadSubscribed(Disposable disposable) {
        disposables.add(disposable);
    }
}
