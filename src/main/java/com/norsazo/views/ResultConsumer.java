/*
 * Hands one RxJava result to a screen, with kind deciding how target, extra and the emitted data
 * are cast and used. The branches save an idea name, attach a drawer listener, warn that a colour
 * already exists, load inspiration colours, record a logged-in user, or show a colour from a list.
 * Any other kind deletes an idea asset. Passing objects that do not match the kind fails at the
 * casts with ClassCastException.
 */
package com.norsazo.views;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.entity.myidea.User;
import com.norsazo.model.IdeaItem;
import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.utils.UserUtils;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;
import com.norsazo.views.activities.DrawerNavigationListener;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.InspirationColorsFragment;
import com.norsazo.views.fragments.login.LoginCallback;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import app.tasks.dispatch.AnalyticsEvents;
import app.tasks.dispatch.MixedEventTask;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public final class ResultConsumer implements Consumer {
  public final Object target;
  public final Object extra;
  public final int kind;

  public ResultConsumer(int kind, Object target, Object extra) {
    this.target = target;
    this.extra = extra;
    this.kind = kind;
  }

  @Override
  public void accept(Object data) throws Exception {
    switch (kind) {
      case 0:
        NewProjectBottomSheet frgmnt = (NewProjectBottomSheet) target;
        MyIdeaName model = (MyIdeaName) extra;
        // A true result writes the saved name back into the input and notifies saveListener. The
        // sheet is dismissed whether the result is true or false.
        boolean status = (Boolean) data;
        if (status) {
          frgmnt.binding.ideaNameInput.setText(model.getIdeaName());
          frgmnt.saveListener.onItemSave();
        }
        frgmnt.dismiss();
        break;

      case 1:
        MainActivity act = (MainActivity) target;
        DrawerLayout layout = (DrawerLayout) extra;
        Bundle bundles = (Bundle) data;
        layout.addDrawerListener(new DrawerNavigationListener(bundles, layout, act));
        break;

      case 2:
        ColorDetailFragment cFragment = (ColorDetailFragment) target;
        MyIdeaName ideaName = (MyIdeaName) extra;
        MyIdeaColors myIdeaColors = (MyIdeaColors) data;
        cFragment.showColourExistsDialog(ideaName.getIdeaName());
        break;

      case 3:
        InspirationColorsFragment coloursFragment = (InspirationColorsFragment) target;
        List<String> colorUids = (List<String>) extra;
        List<TrendsSubCollection> collectionList = (List<TrendsSubCollection>) data;
        // Each subcollection with colours adds its colour uids to the caller's list passed as
        // extra. A null subcollection, or one without colours, makes the no-data view visible, but
        // the loop continues, so valid uids are still loaded.
        for (TrendsSubCollection subCollection : collectionList) {
          if (subCollection != null && subCollection.getColours() != null) {
            colorUids.addAll(subCollection.getColourUids());
          } else {
            coloursFragment.binding.noDataView.setVisibility(View.VISIBLE);
          }
        }
        // The lookup runs on the io scheduler, and its results are handled on the main thread by
        // FragmentUiConsumer kind 4. Errors go to an empty consumer, and the disposable is added
        // to the fragment's disposables.
        Disposable disposable =
            ColorRepository.getInstance(coloursFragment.viewModel.getAppContext())
                        .getColorsById(colorUids)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnNext(new FragmentUiConsumer(coloursFragment, 4)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        coloursFragment.disposables.add(disposable);
        break;

      case 4:
        LoginCallback callback = (LoginCallback) target;
        ProfileRegistrationData registrationData = (ProfileRegistrationData) extra;
        List<User> userList = (List<User>) data;

        final User user = new User();
        user.setUserId(registrationData.userId);
        user.setTimeStamp(androidx.coordinatorlayout.a_2.g());
        // At most three users are kept. When exactly three are stored and the new id is not among
        // them, the one at index 2 is deleted and the new user is inserted. For example, stored A,
        // B, C with a new D leave A, B, D; if D is already stored, or fewer than three exist, D is
        // only inserted.
        if (userList.size() == 3 && !UserUtils.containsUser(user.getUserId(), userList)) {
          User userDataLogOut = userList.get(2);
          userDataLogOut.getUserId();
          Completable logOutCompletable =
              callback.fragment.viewModel.userDB.deleteUser(userDataLogOut);
          Scheduler ioScheduler = Schedulers.io();
          // The delete and the insert are separate fire-and-forget subscriptions on the io
          // scheduler, and their errors are discarded.
          logOutCompletable.subscribeOn(ioScheduler).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
          callback.fragment.viewModel.userDB.insertUser(user)
              .subscribeOn(ioScheduler)
              .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
          callback.fragment.viewModel.userDB.insertUser(user)
              .subscribeOn(Schedulers.io())
              .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }

        // MixedEventTask kind 1 runs on the io scheduler with the view model and the new user, as
        // a subscription separate from the database writes.
        Completable.fromRunnable(
                new MixedEventTask(1, callback.fragment.viewModel, user))
            .subscribeOn(Schedulers.io())
            .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
        callback.fragment.binding.progressLayout.setVisibility(View.GONE);
        // A login started from my_orders continues to MyOrdersFragment; any other flow returns to
        // the previous screen.
        if (callback.fragment.flowInitiator.equals("my_orders")) {
          MainActivity mainActivity = (MainActivity) callback.fragment.requireActivity();
          mainActivity.replaceChildFragment(new MyOrdersFragment(),
              MyOrdersFragment.class.getName());
        } else {
          callback.fragment.onBackPressed();
        }
        break;

      case 5:
        IdeaDetailFragment fragment = (IdeaDetailFragment) target;
        String selectedColorUid = (String) extra;
        List colorItems = (List) data;
        fragment.showColorFromList(selectedColorUid, colorItems);
        break;

      // Every kind outside 0 to 5 lands here. It sets the analytics property marking idea_detail
      // as the source, then deletes the product's asset from its space.
      default:
        fragment = (IdeaDetailFragment) target;
        IdeaItem ideaItem = (IdeaItem) extra;
        MyIdeaProduct product = (MyIdeaProduct) data;
        AnalyticsEvents.setProperty("delete_idea_asset_triggered_from",
            "idea_detail");
        fragment.confirmDeleteItem(product.getSpaceId(), product.getAssetId(), ideaItem, false);
    }
  }
}
