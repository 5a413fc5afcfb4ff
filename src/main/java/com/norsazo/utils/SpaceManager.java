// Ideas ("spaces") manager, shared app-wide: whether cloud ideas are in use, the connectivity/sign-in
// check before a spaces call, the local ideas list, and the helpers its callers read (the spaces API
// client under its several names, repositories, progress dialog). The callback interfaces live here
// (Kotlin callers name them SpaceManager.X) and carry each spelling their implementers use, the
// spellings of one event handing on to each other (an implementer overrides one of them).
// SpaceSyncManager is the same manager under the name the sync steps use.
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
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

/**
 * One manager is shared through the static instance field; getInstance and its aliases build a
 * SpaceSyncManager on first use.
 */
public class SpaceManager {
    public static SpaceManager instance;
    public final Context context;
    public final AuthRepository authRepository;
    public final DataFactory dataFactory;
    public final AssetsApiHelper assetsApi;
    public final SpaceApiHelper apiHelper;
    public final SharedPreferenceManager preferences;
    public final ProductRepository productRepository;
    public final ColorRepository colorRepository;
    /**
     * Both names hold the one MyIdeaNameRepository instance set in the constructor.
     */
    public final MyIdeaNameRepository ideaRepository, myIdeaRepository;
    public final MyIdeaDao myIdeaDao;
    /**
     * Built together with the manager, so all callers share one dialog object.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();

    /** The sync progress dialog; callers hide its two buttons under the names titleView and messageView. */
    public static final class LoadingDialog extends AlertViewDialog {
        /**
         * Both are null until showDialog runs; each later call points them again at the inherited
         * positive and negative buttons.
         */
        public TextView titleView, messageView;

        @Override
        public void showDialog(Context context, boolean singleButton, String message) {
            super.showDialog(context, singleButton, message);
            titleView = positiveButton;
            messageView = negativeButton;
        }
    }

    /**
     * Both methods are abstract here; SpaceCallback supplies a default onSuccess, but onError
     * always needs an implementation.
     */
    public interface SpaceResultCallback {
        void onSuccess(SpaceResponse response);

        void onError(Throwable error);
    }

    public interface SpaceUpdateCallback extends SpaceResultCallback {
    }

    public interface SpaceCallback extends SpaceUpdateCallback {
        /**
         * onSuccess and onResponse call each other, so an implementer that overrides neither
         * recurses until StackOverflowError.
         */
        default void onSuccess(SpaceResponse response) { onResponse(response); }

        default void onResponse(SpaceResponse response) { onSuccess(response); }
    }

    public interface SpaceResponseCallback extends SpaceCallback {
        /**
         * With onSuccess, these form a four-step loop: onResponse, onSpaceResponse,
         * onDeleteResponse, then onSuccess; overriding any one of them ends it.
         */
        default void onResponse(SpaceResponse response) { onSpaceResponse(response); }

        default void onSpaceResponse(SpaceResponse response) { onDeleteResponse(response); }

        default void onDeleteResponse(SpaceResponse response) { onSuccess(response); }
    }

    public interface SpaceCallbackImpl extends SpaceCallback {
    }

    public interface SpaceFetchCallback {
    }

    public interface AssetRequestListener {
        /**
         * The same two-way loop for AssetResponse: override onSuccess or onResponse. onError stays
         * abstract.
         */
        default void onSuccess(AssetResponse response) { onResponse(response); }

        default void onResponse(AssetResponse response) { onSuccess(response); }

        void onError(Throwable error);
    }

    public interface AssetListener extends AssetRequestListener {
        /**
         * Here the loop runs onSuccess, onAssetLoaded, onResponse. For example, overriding only
         * onAssetLoaded makes both onSuccess and onResponse end there.
         */
        default void onSuccess(AssetResponse response) { onAssetLoaded(response); }

        default void onAssetLoaded(AssetResponse response) { onResponse(response); }

        default void onResponse(AssetResponse response) { onSuccess(response); }
    }

    public interface IdeaListener {
        /**
         * Two loops: onIdeasLoaded with onLoaded, and onError through onEmptyState, onDismiss and
         * onFailure back to onError. Override one method in each loop, as SpaceCallbackWrapper
         * does.
         */
        default void onIdeasLoaded(List<MyIdeaCustomClass> ideas) { onLoaded(ideas); }

        default void onLoaded(List<MyIdeaCustomClass> ideas) { onIdeasLoaded(ideas); }

        default void onError() { onEmptyState(); }

        default void onEmptyState() { onDismiss(); }

        default void onDismiss() { onFailure(); }

        default void onFailure() { onError(); }
    }

    public interface IdeasCallback extends IdeaListener {
    }

    /** Steps of a cloud sync: spaces received, colours saved, products saved, finished; failures. */
    public interface ViewModelCallback {
        /**
         * onSpacesReceived and onSyncStarted call each other; override one of them, or either call
         * recurses until StackOverflowError.
         */
        default void onSpacesReceived() { onSyncStarted(); }

        default void onSyncStarted() { onSpacesReceived(); }

        /**
         * onColorsSynced and onSyncUpdated form a loop, and onSyncComplete enters it through
         * onColorsSynced, so overriding either loop member covers all three.
         */
        default void onColorsSynced() { onSyncUpdated(); }

        default void onSyncUpdated() { onColorsSynced(); }

        default void onSyncComplete() { onColorsSynced(); }

        /**
         * onProductsSynced and onSyncCancelled form a loop too. For example, overriding only
         * onSyncCancelled sends onAllCompleted to it through onProductsSynced.
         */
        default void onProductsSynced() { onSyncCancelled(); }

        default void onSyncCancelled() { onProductsSynced(); }

        default void onAllCompleted() { onProductsSynced(); }

        /**
         * An empty end: onSuccess, onComplete, onAdded and onRemoved all land here, so by default
         * they do nothing.
         */
        default void onSyncFinished() { }

        default void onSuccess() { onSyncFinished(); }

        default void onComplete() { onSyncFinished(); }

        default void onAdded() { onSyncFinished(); }

        default void onRemoved() { onSyncFinished(); }

        /**
         * Also empty, so onSpacesLoaded and onIdeasReceived do nothing unless onIdeasLoaded is
         * overridden.
         */
        default void onIdeasLoaded(List<MyIdeaCustomClass> ideas) { }

        default void onSpacesLoaded(List<MyIdeaCustomClass> ideas) { onIdeasLoaded(ideas); }

        default void onIdeasReceived(List<MyIdeaCustomClass> ideas) { onIdeasLoaded(ideas); }

        /**
         * onFailure and onSaveFailed form a loop, and onIdeasDismissed enters it through
         * onFailure. SpaceCallbackWrapper calls onFailure, so its callback must override one of
         * the pair.
         */
        default void onFailure() { onSaveFailed(); }

        default void onSaveFailed() { onFailure(); }

        default void onIdeasDismissed() { onFailure(); }

        /**
         * onSyncError and onDeleteFailed form a loop with no other entry point; override one of
         * them.
         */
        default void onSyncError() { onDeleteFailed(); }

        default void onDeleteFailed() { onSyncError(); }
    }

    public interface SyncCallback extends ViewModelCallback {
    }

    public interface SpaceRequest {
        void onError();
    }

    public interface ListListener {
        void onListReady(List list);
    }

    public static SpaceManager getInstance(Context context) {
        // Using the application context keeps the long-lived shared instance from holding on to
        // the caller's activity.
        if (instance == null)
            instance = new SpaceSyncManager(context.getApplicationContext());
        return instance;
    }

    public static SpaceManager getIdeas(Context context) {
        return getInstance(context);
    }

    public static SpaceManager getSavedIdeas(Context context) {
        return getInstance(context);
    }

    /**
     * Fetches each repository and the database's DAO, and builds its own DataFactory with both API
     * helpers on top of it.
     */
    public SpaceManager(Context context) {
        this.context = context;
        this.authRepository = AuthRepository.getInstance(context);
        this.dataFactory = new DataFactory(context);
        this.assetsApi = new AssetsApiHelper(dataFactory);
        this.apiHelper = new SpaceApiHelper(dataFactory);
        this.preferences = new SwitchUtils(context).preferences;
        this.productRepository = ProductRepository.getInstance(context);
        this.colorRepository = ColorRepository.getInstance(context);
        this.ideaRepository = this.myIdeaRepository = MyIdeaNameRepository.getInstance(context);
        this.myIdeaDao = NorsazoDatabase.getInstance(context).myIdeaDao();
    }

    /** Ideas live in the cloud: sign-in is enabled and the user holds a refresh token. */
    public boolean isLoggedIn() {
        // Both conditions are needed: a stored refresh token counts for nothing while sign-in is
        // disabled.
        return authRepository.isLoginEnabled() && authRepository.hasRefreshToken();
    }

    /**
     * isRemoteMode, isSpaceEnabled and isMultiSpaceEnabled all return isLoggedIn, so the three
     * always agree.
     */
    public boolean isRemoteMode() {
        return isLoggedIn();
    }

    public boolean isSpaceEnabled() {
        return isLoggedIn();
    }

    public boolean isMultiSpaceEnabled() {
        return isLoggedIn();
    }

    public boolean isNetworkAvailable() {
        // Checks connectivity only, with no message and no sign-in check, unlike the two-argument
        // overload, which goes through handleConnectivity.
        return NetworkUtils.isOnline(context);
    }

    /** Before a spaces call: online and, with sign-in enabled, signed in (offline shows a message). */
    public boolean isUserLoggedIn(Activity activity, boolean sync) {
        // Answers through the repository's handleConnectivity with a null second argument;
        // isAvailable and the two-argument isNetworkAvailable return the same result.
        return authRepository.handleConnectivity(activity, null);
    }

    public boolean isAvailable(Activity activity, boolean sync) {
        return isUserLoggedIn(activity, sync);
    }

    public boolean isNetworkAvailable(Activity activity, boolean sync) {
        return isUserLoggedIn(activity, sync);
    }

    /** The signed-in user's ideas from the local store, delivered on the main thread. */
    public Disposable loadIdeas(IdeaListener listener) {
        // The user id is read on each call, so after a user switch the new user's list is queried.
        // Errors reach listener.onError() without detail, and the caller disposes the returned
        // Disposable to stop delivery.
        return ideaRepository.getListOfMyIdeas(dataFactory.preferences.getString("user_id", null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onIdeasLoaded, error -> listener.onError());
    }

    public Disposable e(IdeaListener listener) {
        return loadIdeas(listener);
    }

    public Color getColorByRef(String uid) {
        // blockingGet waits on the calling thread for getColorDetail's result and rethrows its
        // error, so call this off the main thread.
        return colorRepository.getColorDetail(uid).blockingGet();
    }

    public String getLocalizedString(String key) {
        return com.google.android.play.core.appupdate.d_2.s(context, key);
    }

    public void openLogin(Activity activity, String source) {
        // The prompt text joins the looked-up account_signinbutton and login_save_products_account
        // strings with one space.
        authRepository.showSignInPrompt(activity, getLocalizedString("account_signinbutton") + " " + getLocalizedString("login_save_products_account"), null, null, source, null);
    }

    /** The server holds no spaces: the user's ideas that were linked to spaces are removed locally. */
    public void clearSpaces() {
        // The DAO is called directly, on the calling thread, for the idea names of the stored
        // user_id.
        for (MyIdeaName idea : myIdeaDao.getIdeaNames(dataFactory.preferences.getString("user_id", null))) {
            // Ideas without a space id are local-only and stay. For example, of ideas with space
            // ids "" and "s1", only the "s1" idea is deleted.
            if (idea.getSpaceId() == null || idea.getSpaceId().isEmpty()) continue;
            // An idea's colours and products are deleted before its name row, each looked up by
            // the idea id.
            myIdeaDao.deleteIdeaAllColor(idea.getIdeaId());
            myIdeaDao.deleteAllProductsFromIdea(idea.getIdeaId());
            myIdeaDao.deleteIdeaName(idea.getIdeaId());
        }
    }

    public void dismissProgress() {
        loadingDialog.dismiss();
    }
}
