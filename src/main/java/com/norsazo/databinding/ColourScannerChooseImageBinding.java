/*
 * Holds the views of the image-choosing screen for the colour scanner: three buttons, a scroll
 * view, content, placeholder and result layouts, an image view, a colours list and five seed-point
 * views inside their own layout. Every field is final and is set once, in the constructor, from
 * views that ColourScannerChooseImageBindingImpl finds by id.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_colour_scanner_choose_image. */
public abstract class ColourScannerChooseImageBinding extends ViewDataBinding {
    public final AppCompatButton btnAddToIdea;
    public final AppCompatButton btnBrowseImage;
    public final AppCompatButton btnCaptureImage;
    public final LinearLayout contentContainer;
    public final ImageView imageView;
    public final LinearLayout placeholderLayout;
    public final RecyclerView recyclerColours;
    /**
     * relativeIv and imageFrame are two names for one ImageView, and the constructor gives both
     * the same reference.
     */
    public final ImageView relativeIv, imageFrame;
    public final LinearLayout resultLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout seedPointLayout;
    /**
     * seedpoint1 to seedpoint5 are typed only as View, so widget-specific methods need a cast.
     */
    public final View seedpoint1;
    public final View seedpoint2;
    public final View seedpoint3;
    public final View seedpoint4;
    public final View seedpoint5;

    /**
     * The Impl class passes the arguments in slot order, one to sixteen, and there is no separate
     * imageFrame parameter.
     */
    protected ColourScannerChooseImageBinding(Object bindingComponent, View root, AppCompatButton btnAddToIdea, AppCompatButton btnBrowseImage, AppCompatButton btnCaptureImage, LinearLayout contentContainer, ImageView imageView, LinearLayout placeholderLayout, RecyclerView recyclerColours, ImageView relativeIv, LinearLayout resultLayout, NestedScrollView scrollView, LinearLayout seedPointLayout, View seedpoint1, View seedpoint2, View seedpoint3, View seedpoint4, View seedpoint5) {
        super(bindingComponent, root, 0);
        this.btnAddToIdea = btnAddToIdea;
        this.btnBrowseImage = btnBrowseImage;
        this.btnCaptureImage = btnCaptureImage;
        this.contentContainer = contentContainer;
        this.imageView = imageView;
        this.placeholderLayout = placeholderLayout;
        this.recyclerColours = recyclerColours;
        // Chained assignment: imageFrame takes relativeIv first, then relativeIv takes the same
        // value, so the two fields always match.
        this.relativeIv = this.imageFrame = relativeIv;
        this.resultLayout = resultLayout;
        this.scrollView = scrollView;
        this.seedPointLayout = seedPointLayout;
        this.seedpoint1 = seedpoint1;
        this.seedpoint2 = seedpoint2;
        this.seedpoint3 = seedpoint3;
        this.seedpoint4 = seedpoint4;
        this.seedpoint5 = seedpoint5;
    }
}
