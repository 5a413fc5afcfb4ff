/*
 * Drives the account screens end to end through the started app. Most tests create an account
 * directly on the back end through call, start the app past the onboarding, and open the account
 * screen from the top bar or the drawer. They then type and click through the real views, and idle
 * after each step lets looper and background work settle. Results are checked on screen, through
 * the fragment shown and error texts and visibilities. They are also checked against the back end,
 * by signing in or reading the profile through call. Addresses built from System.nanoTime keep the
 * accounts of different tests apart.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.google.gson.JsonElement;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.utils.AuthRepository;
import com.norsazo.views.fragments.login.DeleteAccountMessageFragment;
import com.norsazo.views.fragments.login.DeleteAccountWarningFragment;
import com.norsazo.views.fragments.login.ForgotPasswordFragment;
import com.norsazo.views.fragments.login.ForgotPasswordFragment2;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.login.LoginHomeFragment;
import com.norsazo.views.fragments.login.LoginSuccessfulBottomSheet;
import com.norsazo.views.fragments.login.PasswordResetBottomSheet;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.norsazo.views.fragments.userprofile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Jobs 26-30: sign in, create an account, reset a password, profile, delete the account, log out. */
public class AccountJobsTest extends TbJob {
    /**
     * Every account created directly through call uses this password. job26_wrongPasswordRefused
     * signs in with a different one so that it is refused.
     */
    static final String PASSWORD = "Secret#123";
    /**
     * nanoTime is read when each test instance is made, and JUnit makes one per test method, so
     * each test gets addresses no earlier run has registered. NEW stays unregistered except in
     * job27_createAccount, and job28_unknownEmailToldSo relies on it being unknown.
     */
    final String EMAIL = "ann" + System.nanoTime() + "@example.com", NEW = "ben" + System.nanoTime() + "@example.com";

    /** The account screen from the top bar's account button. */
    LoginFragment loginScreen() throws Exception {
        // Creating the account directly makes only sign-in go through the screens. The first name
        // Ann is what job29_profileShowsAndSavesTheName later reads back.
        call("POST", "/accounts", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\",\"details\":{\"firstNames\":\"Ann\",\"address\":{\"address1\":\"null\",\"countryCode\":\"null\"}}}");
        // false sets is_first_time off, so HomeFragment2 removes itself instead of opening the
        // onboarding.
        start(false);
        menu(R.id.action_home_account);
        return shown(LoginFragment.class);
    }

    /** The back end's answer to a sign-in: an array with the session, or an error object. */
    JsonElement login(String email, String password) throws Exception {
        // A JSON array answer means the credentials were accepted and an object means an error;
        // job27_createAccount and job30_deleteAccount test for exactly these two shapes.
        return call("POST", "/accounts/login", "{\"type\":\"password\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    }

    boolean signedIn() {
        // AppStart clears AuthRepository's instance before each test, so no session carries over
        // from an earlier test.
        return AuthRepository.getInstance(app).isLoggedIn();
    }

    /** Signs in; the answer is shown: the screen closed (it goes on once the device's saved users are read) or its error. */
    void signIn(LoginFragment login, String password) {
        type(login.binding.emailField, EMAIL);
        type(login.binding.passwordField, password);
        click(login.binding.signInButton);
        // Both outcomes pass this check. The caller's own assertions tell success from refusal;
        // job26_wrongPasswordRefused, for example, still expects the screen with its error.
        assertTrue(!login.isAdded() || login.binding.passwordErrorText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void job26_signIn() throws Exception {
        signIn(loginScreen(), PASSWORD);
        assertTrue(signedIn());
        shown(LoginSuccessfulBottomSheet.class);
    }

    @Test
    public void job26_wrongPasswordRefused() throws Exception {
        LoginFragment login = loginScreen();
        signIn(login, "Wrong#1234");
        assertFalse(signedIn());
        shown(LoginFragment.class);
        // The expected text must match the app's string for a wrong password exactly, so a change
        // to that string fails here.
        assertEquals("Invalid password", login.binding.passwordErrorText.getText().toString());
        assertTrue("the password is hidden as typed", login.binding.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void job26_signInFromMyOrdersGoesOnToTheOrders() throws Exception {
        call("POST", "/accounts", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\",\"details\":{\"firstNames\":\"Ann\",\"address\":{\"address1\":\"null\",\"countryCode\":\"null\"}}}");
        start(false);
        click(activity.binding.menuButton); // the drawer
        // My orders first opens the account screen here. After sign-in the app is expected to
        // continue to the orders.
        click(activity.findViewById(R.id.navigation_my_orders));
        signIn(shown(LoginFragment.class), PASSWORD);
        assertTrue(signedIn());
        shown(MyOrdersFragment.class);
    }

    @Test
    public void job27_createAccount() throws Exception {
        LoginFragment login = loginScreen();
        click(login.binding.createAccountButton);
        ForgotPasswordFragment2 form = shown(ForgotPasswordFragment2.class);
        type(form.binding.nameField, "Ben");
        type(form.binding.emailField, NEW);
        type(form.binding.passwordField, "Pa55word!x");
        click(form.binding.signInButton);
        // Submitting the form leads to a LoginHomeFragment, and its own create-account button
        // completes the sign-up. Only after that are the form closed and the user signed in.
        click(shown(LoginHomeFragment.class).binding.createAccountButton);
        assertFalse(form.isAdded());
        assertTrue(signedIn());
        // The sign-in check goes to the back end, so it proves the account was created there and
        // not only in the app.
        assertTrue("the back end knows the account", login(NEW, "Pa55word!x").isJsonArray());
        shown(LoginSuccessfulBottomSheet.class);
        // Both screens are checked closed, the login screen included, once the success sheet is
        // shown.
        assertFalse("the account screens closed", login.isAdded() || form.isAdded());
    }

    @Test
    public void job27_invalidEmailRefused() throws Exception {
        click(loginScreen().binding.createAccountButton);
        ForgotPasswordFragment2 form = shown(ForgotPasswordFragment2.class);
        type(form.binding.nameField, "Ben");
        // ben@example has no dot in its domain. The form is expected to reject it with its own
        // error and stay open.
        type(form.binding.emailField, "ben@example");
        type(form.binding.passwordField, "Pa55word!x");
        click(form.binding.signInButton);
        assertEquals(View.VISIBLE, form.binding.emailError.getVisibility());
        assertEquals("Please enter a valid e-mail address.", form.binding.emailError.getText().toString());
        shown(ForgotPasswordFragment2.class);
    }

    @Test
    public void job28_resetPassword() throws Exception {
        click(loginScreen().binding.forgotPasswordButton);
        ForgotPasswordFragment reset = shown(ForgotPasswordFragment.class);
        type(reset.binding.emailField, EMAIL);
        click(reset.binding.signInButton);
        shown(PasswordResetBottomSheet.class);
    }

    @Test
    public void job28_unknownEmailToldSo() throws Exception {
        click(loginScreen().binding.forgotPasswordButton);
        ForgotPasswordFragment reset = shown(ForgotPasswordFragment.class);
        // The error text starts hidden. After the request it shows while the e-mail field's error
        // and the progress bar stay hidden, so the failure comes from the answer, not from input
        // checks.
        assertEquals("no error before a request", View.GONE, reset.binding.errorText.getVisibility());
        type(reset.binding.emailField, NEW);
        click(reset.binding.signInButton);
        assertEquals(View.VISIBLE, reset.binding.errorText.getVisibility()); // the back end answers 404
        assertEquals("No account uses this e-mail address.", reset.binding.errorText.getText().toString());
        assertEquals(View.GONE, reset.binding.emailErrorText.getVisibility());
        assertEquals(View.GONE, reset.binding.progressBar.getVisibility());
    }

    /**
     * After sign-in the same account button leads to the profile. The extra idle gives the
     * profile's loading more time before its fields are read.
     */
    UserProfileFragment profile() throws Exception {
        signIn(loginScreen(), PASSWORD);
        menu(R.id.action_home_account);
        UserProfileFragment profile = shown(UserProfileFragment.class);
        idle();
        return profile;
    }

    @Test
    public void job29_profileShowsAndSavesTheName() throws Exception {
        UserProfileFragment profile = profile();
        assertEquals(EMAIL, profile.detailsBinding.emailText.getText().toString());
        assertEquals("Ann", profile.detailsBinding.nameInput.getText().toString());
        type(profile.detailsBinding.nameInput, "Anna");
        click(profile.binding.saveButton);
        // A fresh sign-in gives the refresh token that addresses the profile on the back end, so
        // the saved name is checked where it is stored and not only on screen.
        String token = login(EMAIL, PASSWORD).getAsJsonArray().get(0).getAsJsonObject().get("refreshToken").getAsString();
        assertEquals("Anna", call("GET", "/accounts/" + token + "/profile", null).getAsJsonObject().getAsJsonObject("details").get("firstNames").getAsString());
    }

    @Test
    public void job29_nameWithDigitsRefused() throws Exception {
        UserProfileFragment profile = profile();
        // Unlike job29_profileShowsAndSavesTheName, edit mode is entered first, so the refusal
        // comes from the name check and not from the field being read-only.
        click(profile.detailsBinding.editNameIcon);
        type(profile.detailsBinding.nameInput, "Ann2");
        click(profile.binding.saveButton);
        assertEquals(View.VISIBLE, profile.detailsBinding.errorText.getVisibility());
        assertEquals("Please enter a name using letters only.", profile.detailsBinding.errorText.getText().toString());
    }

    @Test
    public void job29_leavingWithAnUnsavedNameAsksFirst() throws Exception {
        UserProfileFragment profile = profile();
        click(profile.detailsBinding.editNameIcon);
        // Back is pressed while the name is in edit mode. The fragment must stay added until tap
        // picks the confirming answer by its text.
        activity.onBackPressed();
        idle();
        assertTrue("still open while it asks", profile.isAdded());
        tap("Yes, continue"); // "Continue without saving?"
        assertFalse(profile.isAdded());
    }

    /** A photo the gallery answers with, in one colour. */
    void pick(UserProfileFragment profile, int colour, int size) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Each photo is one flat colour, so a single sampled pixel identifies which photo is shown
        // even after JPEG compression.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The colour is part of the URI, so each pick registers its own stream under a distinct
        // content URI.
        Uri photo = Uri.parse("content://gallery/" + colour + ".jpg");
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        click(profile.photoOptionsSheet.findViewById(R.id.choose_existing_option)); // the picker answers with the photo
        // Choosing an existing photo starts an activity for a result. The test answers that same
        // intent with RESULT_OK and the photo URI, as a gallery would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    static int shownColour(UserProfileFragment profile) {
        // Pixel 32,32 lies inside both the 64 and the 48 pixel photos used. OR-ing in 0xFF000000
        // forces full alpha, so only the colour channels are compared.
        return ((BitmapDrawable) profile.binding.profileImage.getDrawable()).getBitmap().getPixel(32, 32) | 0xFF000000;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job29_profilePhotoKeptForTheNextVisit() throws Exception {
        UserProfileFragment profile = profile();
        click(profile.binding.profileImage); // the first tap asks for the camera; the system grants it
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        grant(Manifest.permission.CAMERA);
        // The shadow activity records the request but does not answer it, so the result is
        // delivered by hand with 0, PERMISSION_GRANTED, for the one permission.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        idle();
        assertTrue("take / choose a photo, with no second tap", profile.photoOptionsSheet.isShowing());
        pick(profile, Color.BLUE, 64);
        // A width of 64 shows that the picked photo itself is displayed, not a default image.
        assertEquals(64, ((BitmapDrawable) profile.binding.profileImage.getDrawable()).getBitmap().getWidth());
        assertTrue("the photo is on the toolbar", activity.optionsMenu.findItem(R.id.action_home_account).getIcon() instanceof LayerDrawable);

        activity.onBackPressed();
        idle();
        menu(R.id.action_home_account);
        UserProfileFragment later = shown(UserProfileFragment.class);
        idle();
        // JPEG can shift colours slightly, so thresholds such as above 200 and below 60 are used
        // instead of exact colour values.
        assertTrue("the kept photo shows", Color.blue(shownColour(later)) > 200);
        click(later.binding.profileImage);
        assertTrue(later.photoOptionsSheet.isShowing());
        assertEquals("the sheet offers to view it", View.VISIBLE, later.photoOptionsSheet.findViewById(R.id.view_photo_option).getVisibility());
        pick(later, Color.RED, 48); // the toolbar icon's own size
        assertTrue("changed", Color.red(shownColour(later)) > 200 && Color.blue(shownColour(later)) < 60);
        LayerDrawable icon = (LayerDrawable) activity.optionsMenu.findItem(R.id.action_home_account).getIcon();
        // After the photo is replaced, the second layer of the toolbar icon must still hold a
        // bitmap that can be drawn.
        assertFalse("the toolbar photo is not recycled", ((RoundedBitmapDrawable) icon.getDrawable(1)).getBitmap().isRecycled());
    }

    @Test
    public void job30_deleteAccount() throws Exception {
        UserProfileFragment profile = profile();
        click(profile.binding.accountOptionsButton);
        DeleteAccountWarningFragment warning = shown(DeleteAccountWarningFragment.class);
        assertTrue("the warning tells what goes", warning.binding.messageText.getText().toString().contains("cannot be undone"));
        click(warning.binding.secondButton);
        shown(DeleteAccountMessageFragment.class);
        text("Your account has been deleted");
        assertFalse(signedIn());
        // The deletion is checked on the back end as well as in the app: signing in with the old
        // credentials now returns an error object.
        assertTrue("the account is gone", login(EMAIL, PASSWORD).isJsonObject());
    }

    @Test
    public void job30_logOutFromTheProfile() throws Exception {
        profile();
        tap("Log out");
        assertFalse(signedIn());
        // After logging out, the account button must lead back to the login screen instead of the
        // profile.
        menu(R.id.action_home_account);
        shown(LoginFragment.class);
    }
}
