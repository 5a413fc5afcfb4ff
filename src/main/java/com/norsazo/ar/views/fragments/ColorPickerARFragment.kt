package com.norsazo.ar.views.fragments

import android.os.Bundle
import android.view.View
import com.norsazo.framework.base.AlertViewDialog
import com.norsazo.persistance.repository.MyIdeaNameRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** The live colour picker opened from an idea: the action adds the matched colour to that idea after a confirmation. */
class ColorPickerARFragment : ColorPickerARFragmentNew() {
    // Kept in the arguments, so a re-created picker saves to the same idea.
    private val ideaId get() = arguments?.getInt("idea_id_key") ?: 0
    private val ideaName get() = arguments?.getString("idea_name_key")

    override fun onAction(view: View) {
        val color = picked ?: return
        frozen = true
        val dialog = AlertViewDialog()
        dialog.showDialog(requireContext(), false, "${color.primaryLabel} -> $ideaName")
        dialog.positiveButton?.setOnClickListener { onDialogButtonClick(this, dialog, it) }
        dialog.negativeButton?.setOnClickListener { onDialogButtonClick(this, dialog, it) }
    }

    companion object {
        @JvmStatic
        fun getInstance(ideaId: Int, ideaName: String?) = ColorPickerARFragment().also { it.arguments = Bundle().apply { putInt("idea_id_key", ideaId); putString("idea_name_key", ideaName) } }

        @JvmStatic
        fun onColorsLoaded(fragment: ColorPickerARFragment, list: List<Any?>) = ColorPickerARFragmentNew.onColorsLoaded(fragment, list)

        @JvmStatic
        fun onColoursLoaded(fragment: ColorPickerARFragment, list: List<Any?>) = ColorPickerARFragmentNew.onColorsLoaded(fragment, list)

        @JvmStatic
        fun updatePicker(fragment: ColorPickerARFragment) = runDeferredAction(fragment)

        @JvmStatic
        fun onActionButtonClick(fragment: ColorPickerARFragment, view: View) = fragment.onAction(view)

        /** The panel freezes or resumes the live match. */
        @JvmStatic
        fun onPanelButtonClick(fragment: ColorPickerARFragment, view: View) {
            fragment.frozen = !fragment.frozen
        }

        /** Positive button: the matched colour is saved into the idea; either button closes the dialog and resumes picking. */
        @JvmStatic
        fun onDialogButtonClick(fragment: ColorPickerARFragment, dialog: AlertViewDialog, view: View) {
            val color = fragment.picked
            if (view === dialog.positiveButton && color != null) {
                val repo = MyIdeaNameRepository.getInstance(fragment.requireContext())
                fragment.disposables.add(Completable.fromAction { repo.saveColour(fragment.ideaId, color.uid, color.collectionId, null) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fragment.activity?.onBackPressed() }, { Timber.e(it) }))
            }
            dialog.dismiss()
            fragment.frozen = false
        }

        @JvmStatic
        fun onImageCaptureFinished() = Timber.d("colour picker: capture finished")
    }
}
