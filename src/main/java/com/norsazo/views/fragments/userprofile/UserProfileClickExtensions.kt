/*
 * Extension members that expose existing members under second names: personalDetails,
 * detailsBinding, setLoadingVisible, viewModel and authRepository. Each getter reads its member
 * again on every access.
 */
package com.norsazo.views.fragments.userprofile

import com.norsazo.databinding.PersonalDetailsBinding
import com.norsazo.databinding.UserProfileBinding
import com.norsazo.viewmodels.ProfileViewModel

// The names the save button (ClickDispatcher4's last branch) uses.
val UserProfileBinding.nameLayout: PersonalDetailsBinding get() = personalDetails
val UserProfileFragment.nameSection get() = detailsBinding
fun UserProfileFragment.showLoading(show: Boolean) = setLoadingVisible(show)
val UserProfileFragment.profileViewModel get() = viewModel
val ProfileViewModel.repository get() = authRepository
