/*
 * Abstract binding for a detail-style screen that stores a large set of views passed to its
 * constructor, plus one included toolbar binding. Besides the final fields, the constructor fills
 * several non-final alias fields from the same arguments, so one view can be reached under two
 * names. Four further fields are looked up by id under root with findViewById instead of being
 * passed in, so they depend on the inflated layout containing those ids.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleEditText;
import com.google.android.material.button.MaterialButton;

public abstract class DetailScreenBinding extends ViewDataBinding {

    public final ToolbarWithBackButtonBinding footerInclude;

    public final ImageView iconImage;
    public final ImageView thumbImage;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView hintText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView codeText;
    public final TextView labelText;
    public final TextView amountText;
    public final TextView priceText;
    public final TextView actionText;
    public final TextView noteText;
    public final TextView extraText;

    public final ProgressBar loadingBar;

    public final RecyclerView itemsList;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;


    public final LinearLayout listLayout;
    public final LinearLayout filterLayout;
    public final LinearLayout sortLayout;

    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;

    public final RelativeLayout bannerLayout;
    public final View divider;
    public final SimpleEditText searchEdit;
    public final MaterialButton submitButton;
    /**
     * Non-final aliases. The constructor sets each one either to an argument that already backs a
     * final field or to a lookup by id, and later code may reassign it.
     */
    public TextView addPhotoText;
    public SimpleEditText descriptionInput;
    public RecyclerView productsRecyclerView, notesList;
    public View emptyProductsView;
    public TextView productsCountText;
    public TextView viewAllText;
    public RecyclerView colourGrid;
    public View emptyView;
    public TextView addedItemsLabel, viewAllButton;

    /**
     * The parameter extraList (the notes list) is stored as notesList, and icon as iconImage.
     */
    public DetailScreenBinding(Object bindingComponent, View root,
                                  TextView titleText, LinearLayout firstRow,
                                  LinearLayout secondRow, View divider,
                                TextView  subtitleText, LinearLayout thirdRow, TextView valueText, LinearLayout fourthRow
                                  , TextView hintText, TextView labelText, ImageView icon, TextView actionText, TextView noteText,
                                  SimpleEditText searchEdit, RelativeLayout bannerLayout, LinearLayout listLayout, TextView countText,
                                  LinearLayout filterLayout, LinearLayout sortLayout, TextView statusText, TextView dateText, RecyclerView itemsList,
                                  TextView priceText, ImageView thumbImage, TextView nameText, TextView codeText, TextView amountText,
                                  ProgressBar loadingBar, RecyclerView primaryList, RecyclerView extraList, RecyclerView secondaryList,
                                  ToolbarWithBackButtonBinding footerInclude, TextView infoText, TextView extraText, MaterialButton submitButton) {

        // The parameter order differs from the field order and the list is long. Many neighbours
        // are TextViews, so a swap compiles and binds the wrong view.
        super(bindingComponent, root, 1);
        this.footerInclude = footerInclude;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.thirdRow = thirdRow;
        this.valueText = valueText;
        this.fourthRow = fourthRow;
        this.hintText = hintText;
        this.labelText = labelText;
        this.iconImage = icon;
        this.actionText = actionText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.searchEdit = searchEdit;
        this.bannerLayout = bannerLayout;
        this.listLayout = listLayout;
        this.itemsList = itemsList;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.countText = countText;
        this.infoText = infoText;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.statusText = statusText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.codeText = codeText;
        this.amountText = amountText;
        this.loadingBar = loadingBar;
        this.submitButton = submitButton;

        // The right-hand sides are parameters. As a result, addPhotoText and valueText,
        // descriptionInput and searchEdit, productsRecyclerView and secondaryList,
        // emptyProductsView and sortLayout, productsCountText and amountText, and viewAllText and
        // noteText refer to the same objects.
        this.addPhotoText = valueText;
        this.descriptionInput = searchEdit;
        this.productsRecyclerView = secondaryList;
        // This is the only field that keeps extraList, so reassigning notesList drops this
        // binding's only reference to it.
        this.notesList = extraList;
        // emptyProductsView is typed View, so it can hold the sortLayout LinearLayout; code that
        // needs LinearLayout methods must cast it.
        this.emptyProductsView = sortLayout;
        this.productsCountText = amountText;
        this.viewAllText = noteText;
        // findViewById returns null when no view under root carries the id, so each of these four
        // may be null. A view of a different type under that id would throw ClassCastException at
        // the assignment.
        this.colourGrid = root.findViewById(R.id.recyclerViewColors);
        this.emptyView = root.findViewById(R.id.llNoColors);
        this.addedItemsLabel = root.findViewById(R.id.added_colours_text);
        this.viewAllButton = root.findViewById(R.id.txtViewAllAddedColors);
    }

}
