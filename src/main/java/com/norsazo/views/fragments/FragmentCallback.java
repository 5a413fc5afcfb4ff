/*
 * Runs one of five reactions to an RxJava emission, picked by callbackType. target is cast to the
 * fragment or presenter that does the work, and payload to the data captured when the callback was
 * built. The argument to accept is the emitted value: a loaded list, the saved users, a colour
 * record or an existence flag. Case 0 fills a landing row, case 1 records the signed-in user, case
 * 2 starts an idea deletion, and case 3 and the default branch react to a name-exists check. Each
 * call site must pair the type with matching target and payload classes, or the casts throw
 * ClassCastException.
 */
package com.norsazo.views.fragments;

import androidx.fragment.app.FragmentActivity;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.User;
import com.norsazo.model.IdeaItem;
import com.norsazo.model.LandingHomeItem;
import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.utils.AssetResponseObserverWithGroup;
import com.norsazo.utils.UserUtils;
import com.norsazo.utils.DataFactory;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.AssetListCallbackForwarder;
import com.norsazo.viewmodels.fragmentviewmodel.ProductViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel;
import com.norsazo.views.fragments.login.LoginHomeFragment;
import com.norsazo.views.fragments.login.LoginPresenter;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.products.AssetResponseCallback;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import app.tasks.dispatch.AnalyticsEvents;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import android.view.View;

/**
 * A single class serves several call sites, so callbackType alone decides which casts and which
 * branch accept applies to the same three values.
 */
public final class FragmentCallback implements Consumer {
    /**
     * Values 0 to 3 select a named case, and any other value falls to the product-detail branch in
     * the default clause.
     */
    public final int callbackType;
    public final Object target;
    public final Object payload;

    public FragmentCallback(int i, Object obj, Object obj2) {
        this.callbackType = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0:
                HomeContentFragment homeContentFragment = (HomeContentFragment) this.target;
                LandingHomeItem landingHomeItem = (LandingHomeItem) this.payload;
                List list = (List) obj;
                int i = HomeContentFragment.selectedPosition;
                homeContentFragment.getClass();
                // The emitted list replaces the row's data. notifyDataSetChanged then redraws
                // every row, because the adapter is not told which position changed.
                landingHomeItem.setData(list);
                homeContentFragment.adapter.notifyDataSetChanged();
                return;
            case 1:
                LoginPresenter loginPresenter = (LoginPresenter) this.target;
                ProfileRegistrationData profileRegistrationData = (ProfileRegistrationData) this.payload;
                List savedUsers = (List) obj;
                loginPresenter.getClass();
                // The new User carries only the registration's user id and the timestamp returned
                // by a_2.g(), and is the record inserted in both branches below.
                User user = new User();
                user.setUserId(profileRegistrationData.userId);
                user.setTimeStamp(androidx.coordinatorlayout.a_2.g());
                // Worked cases: with two saved users the new one is simply inserted; with three
                // saved and containsUser reporting the id present, the insert also runs. Only
                // exactly three entries plus a new id reach the else branch.
                if (savedUsers.size() != 3 || UserUtils.containsUser(user.getUserId(), savedUsers)) {
                    int unset = LoginHomeFragment.UNSET;
                    UserListViewModel viewModel = loginPresenter.home.viewModel;
                    // The DAO call is wrapped in a Completable subscribed on the io scheduler, so
                    // blockingAwait waits on that background thread. The empty handlers drop both
                    // completion and errors.
                    io.reactivex.functions.Action userAction = () -> viewModel.userDB.insertUser(user).blockingAwait();
                    io.reactivex.Completable.fromAction(userAction).subscribeOn(Schedulers.io()).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
                } else {
                    // Three users are stored and the new one is not among them: the third entry is handled first
                    User lastUser = (User) savedUsers.get(2);
                    int unset = LoginHomeFragment.UNSET;
                    lastUser.getUserId();
                    UserListViewModel lastUserViewModel = loginPresenter.home.viewModel;
                    io.reactivex.functions.Action lastUserAction = () ->
                            lastUserViewModel.userDB.deleteUser(lastUser).blockingAwait();
                    // The delete and the insert are subscribed separately on the same io
                    // scheduler, so their completion order is left to that scheduler rather than
                    // chained here.
                    Completable lastUserCompletable = io.reactivex.Completable.fromAction(lastUserAction);
                    Scheduler scheduler = Schedulers.io();
                    lastUserCompletable.subscribeOn(scheduler).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    UserListViewModel newUserViewModel = loginPresenter.home.viewModel;
                    io.reactivex.functions.Action newUserAction = () -> newUserViewModel.userDB.insertUser(user).blockingAwait();
                    io.reactivex.Completable.fromAction(newUserAction).subscribeOn(scheduler).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
                }
                // The loading view is hidden as soon as the writes are scheduled, before either
                // background write finishes.
                loginPresenter.home.binding.loadingView.setVisibility(View.GONE);
                return;
            case 2:
                IdeaDetailFragment ideaDetailFragment = (IdeaDetailFragment) this.target;
                IdeaItem ideaItem = (IdeaItem) this.payload;
                MyIdeaColors myIdeaColors = (MyIdeaColors) obj;
                int position = IdeaDetailFragment.DEFAULT_POSITION;
                ideaDetailFragment.getClass();
                AnalyticsEvents.logEvent("delete_idea_name_triggered_from", "idea_detail");
                // The colour record supplies the space id and asset id. The idea item from payload
                // travels with them so confirmDeleteItem knows which idea is affected.
                ideaDetailFragment.confirmDeleteItem(myIdeaColors.getSpaceId(), myIdeaColors.getAssetId(), ideaItem, true);
                return;
            case 3:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                Boolean exists = (Boolean) obj;
                String ideaName = (String) this.payload;
                int flag = NewIdeaFragment.DEFAULT_FLAG;
                newIdeaFragment.getClass();
                // When the name exists, the error text quotes the typed name between two localized
                // strings fetched by key, and the continue button label is reset. The dialog stays
                // open so the user can edit the name.
                if (exists.booleanValue()) {
                    newIdeaFragment.errorText.setVisibility(View.VISIBLE);
                    newIdeaFragment.errorText.setText(com.google.android.play.core.appupdate.d_2.s(newIdeaFragment.getActivity(), "workspace_idea_exists") + "'" + ideaName + "'. " + com.google.android.play.core.appupdate.d_2.s(newIdeaFragment.getActivity(), "workspace_idea_editName"));
                    newIdeaFragment.continueButton.setText(com.google.android.play.core.appupdate.d_2.s(newIdeaFragment.getActivity(), "workspace_projects_new_continue"));
                    return;
                }
                // Otherwise the typed text becomes the idea name untrimmed. The dialog is
                // dismissed first and then removed from the DialogRegistry.
                newIdeaFragment.binding.ideaNameText.setText(newIdeaFragment.nameEdit.getText().toString());
                newIdeaFragment.dialog.dismiss();
                DialogRegistry.getInstance().removeDialog(newIdeaFragment.dialog);
                return;
            default:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                MyIdeaName myIdeaName = (MyIdeaName) this.payload;
                Boolean ideaExists = (Boolean) obj;
                String tag = ProductDetailsFragment.TAG;
                productDetailsFragment.getClass();
                // On this path ideaExists is true, so the negated flag passed to showSaveResult is
                // always false, alongside the idea name and the currently selected colour uid.
                if (ideaExists.booleanValue()) {
                    Boolean inverted = Boolean.valueOf(!ideaExists.booleanValue());
                    productDetailsFragment.showSaveResult(myIdeaName.getIdeaName(), productDetailsFragment.selectedColorUid, inverted.booleanValue());
                    return;
                }
                String spaceId = myIdeaName.getSpaceId();
                String productKey = productDetailsFragment.productKey;
                String name = productDetailsFragment.product.getName();
                String colorUid = productDetailsFragment.selectedColorUid;
                // The target space is stored on the fragment before the request is built, and the
                // same space id is also bound into the AssetResponseCallback.
                productDetailsFragment.ideaSpaceIdForSave = spaceId;
                ProductViewModel productViewModel = productDetailsFragment.productViewModel;
                FragmentActivity activity = productDetailsFragment.requireActivity();
                AssetResponseCallback assetResponseCallback = new AssetResponseCallback(productDetailsFragment, spaceId);
                SpaceManager spaceManager = productViewModel.spaceManager;
                // The observer is built around AssetListCallbackForwarder, which wraps the
                // AssetResponseCallback tied to this fragment and space.
                AssetListCallbackForwarder resultCallback = new AssetListCallbackForwarder(assetResponseCallback);
                AssetResponseObserverWithGroup observer;
                // The add-assets request is made only when a network is available. The product
                // key, name and colour uid become an AddAssetsModel tagged "product" and "color".
                // This is sent with the auth header, API key, supported language and space id on
                // io, and the result is delivered on the main thread. Without a network, no
                // request is sent and no callback fires.
                if (spaceManager.isNetworkAvailable(activity, false)) {
                    DataFactory dataFactory = spaceManager.dataFactory;
                    AddAssetsModel model = DataFactory.createAddAssetsModel(productKey, name, "product", colorUid, "color");
                    io.reactivex.Single request = dataFactory.assetService.addAssets(dataFactory.getAuthHeader(), dataFactory.getApiKey(), "asgdlx",
                            AppUtils.getSupportedLanguage(), spaceId, true, model).subscribeOn(Schedulers.io());
                    io.reactivex.Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Single observedRequest = request.observeOn(mainScheduler);
                    observer = new AssetResponseObserverWithGroup(resultCallback);
                    observedRequest.subscribe(observer);
                } else {
                    observer = null;
                }
                // The observer joins the view model's disposables only when a request was made, so
                // clearing them cancels a pending save.
                if (observer != null) {
                    productViewModel.disposables.add(observer);
                }
                return;
        }
    }
}
