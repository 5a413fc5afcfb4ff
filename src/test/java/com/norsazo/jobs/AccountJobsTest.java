package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.View;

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
import com.norsazo.views.fragments.userprofile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Jobs 26-30: sign in, create an account, reset a password, profile, delete the account, log out. */
public class AccountJobsTest extends TbJob {
    static final String PASSWORD = "Secret#123";
    final String EMAIL = "ann" + System.nanoTime() + "@example.com", NEW = "ben" + System.nanoTime() + "@example.com";

    /** The account screen from the top bar's account button. */
    LoginFragment loginScreen() throws Exception {
        call("POST", "/accounts", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\",\"details\":{\"firstNames\":\"Ann\",\"address\":{\"address1\":\"null\",\"countryCode\":\"null\"}}}");
        start(false);
        menu(R.id.action_home_account);
        return shown(LoginFragment.class);
    }

    /** The back end's answer to a sign-in: an array with the session, or an error object. */
    JsonElement login(String email, String password) throws Exception {
        return call("POST", "/accounts/login", "{\"type\":\"password\",\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    }

    boolean signedIn() {
        return AuthRepository.getInstance(app).isLoggedIn();
    }

    void signIn(LoginFragment login, String password) {
        type(login.binding.emailField, EMAIL);
        type(login.binding.passwordField, password);
        click(login.binding.signInButton);
    }

    @Test
    public void job26_signIn() throws Exception {
        signIn(loginScreen(), PASSWORD);
        assertTrue(signedIn());
        shown(LoginSuccessfulBottomSheet.class);
    }

    @Test
    public void job26_wrongPasswordRefused() throws Exception {
        signIn(loginScreen(), "Wrong#1234");
        assertFalse(signedIn());
        shown(LoginFragment.class);
    }

    @Test
    public void job27_createAccount() throws Exception {
        click(loginScreen().binding.createAccountButton);
        ForgotPasswordFragment2 form = shown(ForgotPasswordFragment2.class);
        type(form.binding.nameField, "Ben");
        type(form.binding.emailField, NEW);
        type(form.binding.passwordField, "Pa55word!x");
        click(form.binding.signInButton);
        click(shown(LoginHomeFragment.class).binding.createAccountButton);
        assertTrue(signedIn());
        assertTrue("the back end knows the account", login(NEW, "Pa55word!x").isJsonArray());
    }

    @Test
    public void job27_invalidEmailRefused() throws Exception {
        click(loginScreen().binding.createAccountButton);
        ForgotPasswordFragment2 form = shown(ForgotPasswordFragment2.class);
        type(form.binding.nameField, "Ben");
        type(form.binding.emailField, "ben@example");
        type(form.binding.passwordField, "Pa55word!x");
        click(form.binding.signInButton);
        assertEquals(View.VISIBLE, form.binding.emailError.getVisibility());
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
        String token = login(EMAIL, PASSWORD).getAsJsonArray().get(0).getAsJsonObject().get("refreshToken").getAsString();
        assertEquals("Anna", call("GET", "/accounts/" + token + "/profile", null).getAsJsonObject().getAsJsonObject("details").get("firstNames").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job29_profilePhotoShowsOnTheToolbarAvatar() throws Exception {
        UserProfileFragment profile = profile();
        click(profile.binding.profileImage); // the first tap asks for the camera; the system grants it
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        grant(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        idle();
        click(profile.binding.profileImage);
        assertTrue("take / choose a photo", profile.photoOptionsSheet.isShowing());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://gallery/me.jpg");
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        click(profile.photoOptionsSheet.findViewById(R.id.choose_existing_option)); // the picker answers with the photo
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        assertEquals(64, ((BitmapDrawable) profile.binding.profileImage.getDrawable()).getBitmap().getWidth());
        assertTrue("the photo is on the toolbar", activity.optionsMenu.findItem(R.id.action_home_account).getIcon() instanceof LayerDrawable);
    }

    @Test
    public void job30_deleteAccount() throws Exception {
        UserProfileFragment profile = profile();
        click(profile.binding.accountOptionsButton);
        click(shown(DeleteAccountWarningFragment.class).binding.secondButton);
        shown(DeleteAccountMessageFragment.class);
        assertFalse(signedIn());
        assertTrue("the account is gone", login(EMAIL, PASSWORD).isJsonObject());
    }

    @Test
    public void job30_logOutFromTheProfile() throws Exception {
        profile();
        tap("Log out");
        assertFalse(signedIn());
        menu(R.id.action_home_account);
        shown(LoginFragment.class);
    }
}
