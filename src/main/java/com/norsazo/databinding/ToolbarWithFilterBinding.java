/*
 * Binds a toolbar layout with back, title, close, skip, cart, filter, logout and info views,
 * mapped by id to slots 1 to 15, with the Toolbar itself as root slot 0. It extends
 * ToolbarWithBackButtonBinding, so an instance can be used wherever that binding type is expected,
 * such as the toolbar fields of the screen bindings here. Eight views reach the superclass and the
 * other seven are cast into locals and dropped. It has no includes, so X, a0 and b0 handle only
 * its own dirtyFlags.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class ToolbarWithFilterBinding extends ToolbarWithBackButtonBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txtBack, 1);
    viewsWithIds.put(R.id.guidelineStart,2);
    viewsWithIds.put(R.id.txtTitle,3);
    viewsWithIds.put(R.id.guideline_end,4);
    viewsWithIds.put(R.id.close_btn,5);
    viewsWithIds.put(R.id.skip_btn,6);
    viewsWithIds.put(R.id.cart_badge_layout, 7);
    viewsWithIds.put(R.id.shopping_cart_icon,8);
    viewsWithIds.put(R.id.tv_shopping_cart_badge,9);
    viewsWithIds.put(R.id.filter_layout,10);
    viewsWithIds.put(R.id.flFilter,11);
    viewsWithIds.put(R.id.filter_icon,12);
    viewsWithIds.put(R.id.tvFilterCount,13);
    viewsWithIds.put(R.id.logout_btn,14);
    viewsWithIds.put(R.id.imgInfo,15);

  }

  public ToolbarWithFilterBinding(View root, androidx.databinding.b_2 bindingComponent) {
    // The count 16 covers root slot 0 plus the ids in slots 1 to 15.
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 16, null, ToolbarWithFilterBinding.viewsWithIds));
  }
  private ToolbarWithFilterBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: close 5, filter frame
    // 11, skip 6, Toolbar 0, filter count 13, cart badge 9, back 1 and title 3.
    super(bindingComponent, root
            ,(AppCompatTextView) bindings[5]
            ,(FrameLayout) bindings[11]
            ,(AppCompatTextView) bindings[6]
            ,(Toolbar) bindings[0]
            ,(TextView) bindings[13]
            ,(TextView) bindings[9]
            ,(AppCompatTextView) bindings[1]
            ,(AppCompatTextView) bindings[3]
    );
    // these views have no field; they are only type-checked
    RelativeLayout cartBadgeLayout = (RelativeLayout) bindings[7];
    ImageView filterIcon = (ImageView) bindings[12];
    RelativeLayout filterLayout = (RelativeLayout) bindings[10];
    Guideline guidelineEnd = (Guideline) bindings[4];
    Guideline guidelineStart = (Guideline) bindings[2];
    AppCompatImageView infoImage = (AppCompatImageView) bindings[15];
    AppCompatTextView logoutButton = (AppCompatTextView) bindings[14];
    ImageButton shoppingCartIcon = (ImageButton) bindings[8];
    // Only this tag is cleared; the seven views held in locals keep theirs.
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    b0();
  }

  @Override
  public final void X() {
    synchronized(this) {
          dirtyFlags = 0;
    }
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    e0();
  }


}
