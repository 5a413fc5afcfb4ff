/*
 * Bottom-menu tab host at index 1 whose content is ProductsMainFragment, created in onCreate after
 * super.onCreate. The title is read with the activity passed in rather than getContext, and back
 * handling is not overridden.
 */
package com.norsazo.views.fragments.home;

import android.os.Bundle;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.ProductsMainFragment;

public class ProductsTabFragment extends BaseHostFragment {
    @Override
    public int getIconRes() {
        return R.drawable._ic_product_delected_image;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

    @Override
    public String getTitle(MainActivity mainActivity) {
        return com.google.android.play.core.appupdate.d_2.s(mainActivity, "mainmenu_Products");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentFragment = new ProductsMainFragment();
    }
}
