package com.norsazo.views

import android.app.Activity
import com.norsazo.utils.AuthRepository

// The sign-in state and the way to the sign-in screen as the sheet's create click (ClickDispatcher 11) reads them:
// with sign-in on (hasAccount) and no session yet (not isVerified) the user signs in first.
val NewProjectBottomSheet.accountState: AuthRepository get() = AuthRepository.getInstance(context)
val NewProjectBottomSheet.navigator get() = accountState
fun AuthRepository.hasAccount() = isLoginEnabled()
fun AuthRepository.isVerified() = hasRefreshToken()
fun AuthRepository.navigateTo(activity: Activity?, entryPoint: String) = startLogin(activity, entryPoint)
