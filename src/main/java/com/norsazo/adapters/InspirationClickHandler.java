/*
 * Handles row clicks for four adapters, chosen by the type passed to the constructor. Type 0 opens
 * an inspiration item, type 1 passes on a click on a colour name, type 2 plays a video guide, and
 * any other value handles a room-type tile during onboarding. Each branch casts owner to its own
 * adapter class and reads the listener or fragment that adapter holds, so owner and type must
 * match when the handler is created. Navigation goes through MainActivity.showFragmentInBase. The
 * room-type branch adds its RxJava subscriptions to the fragment's disposables.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.datamigrators.CapturingCallback;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.framework.base.YoutubeVideoDialog;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.model.ProjectItem;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.InspirationDetailFragment;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.norsazo.views.fragments.helpcenter.VideoGuideFragment;
import com.norsazo.views.fragments.onboarding.OnboardingProjectObserver;
import com.norsazo.views.fragments.onboarding.RoomTypeAdapter;
import com.norsazo.views.fragments.onboarding.RoomTypeFragment;

import java.util.List;
import androidx.core.content.ContextCompat;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

public final class InspirationClickHandler implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    /**
     * The adapter position at the time the handler was created. Each branch uses it to index a
     * list held outside the adapter, such as the fragment's inspirationList or the callback's
     * video list.
     */
    public final int position;

    public InspirationClickHandler(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                InspirationAdapter adapter = (InspirationAdapter) owner;
                int position = this.position;
                InspirationFragment fragment = ((InspirationFragment) adapter.itemClickListener);
                String collectionId =
                        ((InspirationModelWithColourList) fragment.inspirationList.get(position))
                                .getTrendsCollection().getColorCollectionId();

                Context context = fragment.getContext();
                SharedPreferenceManager sharedPreferenceManager =
                        new SharedPreferenceManager(
                                context, "norsazo_configurations", 0);

                // The banner's linked collection id is read under this key with a null default. A
                // missing entry gives null, and equalsIgnoreCase treats null as no match.
                String bannerLink = "bannerLinkedCollection";

                // Opens the colour of the year screen only when a stored banner collection id
                // matches this item's collection id.
                if (collectionId != null && collectionId
                        .equalsIgnoreCase(sharedPreferenceManager.getString(bannerLink, null))) {
                    ((MainActivity) fragment.getActivity())
                            .showFragmentInBase(new ColourOfTheYearFragment());
                } else {
                    // Otherwise the tapped model is put in the arguments under
                    // "inspiration_model". The cast requires that list entry to implement
                    // Parcelable.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("inspiration_model", (Parcelable) fragment.inspirationList.get(position));
                    MainActivity activity = (MainActivity) fragment.getActivity();
                    Fragment detailFragment = new InspirationDetailFragment();
                    detailFragment.setArguments(bundle);
                    activity.showFragmentInBase(detailFragment);
                }
                return;
            }
            case 1: {
                ColourAdapter2 adapter = (ColourAdapter2) owner;
                int position = this.position;
                adapter.colourClickListener.onColourNameClicked(adapter.colourList, position);
                return;
            }
            case 2: {
                VideoGuideAdapter adapter = (VideoGuideAdapter) owner;
                int position = this.position;
                // A null listener makes the click do nothing. Otherwise the listener is cast to a
                // CapturingCallback: its target is the VideoGuideFragment and its value is the
                // video list that position indexes.
                VideoGuideAdapter.VideoGuideListener listener = adapter.listener;
                if (listener != null) {
                    CapturingCallback callback = (CapturingCallback) listener;
                    VideoGuideFragment videoGuideFragment = (VideoGuideFragment) callback.target;
                    List videoGuideList = (List) callback.value;
                    int defaultValue = VideoGuideFragment.DEFAULT_VALUE;
                    VideoGuide videoGuide = (VideoGuide) videoGuideList.get(position);
                    // When online, the video code and a false next-message flag go to a
                    // YoutubeVideoDialog on the fragment's child fragment manager. When offline, a
                    // single dialog shows the two error strings joined by a space and ending with
                    // a period.
                    if (NetworkUtils.isOnline(videoGuideFragment.getActivity())) {
                        FragmentManager childFragmentManager = videoGuideFragment.getChildFragmentManager();
                        String code = videoGuide.getCode();
                        Bundle bundle = new Bundle();
                        bundle.putString("Youtube_Video_Id", code);
                        bundle.putBoolean("next_msg_to_be_displayed", false);
                        YoutubeVideoDialog dialog = new YoutubeVideoDialog();
                        dialog.setArguments(bundle);
                        // The dialog is also registered with DialogRegistry after it is shown.
                        dialog.show(childFragmentManager, YoutubeVideoDialog.class.getName());
                        DialogRegistry.getInstance().register(dialog);
                    }
                    else {
                        MainActivity mainActivity = MainActivity.class.cast(videoGuideFragment.getContext());
                        String networkErrorMsg = com.google.android.play.core.appupdate.d_2.s(mainActivity, "akzo_storelocator_network_error_msg");
                        String connectionErrorMsg = com.google.android.play.core.appupdate.d_2.s(mainActivity, "akzo_storelocator_connection_error_msg");
                        NetworkUtils.showDescriptionDialog(mainActivity, networkErrorMsg + " " + connectionErrorMsg + ".", null);
                    }
                }

                return;
            }
            default: {
                RoomTypeAdapter adapter = (RoomTypeAdapter) owner;
                int position = this.position;
                Context context = adapter.context;
                // The tapped tile gets the selected border before any branching. Every position
                // gets it, including positions above 8 that do nothing else.
                v.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_border_selected));
                RoomTypeFragment fragment = (RoomTypeFragment) adapter.listener;
                // Positions 0 to 7 index fragment.roomNames, position 8 is the add-project tile,
                // and any other position stops after the border change.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        String roomName = fragment.roomNames[position];
                        // A name that is empty after trimming starts no check. For any other name,
                        // checkIdeaExists is subscribed: each emitted item goes through doOnNext
                        // to the consumer built with 2, the fragment and the name, and errors and
                        // completion go to empty handlers.
                        if (!roomName.trim().isEmpty()) {
                            Observable onboardingCommand = fragment.viewModel.checkIdeaExists(roomName);
                            androidx.room.g consumer = new androidx.room.g(2, fragment, roomName);
                            Consumer<Object> onError = Functions.emptyConsumer();
                            Action onComplete = Functions.EMPTY_ACTION;
                            Disposable disposable = onboardingCommand
                                .doOnNext(consumer)
                                .doOnError(onError)
                                .doOnComplete(onComplete).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                            // Kept in the fragment's disposables so it can be disposed together
                            // with the fragment's other subscriptions.
                            fragment.disposables.add(disposable);
                        }
                        break;
                    }
                    case 8: {
                        // Records an add_project event first. Then a new project sheet of the
                        // onboarding type is shown, and its dismissals are sent to an
                        // OnboardingProjectObserver that holds the fragment and position 8.
                        AnalyticsTracker.getInstance().trackEvent("add_project");
                        ProjectItem.Type projectType = ProjectItem.Type.fromValue(ProjectItem.Type.ONBOARDING.getTypeId());
                        (fragment.dialog = new NewProjectBottomSheet(projectType, fragment)).showSheet(fragment.getParentFragmentManager());
                        PublishSubject subject = fragment.dialog.dismissSubject;
                        OnboardingProjectObserver observer = new OnboardingProjectObserver(fragment, position);
                        Consumer<Object> onError = Functions.emptyConsumer();
                        Action onComplete = Functions.EMPTY_ACTION;
                        // A PublishSubject does not replay earlier items, so only dismissals
                        // emitted after this subscription reach the observer.
                        Disposable disposable = subject
                            .doOnNext(observer)
                            .doOnError(onError)
                            .doOnComplete(onComplete).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                        fragment.disposables.add(disposable);
                        break;
                    }
                    default:
                        break;
                }

                return;
            }
        }
    }
}
