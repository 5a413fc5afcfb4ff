// Ideas ("spaces") manager shared by the ideas screens and the cloud sync: whether cloud ideas are
// in use, the connectivity/sign-in check before a spaces call, the local ideas list, and the
// helpers those callers read (the spaces API client, repositories, progress dialog).
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.dao.MyIdeaDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.ProductRepository;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SpaceManager {
    public static SpaceManager instance;
    public final Context context;
    public final AuthRepository authRepository;
    public final DataFactory dataFactory;
    public final SharedPreferenceManager preferences;
    public final ProductRepository productRepository;
    public final ColorRepository colorRepository;
    public final MyIdeaNameRepository ideaRepository;
    public final MyIdeaDao myIdeaDao;
    public final AlertViewDialog loadingDialog = new AlertViewDialog();

    public interface SpaceCallback {
        void onSuccess(SpaceResponse response);

        void onError(Throwable error);
    }

    public interface AssetRequestListener {
        void onSuccess(AssetResponse response);

        void onError(Throwable error);
    }

    public interface IdeaListener {
        void onIdeasLoaded(List<MyIdeaCustomClass> ideas);

        void onError();
    }

    public interface SyncCallback {
        void onSpacesReceived();

        void onColorsSynced();

        void onProductsSynced();

        void onSyncFinished();

        void onIdeasLoaded(List<MyIdeaCustomClass> ideas);

        void onSyncError();

        void onFailure();
    }

    public interface SpaceRequest {
        void onError();
    }

    public interface ListListener {
        void onListReady(List list);
    }

    public SpaceManager(Context context) {
        this.context = context;
        this.authRepository = AuthRepository.getInstance(context);
        this.dataFactory = new DataFactory(context);
        this.preferences = new SwitchUtils(context).preferences;
        this.productRepository = ProductRepository.getInstance(context);
        this.colorRepository = ColorRepository.getInstance(context);
        this.ideaRepository = MyIdeaNameRepository.getInstance(context);
        this.myIdeaDao = NorsazoDatabase.getInstance(context).myIdeaDao();
    }

    public static SpaceManager getInstance(Context context) {
        if (instance == null)
            instance = new SpaceManager(context.getApplicationContext());
        return instance;
    }

    /** Ideas live in the cloud: sign-in is enabled and the user holds a refresh token. */
    public boolean isLoggedIn() {
        return authRepository.isLoginEnabled() && authRepository.hasRefreshToken();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isOnline(context);
    }

    /** Before a spaces call: online and, with sign-in enabled, signed in (offline shows a message). */
    public boolean isUserLoggedIn(Activity activity, boolean sync) {
        return authRepository.handleConnectivity(activity, null);
    }

    /** The signed-in user's ideas from the local store, delivered on the main thread. */
    public Disposable loadIdeas(IdeaListener listener) {
        return ideaRepository.getListOfMyIdeas(dataFactory.preferences.getString("user_id", null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onIdeasLoaded, error -> listener.onError());
    }

    public Color getColorByRef(String uid) {
        return colorRepository.getColorDetail(uid).blockingGet();
    }

    public String getLocalizedString(String key) {
        return com.google.android.play.core.appupdate.d_2.s(context, key);
    }

    public void openLogin(Activity activity, String source) {
        authRepository.showSignInPrompt(activity, getLocalizedString("account_signinbutton"), null, null, source, null);
    }

    public void dismissProgress() {
        loadingDialog.dismiss();
    }
}
