/*
 * Tracks open dialogs in two lists held as Object fields and cast to ArrayList at each use.
 * register and unregister route by type, the add and remove methods skip nulls, and dismissAll
 * closes whatever is showing. One shared instance is created lazily by getInstance.
 */
package com.norsazo.utils;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Registry of the dialogs on screen: first holds Dialogs and second holds DialogFragments, so a
 * deep link or push route can close them all.
 */
public final class DialogRegistry {
  public static DialogRegistry instance;
  public Object first;
  public Object second;

  public DialogRegistry() {
    // Both lists start empty, so first is non-null unless something reassigns the public field.
    first = new ArrayList<>();
    second = new ArrayList<>();
  }

  /**
   * Created lazily on the first call.
   */
  public static DialogRegistry getInstance() {
    if (instance == null) {
      instance = new DialogRegistry();
    }
    return instance;
  }

  public void addDialog(Dialog dialog) {
    if (dialog != null) {
      ((ArrayList) first).add(dialog);
    }
  }

  public void addFragment(DialogFragment fragment) {
    // There is no duplicate check, so the same fragment can be added twice.
    if (fragment != null) {
      ((ArrayList) second).add(fragment);
    }
  }

  /**
   * Method to dismiss all the visible dialogs.
   */
  public void dismissAll() {
    // Only visible fragments are dismissed and unregistered; hidden ones stay in the list.
    if (second != null) {
      // Iterate over a copy since entries are removed while dismissing
      for (DialogFragment fragment : new ArrayList<>((ArrayList<DialogFragment>) second)) {
        if (fragment != null) {
          if (fragment.isVisible()) {
            fragment.dismiss();
            ((ArrayList<DialogFragment>) second).remove(fragment);
          }
        }
      }
    }

    // Assumes first is non-null; only second is null-checked.
    if (!((ArrayList<Dialog>) first).isEmpty()) {
      // A copy again, because removeDialog edits first during the loop.
      for (Dialog dialog : new ArrayList<>((ArrayList<Dialog>) first)) {
        if (dialog != null) {
          // Showing dialogs are dismissed and dropped through removeDialog; dialogs that are not
          // showing stay registered, like the hidden fragments above.
          if (dialog.isShowing()) {
            dialog.dismiss();
            removeDialog(dialog);
          }
        }
      }
    }
  }

  /** Adds a Dialog or a DialogFragment to the registry. */
  public void register(Object dialog) {
    if (dialog instanceof Dialog) addDialog((Dialog) dialog);
    else if (dialog instanceof DialogFragment) addFragment((DialogFragment) dialog);
  }

  /** Removes a Dialog or a DialogFragment from the registry. */
  public void unregister(Object dialog) {
    // An object of neither type is ignored.
    if (dialog instanceof Dialog) removeDialog((Dialog) dialog);
    else if (dialog instanceof DialogFragment) removeFragment((DialogFragment) dialog);
  }

  /**
   * A null list or a null dialog is ignored.
   */
  public void removeDialog(Dialog dialog) {
    ArrayList<Dialog> dialogStack = (ArrayList<Dialog>) first;
    if (dialogStack != null) {
      if (dialog != null) {
        // ArrayList.remove drops only the first equal entry, so a dialog added twice needs two
        // removals.
        dialogStack.remove(dialog);
      }
    }
  }

  /**
   * This overload takes a DialogFragment, so the removeDialog that runs is picked by the
   * argument's static type. It does the same as removeFragment.
   */
  public void removeDialog(DialogFragment fragment) {
    removeFragment(fragment);
  }

  public void removeFragment(DialogFragment fragment) {
    // A null fragment is skipped, the same as in addFragment.
    if (fragment != null) {
      ((ArrayList<DialogFragment>) second).remove(fragment);
    }
  }
}
