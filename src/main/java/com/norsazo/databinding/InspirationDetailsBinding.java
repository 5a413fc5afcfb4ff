/*
 * Binds an inspiration details screen that puts the included toolbar_with_back_button layout in
 * slot 1 and maps eight more view ids to slots 2 to 9. The private constructor passes six of those
 * views and the toolbar binding to the superclass; slots 2 and 5 are only cast. It then sets the
 * toolbar's n field to this binding, tags root and calls b0. X, a0 and b0 each handle this
 * binding's own dirtyFlags first and then call the matching method on the included toolbar.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.card.MaterialCardView;

public final class InspirationDetailsBinding extends AbstractInspirationDetailsBinding {
  public static final c_2 includes;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {

      // The 10 here equals the slot count in the public constructor: root 0, include 1 and ids 2
      // to 9.
      includes = new c_2(10);
      String[] includeLayouts = {"toolbar_with_back_button"};
    includes.a(0, new int[] {1},new int[] {R.layout.toolbar_with_back_button}, includeLayouts);

    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.inspiration_cv,2);
    viewsWithIds.put(R.id.inspiration_details_image,3);
    viewsWithIds.put(R.id.empty_linear,4);
    viewsWithIds.put(R.id.empty_iv,5);
    viewsWithIds.put(R.id.empty_tv,6);
    viewsWithIds.put(R.id.inspiration_details_title,7);
    viewsWithIds.put(R.id.inspiration_details_description_text_view,8);
    viewsWithIds.put(R.id.inspiration_details_color_layout,9);
  }

  public InspirationDetailsBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private InspirationDetailsBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
            (LinearLayout) bindings[4],
            (TextView) bindings[6],
            (LinearLayout) bindings[9],
            (AppCompatTextView) bindings[8],
            (ImageView) bindings[3],
            (AppCompatTextView) bindings[7],
            (ToolbarWithBackButtonBinding) bindings[1]);

    // these views have no field; they are only type-checked
    ImageView emptyImageView = (ImageView) bindings[5];
    MaterialCardView cardView = (MaterialCardView) bindings[2];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    ViewDataBinding toolbar = this.toolbar;
    if (toolbar != null) {
      toolbar.n = this;
    }
    root.setTag(R.id.dataBinding, this);
    b0();
  }

  @Override
  public final void X() {
    synchronized(this) {
          dirtyFlags = 0;
    }
    toolbar.Y();
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Reached only when this binding's own flags are 0, so the result is whatever the toolbar's
      // a0 reports.
      if (toolbar.a0()) {
          return true;
      }
      return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        // Uses bit 0x2, whereas the bindings here with no includes set 0x1.
        dirtyFlags = 0x2L;
    }
    toolbar.b0();
    e0();
  }

}
