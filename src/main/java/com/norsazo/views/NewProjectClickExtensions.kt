/*
 * Gives the sheet extension names that forward to AuthRepository. Both properties return the
 * singleton for the sheet's context, and each function calls exactly one repository method with
 * its arguments unchanged.
 */
package com.norsazo.views

import android.app.Activity
import com.norsazo.utils.AuthRepository

// The sign-in state and the way to the sign-in screen as the sheet's create click (ClickDispatcher 11) reads them:
// a signed-in user (hasAccount) without a session (not isVerified) signs in again; a guest creates the idea on the
// device, as the home feed's create-project row lets a guest do (LandingHomeAdapter).
val NewProjectBottomSheet.accountState: AuthRepository get() = AuthRepository.getInstance(context)
/**
 * navigator is the same repository object as accountState, under a second name.
 */
val NewProjectBottomSheet.navigator get() = accountState
fun AuthRepository.hasAccount() = isLoggedIn()
fun AuthRepository.isVerified() = hasRefreshToken()
fun AuthRepository.navigateTo(activity: Activity?, entryPoint: String) = startLogin(activity, entryPoint)
