/*
 * Wires the Lorrovia feedback SDK to the main activity's lifecycle and to the app's campaign
 * events. Construction registers the object as a lifecycle observer. ON_CREATE watches the SDK's
 * closing data, ON_START initializes the SDK when the settings switch allows it, and the ready
 * callback preloads the stored feedback forms. App events flow through sendEvent, which stores a
 * pending name in the shared CampaignViewModel and then calls submitPendingCampaign. That method
 * checks the cancel count, the first-launch flag, the campaign switch and consent before fetching
 * active campaigns.
 */
package com.norsazo.utils;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.FeedbackRepository;
import com.norsazo.persistance.repository.ViewAllObserver;
import com.norsazo.utils.onetrust.OneTrustConsent;
import com.norsazo.viewmodels.CampaignViewModel;
import com.norsazo.views.activities.MainActivity;
import com.lorrovia.sdk.ubform.ClosingFormData;
import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.LorroviaFormCallback;
import com.lorrovia.sdk.ubform.LorroviaReadyCallback;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts;
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Connects the Lorrovia form and campaign flow to the main activity's lifecycle. The context must
 * be a MainActivity, since every path casts it.
 */
public class LorroviaUtils implements LifecycleObserver, LorroviaReadyCallback, LorroviaFormCallback {

    /**
     * This is static, so every instance shares it. destroy() clears it, which disposes what it
     * holds while the set stays open for later subscriptions.
     */
    public static final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by formLoadSuccess and cleared by removeForm. While null, removeForm does nothing.
     */
    public FormClient form;
    public Context context;
    /**
     * Gates the SDK paths. Its own preferences store holds submitCampaign and ignoreCampaign,
     * which are kept apart from the preferences field below.
     */
    public SwitchUtils settings;
    public CampaignViewModel campaignViewModel;
    /**
     * Stays null until onLorroviaInitialized, so until then dismissForm skips the SDK call and the
     * ResultConsumer preload is skipped.
     */
    public Lorrovia lorrovia;
    /**
     * A private store named "lorroviaUtils" that holds cancelCampaigns and feedbackFirstLaunch.
     */
    public SharedPreferenceManager preferences;
    /**
     * Read by stop and destroy. dismissForm resets it to false.
     */
    public boolean formShown = false;

    /**
     * A closed form is taken off the screen; a closed campaign records whether it was sent or
     * cancelled, which the stop handler and submitPendingCampaign read.
     */
    public final Observer<ClosingFormData> closingListener = data -> {
        removeForm();
        if (data.getFormType() == ClosingFormData.FormType.CAMPAIGN) {
            // Example: two campaigns closed without being sent take cancelCampaigns from 0 to 2,
            // and from then on submitPendingCampaign stops fetching campaigns.
            if (data.isSent()) settings.preferences.setBoolean("submitCampaign", true);
            else preferences.setInt("cancelCampaigns", preferences.getInt("cancelCampaigns", 0) + 1);
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        // The activity is passed as owner, so delivery to closingListener follows the activity's
        // lifecycle.
        Lorrovia.INSTANCE.getClosingData().observe((MainActivity) context, closingListener);
    }

    public LorroviaUtils(Context context, Lifecycle lifecycle) {
        this.context = context;
        settings = new SwitchUtils(context);
        // Taking the view model from the activity's provider lets every component of the same
        // activity share the pending campaign name and flag.
        campaignViewModel = new ViewModelProvider((MainActivity) context).get(CampaignViewModel.class);
        preferences = new SharedPreferenceManager(context, "lorroviaUtils", Context.MODE_PRIVATE);
        // This registration comes last because addObserver can dispatch the missed events at once,
        // and those callbacks need every field already set.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // the market's Lorrovia app id is in no file of the tree: the app's id stands for it
        if (settings.isEnabled()) Lorrovia.INSTANCE.initialize(context, context.getPackageName(), this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (settings.isEnabled()) {
            if (formShown) {
                dismissForm();
                formShown = true;
            }
        }
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        if (settings.isEnabled()) {
            if (formShown) {
                // ignoreCampaign becomes true only when no campaign was cancelled and none was
                // submitted. Any cancel or any submit sets it to false.
                if (preferences.getInt("cancelCampaigns", 0) == 0 && !settings.preferences.getBoolean("submitCampaign", false))
                    settings.preferences.setBoolean("ignoreCampaign", true);
                else
                    settings.preferences.setBoolean("ignoreCampaign", false);
            }
        }
    }

    @Override
    public final void formLoadFail() {
        // The form field is left unchanged, and the activity refreshes its preferences button.
        new CustomToastDialog(context, "Form load fail").show();
        ((MainActivity) context).updatePreferencesButton();
    }

    @Override
    public final void onLorroviaInitialized() {
        lorrovia = Lorrovia.INSTANCE;
        // Loads the stored feedback list in the background. ResultConsumer type 0 turns it into
        // passive form ids for preloading, and the empty consumer drops errors.
        disposables.add(FeedbackRepository.getInstance(context).getAllFeedbackFormList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(this, 0), Functions.emptyConsumer()));
    }

    @Override
    public final void formLoadSuccess(FormClient formData) {
        // Stored before showFeedbackForm runs, because that method reads form.getFragment().
        form = formData;
        showFeedbackForm();
        ((MainActivity) context).hideOneTrustButton();
    }

    public final void setPendingCampaign(String campaignName) {
        MainActivity mainActivity = (MainActivity) context;
        // An activity cast from a non-null context can never be null here, so in practice only the
        // Lorrovia switch gates this.
        if (settings.isEnabled() && mainActivity != null) {
            // Only records the name and flag. Nothing is sent until submitPendingCampaign runs,
            // either through sendEvent or through fireCampaignEvents.
            campaignViewModel.campaignName = campaignName;
            campaignViewModel.pendingCampaign = true;
        }
    }

    /** Marks the campaign that the screen's next fired events may submit. */
    public final void setCampaignEvent(String campaignName) {
        setPendingCampaign(campaignName);
    }

    /** Submits the pending campaign when it is one of the events just fired. */
    public final void fireCampaignEvents(java.util.List<String> events) {
        // A null name, or a name missing from the list, leaves the pending campaign in place for a
        // later call.
        if (campaignViewModel.campaignName != null && events.contains(campaignViewModel.campaignName)) submitPendingCampaign();
    }

    /** An app event ("saveColor", "addToCart", "ecommPurchase" ...): it may start the feedback campaign of that name. */
    public final void sendEvent(String event) {
        // Overwrites any earlier pending name and then tries to submit at once, so trackEvents
        // sets and submits each event in turn.
        setPendingCampaign(event);
        submitPendingCampaign();
    }

    /**
     * track, trackEvent, trackFeature and showCampaign all reduce to sendEvent. triggerEvents and
     * showCampaigns reduce to trackEvents.
     */
    public final void track(String event) {
        sendEvent(event);
    }

    public final void trackEvent(String event) {
        sendEvent(event);
    }

    /** A feature used ("colorSensor" ...): it may start the feedback campaign of that name. */
    public final void trackFeature(String feature) {
        sendEvent(feature);
    }

    public final void trackEvents(java.util.List<String> events) {
        for (String event : events) sendEvent(event);
    }

    public final void triggerEvents(java.util.List<String> events) {
        trackEvents(events);
    }

    public final void showCampaign(String event) {
        sendEvent(event);
    }

    public final void showCampaigns(java.util.List<String> events) {
        trackEvents(events);
    }

    public final void loadFeedbackForms(String passiveFormId) {
        UbFonts fonts = new UbFonts(R.font.opensanssemibold, true, 16);

        LorroviaTheme lorroviaTheme = new LorroviaTheme(fonts, null);
        if (settings.isEnabled()) {
            Observable feedbackForms = FeedbackRepository.getInstance(context)
                    .getAllFeedbackFormList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // FeedbackFormConsumer receives the stored forms together with the form id and theme.
            // Its subscription joins the shared set, so destroy disposes it.
            FeedbackFormConsumer consumer = new FeedbackFormConsumer(this, passiveFormId, lorroviaTheme);
            Disposable disposable = feedbackForms.subscribe(consumer);
            disposables.add(disposable);
        }
    }

    public final void showFeedbackForm() {
        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        MainActivity mainActivity = (MainActivity) context;
        // Inflates activity_main through data binding when the activity has no binding yet, so
        // headerLayout exists before the fragment is added.
        if (mainActivity.binding == null) {
            mainActivity.binding = DataBindingUtil.setContentView(mainActivity, R.layout.activity_main);
        }
        // The form is attached under the tag "lorroVia" in the header container. It needs a form
        // already set by f(), or this throws.
        fragmentTransaction.add(mainActivity.binding.headerLayout.getId(), form.getFragment(), "lorroVia");
        // the colour selection hides this container when it closes (ColourSelectionFragment.onPause)
        mainActivity.binding.headerLayout.setVisibility(android.view.View.VISIBLE);
        // commit is asynchronous, so the fragment is attached on a later main-thread pass, not by
        // the time this returns.
        fragmentTransaction.commit();
    }

    public final void submitPendingCampaign() {
        MainActivity mainActivity = (MainActivity) context;
        if (settings.isEnabled() && mainActivity != null) {
            if (campaignViewModel.pendingCampaign && campaignViewModel.campaignName.length() > 0) {
                // The gates apply in order. cancelCampaigns must not be exactly 2,
                // feedbackFirstLaunch must be 1 (a missing value reads -1 and blocks), the
                // campaign switch must be on, and consent is needed for the given category id.
                if (preferences.getInt("cancelCampaigns", 0) != 2 && preferences.getInt("feedbackFirstLaunch", -1) == 1) {
                    if (settings.isCampaignEnabled()) {
                        if (OneTrustConsent.hasConsent(mainActivity, "C0003")) {
                            String campaignName = campaignViewModel.campaignName;
                            if (settings.isEnabled()) {
                                Observable activeCampaigns = FeedbackRepository
                                        .getInstance(context)
                                        .getAllActiveCampaignList()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                                // The name is read into a local before the reset below, so
                                // ViewAllObserver type 0 still gets the real name.
                                ViewAllObserver observer = new ViewAllObserver(0, this, campaignName);
                                Disposable disposable = activeCampaigns.subscribe(observer);
                                disposables.add(disposable);
                            }
                        }
                    }
                }
                // Runs whenever a pending, non-empty campaign reached this point, even if a gate
                // blocked the fetch. A blocked campaign is therefore dropped, not kept for a later
                // try.
                campaignViewModel.pendingCampaign = false;
                campaignViewModel.campaignName = "";
            }
        }
    }

    public final void onCampaignsReceived(ArrayList<String> passiveFormList) {
        MainActivity mainActivity = (MainActivity) context;
        if (settings.isEnabled() && mainActivity != null) {
            if (passiveFormList.size() > 0) {
                for (int i = 0; i < passiveFormList.size(); i++) {
                    String passiveFormId = passiveFormList.get(i);
                    // The match ignores case and skips null ids. The first match submits and ends
                    // the loop.
                    if (passiveFormId != null && passiveFormId.equalsIgnoreCase(campaignViewModel.campaignName)) {
                        submitPendingCampaign();
                        break;
                    }
                }
            }
        }
    }

    public final void onCampaignClosed(String passiveFormId) {
        MainActivity mainActivity = (MainActivity) context;
        if (settings.isEnabled() && mainActivity != null) {
            // isEmpty is checked first, so an empty id never matches the empty name left after
            // submitPendingCampaign resets it.
            if (!passiveFormId.isEmpty() && passiveFormId.equalsIgnoreCase(campaignViewModel.campaignName)) {
                submitPendingCampaign();
            }
        }
    }

    public final boolean removeForm() {
        // Returns true only when a fragment was actually removed. Clearing form makes a second
        // call return false.
        if (form != null && form.getFragment() != null) {
            FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(form.getFragment());
            fragmentTransaction.commit();
            form = null;
            return true;
        }
        return false;
    }

    public final void dismissForm() {
        if (lorrovia != null) {
            if (context != null) {
                try {
                    // Exceptions from the SDK's dismiss are caught and dropped. formShown is reset
                    // below whether or not dismiss ran.
                    lorrovia.dismiss(context);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        formShown = false;
    }

    /** The visualizer's names for setCampaignEvent / fireCampaignEvents. */
    public final void sendCampaignEvent(String campaignName) {
        setCampaignEvent(campaignName);
    }

    public final void sendCampaignEvents(java.util.List<String> campaignNames) {
        fireCampaignEvents(campaignNames);
    }
}
