package com.norsazo.views

import android.app.Activity
import com.norsazo.utils.AuthRepository

// The sign-in state and the way to the sign-in screen as the sheet's create click (ClickDispatcher 11) reads them,
// under the names of HomeContentFragment's getLoginState()/getNavigator() check (isLoggedIn() && !isGuest()).
val NewProjectBottomSheet.accountState: AuthRepository get() = AuthRepository.getInstance(context)
val NewProjectBottomSheet.navigator get() = accountState
fun AuthRepository.hasAccount() = isLoggedIn()
fun AuthRepository.isVerified() = isGuest()
fun AuthRepository.navigateTo(activity: Activity?, entryPoint: String) = startLogin(activity, entryPoint)
