/*
 * Runs the app's account flows: sign-in, registration, password reset, profile fetch and update,
 * and the sign-in prompts. The constructor builds two Retrofit clients at most once per process,
 * keeps them in the static holders of RetrofitClient and SecureRetrofitClient, and then keeps
 * their API interfaces. Session state lives in encrypted preferences under "refresh-token" and
 * "session-id", and the signed-in checks here only test whether a refresh token is stored. Each
 * request method builds a Gson JSON body, runs the call on the io scheduler and delivers results
 * on the main thread. Start, finish, success and error reach the caller's callback through small
 * consumer, action and observer classes.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norsazo.ar.ar_utils.ARUtils;
import com.norsazo.ar.views.fragments.FragmentCallbackConsumer;
import com.norsazo.ar.views.fragments.FragmentEventConsumer;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.model.profile.ForgotPasswordModel;
import com.norsazo.model.profile.LoginRequestData;
import com.norsazo.model.profile.LoginResponseData;
import com.norsazo.model.profile.ProfileRegistrationAddressData;
import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.model.profile.ProfileRegistrationInfo;
import com.norsazo.model.profile.ProfileRegistrationMarketingPreferencesData;
import com.norsazo.model.profile.ProfileRegistrationUserData;
import com.norsazo.network.ColumbusApi;
import com.norsazo.network.ColumbusSecureApi;
import com.norsazo.network.RetrofitClient;
import com.norsazo.network.SecureRetrofitClient;
import com.norsazo.persistance.EncryptedSharedPreferencesManager;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.ProfileUpdateCallback;
import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModelListener;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.DialogFragmentFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AuthRepository {

    /**
     * Read for the "loginEnabled" switch in isLoginEnabled; a separate SwitchUtils over the same
     * context from configHolder.
     */
    public final SwitchUtils preferencesHolder;
    /**
     * Read in forgotPassword for "resetPasswordURL"; its preferences are cast to
     * SharedPreferenceManager there.
     */
    public final SwitchUtils configHolder;
    public final EncryptedSharedPreferencesManager encryptedPrefs;
    public final Context context;
    public final ColumbusApi networkApi;
    public final ColumbusSecureApi secureApi;
    public final String appId;
    /**
     * Filled by the first getInstance call and reused by every later one.
     */
    public static AuthRepository instance;
    /**
     * Replaced with a new dialog each time the checkout prompt is shown, so it only refers to the
     * most recent one.
     */
    public AlertViewDialog overlayView;

    public AuthRepository(Context context) {
        this.context = context;
        this.preferencesHolder = new SwitchUtils(context);
        this.configHolder = new SwitchUtils(context);
        // Sent with the login, register, getProfile and updateProfile calls.
        this.appId = "YOUR_APP_ID";
        // Both API clients are created lazily and shared through static holders
        if (RetrofitClient.api == null) {
            // A new Retrofit is built only when neither the API nor the Retrofit is cached, so
            // later repositories share one client.
            if (RetrofitClient.retrofit == null) {
                new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write timeouts are each 60 seconds.
                clientBuilder.connectTimeout(60, unit);
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
                retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
                retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
                retrofitBuilder.addConverterFactory(converterFactory);
                retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
                retrofitBuilder.client(client);
                retrofitBuilder.baseUrl(com.norsazo.network.BackendUrl.of("https://api.example/api/"));
                RetrofitClient.retrofit = retrofitBuilder.build();
            }
            // Created from the shared Retrofit, so a Retrofit cached without an API is reused
            // rather than rebuilt.
            RetrofitClient.api = RetrofitClient.retrofit.create(ColumbusApi.class);
        }
        this.networkApi = RetrofitClient.api;
        this.encryptedPrefs = EncryptedSharedPreferencesManager.getInstance(context);
        // The secure client repeats the same timeouts, converter, adapter and base URL, but is
        // cached in its own holder, separate from the plain one.
        if (SecureRetrofitClient.api == null) {
            if (SecureRetrofitClient.retrofit == null) {
                new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, unit);
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
                retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
                retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
                retrofitBuilder.addConverterFactory(converterFactory);
                retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
                retrofitBuilder.client(client);
                retrofitBuilder.baseUrl(com.norsazo.network.BackendUrl.of("https://api.example/api/"));
                SecureRetrofitClient.retrofit = retrofitBuilder.build();
            }
            SecureRetrofitClient.api = SecureRetrofitClient.retrofit.create(ColumbusSecureApi.class);
        }
        this.secureApi = SecureRetrofitClient.api;
    }

    /**
     * Only the context passed on the first call is kept; contexts passed on later calls are
     * ignored.
     */
    public static AuthRepository getInstance(Context context) {
        if (instance == null)
            instance = new AuthRepository(context);
        return instance;
    }

    public String getRefreshToken() {
        // Returns null when no token is stored, including after clearSession.
        return this.encryptedPrefs.getString("refresh-token", null);
    }

    public boolean hasRefreshToken() {
        return (this.encryptedPrefs.getString("refresh-token", null) != null);
    }

    public boolean isLoginEnabled() {
        // Returns false when the switch has never been stored.
        return this.preferencesHolder.preferences.getBoolean("loginEnabled", false);
    }

    /**
     * Returns true only when the device is online and either login is switched off or a refresh
     * token is stored. Online with login on and no token returns false without a dialog, leaving
     * the prompt to the caller. Offline always returns false after a dialog: a non-null message is
     * shown as is. Otherwise the text key depends on the token, for example offline, no token and
     * a null message gives "login_error_go_online_signin".
     */
    public boolean handleConnectivity(Activity activity, String message) {
        boolean isConnected = NetworkUtils.isOnline(activity);
        if (isConnected) {
            if (!isLoginEnabled() || hasRefreshToken())
                return true;
        } else {
            boolean isAuthenticated = (getRefreshToken() != null);
            if (message == null) {
                if (!isAuthenticated)
                    NetworkUtils.showDescriptionDialog(activity, com.google.android.play.core.appupdate.d_2.s(context, "login_error_go_online_signin"), null);
                else
                    NetworkUtils.showDescriptionDialog(activity, com.google.android.play.core.appupdate.d_2.s(context, "login_error_network_status"), null);
            } else {
                NetworkUtils.showDescriptionDialog(activity, message, null);
            }
        }
        return false;
    }

    /**
     * isOnline, checkAccess, isUserSignedIn and isSessionValid all give the same result as
     * handleConnectivity, dialogs included.
     */
    public boolean isOnline(Activity activity, String message) {
        return handleConnectivity(activity, message);
    }

    public boolean checkAccess(Activity activity, String message) {
        return handleConnectivity(activity, message);
    }

    public boolean isUserSignedIn(Activity activity, String message) {
        return handleConnectivity(activity, message);
    }

    public boolean isSessionValid(Activity activity, String message) {
        return handleConnectivity(activity, message);
    }

    /**
     * Signed in means a refresh token is stored; no network or expiry check is made.
     */
    public boolean isLoggedIn() {
        return hasRefreshToken();
    }

    /** No signed-in session: the user goes on as a guest. */
    public boolean isGuest() {
        return !isLoggedIn();
    }

    /** Opens the sign-in screen (the profile when signed in) from the given entry point. */
    public void startLogin(Activity activity, String entryPoint) {
        ((MainActivity) activity).handleAccountClick(entryPoint, null);
    }

    /**
     * Like isLoggedIn, this only checks the stored refresh token.
     */
    public boolean hasUser() {
        return hasRefreshToken();
    }

    public String getCurrentUser() {
        return getRefreshToken();
    }

    public String getSessionToken() {
        return getRefreshToken();
    }

    public String getUserId() {
        return getRefreshToken();
    }

    public boolean isProfileImageAvailable() {
        // The user id is read from the plain "norsazo_preferences" store in mode 0, and "" is used
        // when it is missing.
        return ProfileImageCache.getProfileImage(context, new SharedPreferenceManager(context, "norsazo_preferences", 0).getString("user_id", "")) != null;
    }

    public io.reactivex.disposables.Disposable requestPasswordReset(String emailId, LoginCallbackAdapter listener) {
        return forgotPassword(emailId, listener);
    }

    public void showSignInPrompt(Context context, String id, String startScreen, String endScreen, String screenSource, AuthRepository.SignInCallback callback) {
        // SignInCallback extends NetworkUtils.DialogCallback, so the cast always succeeds and
        // selects the prompt overload below rather than calling this method again.
        showSignInPrompt(context, id, startScreen, endScreen, screenSource, (NetworkUtils.DialogCallback) callback);
    }

    public void showLoginPrompt(Context context, String id, String startScreen, String endScreen, String screenSource, NetworkUtils.DialogCallback callback) {
        showSignInPrompt(context, id, startScreen, endScreen, screenSource, callback);
    }

    public void showLoginBottomSheet(Context context, String id, String startScreen, String endScreen, String screenSource, NetworkUtils.DialogCallback callback) {
        showSignInPrompt(context, id, startScreen, endScreen, screenSource, callback);
    }

    public void clearSession() {
        // Writing null to both keys makes hasRefreshToken false, so every signed-in check here
        // reports a guest afterwards.
        this.encryptedPrefs.putString("session-id", null);
        this.encryptedPrefs.putString("refresh-token", null);
        // The last opened AR project is reset to its default on sign-out.
        ARUtils.setLastProjectOpenedDefaultValue(context);
    }

    /**
     * Returns the subscription's Disposable so the caller can cancel it. The site code goes both
     * in the body and as a separate argument.
     */
    public io.reactivex.disposables.Disposable forgotPassword(String emailId, LoginCallbackAdapter forgotPasswordListener) {
        ForgotPasswordModel forgotPasswordModel = new ForgotPasswordModel();
        forgotPasswordModel.setEmail(emailId);
        forgotPasswordModel.setLanguage(AppUtils.getSupportedLanguage());
        forgotPasswordModel.setSiteCode("asgdlx");
        forgotPasswordModel.setResetPasswordUrl(((SharedPreferenceManager) this.configHolder.preferences).getString("resetPasswordURL", null));
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // serializeNulls keeps unset fields such as a missing reset URL in the body as JSON nulls
        // instead of dropping them.
        gsonBuilder.serializeNulls();
        String json = gsonBuilder.create().toJson(forgotPasswordModel, new LoginHelper$4().getType());
        // The API takes a JsonObject, so the model is serialized to a string and parsed back.
        com.google.gson.JsonObject jsonElement = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        io.reactivex.Completable request = networkApi.forgotPassword(jsonElement, "asgdlx").subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Completable observed = request.observeOn(mainThread);
        CallbackSubscribeConsumer subscribeConsumer = new CallbackSubscribeConsumer(forgotPasswordListener, 0);
        io.reactivex.Completable subscribeStage = observed.doOnSubscribe(subscribeConsumer);
        CallbackConsumer errorConsumer = new CallbackConsumer(forgotPasswordListener, 1);
        io.reactivex.Completable errorStage = subscribeStage.doOnError(errorConsumer);
        CallbackAction terminateAction = new CallbackAction(forgotPasswordListener, 1);
        // doOnTerminate runs after both completion and error, so the listener's end step fires
        // either way.
        io.reactivex.Completable terminateStage = errorStage.doOnTerminate(terminateAction);
        CallbackCompleteAction completeAction = new CallbackCompleteAction(forgotPasswordListener, 0);
        // The error reached the listener in the error stage (an unknown e-mail's 404 is shown on the form).
        return terminateStage.subscribe(completeAction, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * The request body carries type "password" and the fixed site code. doFinally runs the
     * terminate action after success, error or disposal. The same observer that receives the
     * result is returned to the caller.
     */
    public LoginObserver login(String emailId, String password, AuthRepository.LoginCallback callback) {
        LoginRequestData loginRequestData = new LoginRequestData();
        loginRequestData.email = emailId;
        loginRequestData.password = password;
        loginRequestData.siteCode = "asgdlx";
        loginRequestData.type = "password";
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.serializeNulls();
        String json = gsonBuilder.create().toJson(loginRequestData, new LoginHelper$1().getType());
        com.google.gson.JsonObject jsonElement = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        io.reactivex.Single request = networkApi.login(jsonElement, this.appId, "asgdlx").subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Single observed = request.observeOn(mainThread);
        FragmentCallbackConsumer subscribeConsumer = new FragmentCallbackConsumer(callback, 1);
        io.reactivex.Single subscribeStage = observed.doOnSubscribe(subscribeConsumer);
        LoginTerminateAction terminateAction = new LoginTerminateAction(callback, 0);
        io.reactivex.Single source = subscribeStage.doFinally(terminateAction);
        LoginObserver loginObserver = new LoginObserver(this, callback);
        source.subscribe(loginObserver);
        return loginObserver;
    }

    public LoginObserver signIn(String emailId, String password, AuthRepository.LoginCallback callback) {
        return login(emailId, password, callback);
    }

    /** The create-account screen's form: the names are sent together as firstNames, marketing left off. */
    public RegistrationObserver register(String firstName, String lastName, String emailId, String password, LoginViewModelListener listener) {
        // Example: " Ann " and " Lee " give "Ann Lee"; a null or empty lastName gives "Ann". A
        // null firstName throws NullPointerException at trim.
        return register(AppUtils.isNullOrEmpty(lastName) ? firstName.trim() : firstName.trim() + " " + lastName.trim(), emailId, password, false, listener);
    }

    /**
     * The single enableMarketing flag sets both optIntoMarketing and dataProcessingConsent.
     */
    public RegistrationObserver register(String firstNames, String emailId, String password, boolean enableMarketing, LoginViewModelListener listener) {
        ProfileRegistrationInfo registrationInfo = new ProfileRegistrationInfo();
        registrationInfo.registrationForm = "account";
        ProfileRegistrationMarketingPreferencesData marketingPreferencesData = new ProfileRegistrationMarketingPreferencesData();
        marketingPreferencesData.optIntoMarketing = enableMarketing;
        marketingPreferencesData.dataProcessingConsent = enableMarketing;
        ProfileRegistrationAddressData registrationAddressData = new ProfileRegistrationAddressData();
        // Address line and country code are sent as the literal string "null", the same value
        // updateProfile puts into empty fields.
        registrationAddressData.address1 = "null";
        registrationAddressData.countryCode = "null";
        ProfileRegistrationUserData registrationUserData = new ProfileRegistrationUserData();
        registrationUserData.address = registrationAddressData;
        registrationUserData.firstNames = firstNames;
        ProfileRegistrationData registrationData = new ProfileRegistrationData();
        registrationData.email = emailId;
        registrationData.details = registrationUserData;
        registrationData.password = password;
        registrationData.siteCode = "asgdlx";
        registrationData.language = AppUtils.getSupportedLanguage();
        registrationData.registrationInfo = registrationInfo;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.serializeNulls();
        String json = gsonBuilder.create().toJson(registrationData, new LoginHelper$2().getType());
        com.google.gson.JsonObject jsonElement = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        io.reactivex.Single request = networkApi.register(jsonElement, this.appId, "asgdlx").subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Single observed = request.observeOn(mainThread);
        FragmentEventConsumer subscribeConsumer = new FragmentEventConsumer(listener, 2);
        io.reactivex.Single subscribeStage = observed.doOnSubscribe(subscribeConsumer);
        RegistrationTerminateAction terminateAction = new RegistrationTerminateAction(listener, 0);
        io.reactivex.Single source = subscribeStage.doFinally(terminateAction);
        RegistrationObserver observer = new RegistrationObserver(this, listener);
        source.subscribe(observer);
        return observer;
    }

    /**
     * No body is sent; the user id, app id and site code go as call arguments, and the finish
     * action runs on success, error or disposal.
     */
    public ProfileFetchObserver fetchUserProfile(String userId, AuthRepository.RegistrationCallback listener) {
        io.reactivex.Single request = networkApi.getProfile(this.appId, userId, "asgdlx").subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Single observed = request.observeOn(mainThread);
        CallbackConsumer subscribeConsumer = new CallbackConsumer(listener, 0);
        io.reactivex.Single subscribeStage = observed.doOnSubscribe(subscribeConsumer);
        CallbackAction terminateAction = new CallbackAction(listener, 0);
        io.reactivex.Single source = subscribeStage.doFinally(terminateAction);
        ProfileFetchObserver observer = new ProfileFetchObserver(this, listener);
        source.subscribe(observer);
        return observer;
    }

    public ProfileUpdateObserver updateProfile(ProfileRegistrationData updateRequestData, ProfileUpdateCallback listener) {
        // details and details.address must be non-null, as both are dereferenced here; empty
        // values are replaced with the string "null" on the caller's object itself.
        if (TextUtils.isEmpty(updateRequestData.details.address.address1))
            updateRequestData.details.address.address1 = "null";
        if (TextUtils.isEmpty(updateRequestData.details.address.countryCode))
            updateRequestData.details.address.countryCode = "null";
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.serializeNulls();
        String json = gsonBuilder.create().toJson(updateRequestData, new LoginHelper$3().getType());
        com.google.gson.JsonObject jsonObject = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        // Fields the update does not send are stripped from the serialized body: identity and
        // progress fields at the top level, mobile and street number in the address, and birth
        // date and gender in details.
        jsonObject.remove("email");
        jsonObject.remove("userId");
        jsonObject.remove("modifiedDate");
        jsonObject.remove("progressBarPercent");
        com.google.gson.JsonObject detailsObj = (com.google.gson.JsonObject) jsonObject.get("details");
        if (detailsObj != null) {
            com.google.gson.JsonObject addressObj = (com.google.gson.JsonObject) detailsObj.get("address");
            if (addressObj != null) {
                addressObj.remove("mobile");
                addressObj.remove("streetNumber");
            }
            detailsObj.remove("dateOfBirth");
            detailsObj.remove("gender");
        }
        jsonObject.remove("registrationInfo");
        jsonObject.remove("admin");
        jsonObject.remove("optIntoMarketing");
        jsonObject.remove("customerType");
        jsonObject.remove("domainCode");
        jsonObject.remove("language");
        jsonObject.remove("status");
        // siteCode is always set to the fixed code, replacing whatever the model held.
        com.google.gson.JsonPrimitive siteCode = new com.google.gson.JsonPrimitive("asgdlx");
        jsonObject.add("siteCode", siteCode);
        com.google.gson.JsonObject detailsObjOverride = (com.google.gson.JsonObject) jsonObject.get("details");
        detailsObjOverride.remove("companyDetail");
        // The stored refresh token goes with the call and is null when signed out.
        String refreshToken = getRefreshToken();

        io.reactivex.Single request = networkApi.updateProfile(jsonObject, updateRequestData.userId, this.appId, refreshToken, "asgdlx")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Single source = request.observeOn(mainThread);
        // Unlike the other requests, this one has no subscribe or finally hooks, so the observer
        // alone reports to the listener.
        ProfileUpdateObserver observer = new ProfileUpdateObserver(this, listener);
        source.subscribe(observer);
        return observer;
    }

    public void cacheProfile(ProfileRegistrationData profile) {
        // A profile without first names clears both cached values to "". A profile with names
        // stores progressBarPercent as given, which may be null.
        if (profile != null && profile.details != null && profile.details.firstNames != null) {
            this.encryptedPrefs.putString("firstNames", profile.details.firstNames);
            this.encryptedPrefs.putString("progressBarPercent", profile.progressBarPercent);
        } else {
            this.encryptedPrefs.putString("firstNames", "");
            this.encryptedPrefs.putString("progressBarPercent", "");
        }
    }

    /**
     * A null context returns silently. A "checkout" source in any case builds an AlertViewDialog:
     * the primary button starts sign-in through SignInClickListener and the secondary guest button
     * gets a listener built with the callback. Any other source shows a dialog fragment and
     * requires the context to be a MainActivity, as it is cast. Texts are looked up with the
     * repository's own context, while colors and the fragment manager come from the passed one.
     */
    public void showSignInPrompt(Context context, String id, String startScreen, String endScreen, String screenSource, NetworkUtils.DialogCallback callback) {
        String title;
        if (context == null)
            return;
        if ("checkout".equalsIgnoreCase(screenSource)) {
            overlayView = new AlertViewDialog();
            this.overlayView.show(context, id);
            this.overlayView.secondaryButton.setVisibility(View.VISIBLE);
            overlayView.primaryButton.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "login_signin_user_text"));
            overlayView.secondaryButton.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "login_guest_user_text"));
            overlayView.secondaryButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorAccent, null));
            overlayView.secondaryButton.setTextColor(context.getColor(R.color.colorAccent));
            overlayView.secondaryButton.setOnClickListener(new a.a.a.a.b.f.p0(8, this, callback));
            overlayView.primaryButton.setOnClickListener(new SignInClickListener(this, context, screenSource, startScreen, endScreen));
        } else {
            title = com.google.android.play.core.appupdate.d_2.s(this.context, "account_signinbutton");
            a.a.a.a.b.f.k listener = new a.a.a.a.b.f.k((MainActivity) context, screenSource, startScreen, endScreen);
            DialogFragmentFactory.newInstance(id, title).showDialog(((MainActivity) context).getSupportFragmentManager(), listener, null);
        }
    }

    public interface ProgressListener {
        void onStarted();
    }

    public interface LoginCallback extends ProgressListener {
        void onStart();

        @Override
        default void onStarted() {
            onStart();
        }

        void onFinish();

        void onRetry();

        void onSuccess(List<LoginResponseData> response);

        void onError();
    }

    public interface RegistrationCallback {
        void onStart();

        void onFinish();

        void onFailure(Throwable error);

        void onSuccess(ProfileRegistrationData profile);
    }

    public interface AuthEventListener extends RequestCallback, ProfileMarkerA {
    }

    public interface SignInCallback extends NetworkUtils.DialogCallback {
        void onSuccess(String email, String password);

        /**
         * Empty defaults let implementers supply only onSuccess.
         */
        @Override
        default void onConfirm() {
        }

        @Override
        default void onDismiss() {
        }
    }

    public interface RequestCallback {
    }

    public interface ProfileMarkerA {
    }

    public interface ProfileMarkerC {
    }

    public interface ProfileEventListener extends ProfileMarkerC {
        void onSuccess(List<LoginResponseData> response);

        void onError(Throwable error);
    }

    public interface SessionEventListener {
    }
}
