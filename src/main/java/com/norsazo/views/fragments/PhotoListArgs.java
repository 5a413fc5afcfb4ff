/*
 * Shows one photo full screen, with an action button in the top end corner that dispatches through
 * ClickDispatcher4 with code 12. The photo comes from one of two places. The model constructor
 * sets it and also copies its id, both paths and the visualization details into the arguments.
 * When the system re-creates the fragment through the empty constructor, onCreate rebuilds a model
 * from those arguments. onCreateView then builds the frame in code and loads the display path with
 * Glide.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import app.ui.click.ClickDispatcher4;
import com.bumptech.glide.Glide;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.norsazo.views.MyPhotoActionSheet;

/** Full-screen view of one photo of an idea; its action button opens the photo's action sheet (ClickDispatcher4 12). */
public class PhotoListArgs extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public MyPhotosListIdeaDetailItemModel photo;

    /**
     * The fragment framework needs this constructor to re-create the fragment. photo stays null
     * here until onCreate rebuilds it from the arguments.
     */
    public PhotoListArgs() {
    }

    public PhotoListArgs(MyPhotosListIdeaDetailItemModel photo) {
        this.photo = photo;
        // The parts that the view and its action sheet use are kept in the arguments too, for a re-created view.
        Bundle args = new Bundle();
        args.putLong("photo_id", photo.getMyPhotoId());
        args.putString("photo_path", photo.getPhotoPath());
        args.putString("image_path", photo.getImagePath());
        args.putParcelable("visualization", photo.getMyIdeaVisualizationDetails());
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rebuild happens only when no model was set through the constructor, so a live instance
        // keeps its original object. Model fields that are not stored in the arguments stay at the
        // model's defaults.
        if (photo == null && getArguments() != null) {
            photo = new MyPhotosListIdeaDetailItemModel();
            photo.setMyPhotoId(getArguments().getLong("photo_id"));
            photo.setPhotoPath(getArguments().getString("photo_path"));
            photo.setImagePath(getArguments().getString("image_path"));
            photo.setMyIdeaVisualizationDetails(getArguments().getParcelable("visualization"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ImageView image = new ImageView(requireContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the image fills the frame and the button
        // keeps its own size at the gravity given.
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        ImageButton action = new ImageButton(requireContext());
        action.setImageResource(R.drawable.ic_hamburger_menu);
        root.addView(action, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        // Without a photo the view is still built, but the image stays empty and the button has no
        // listener.
        if (photo != null) {
            Glide.with(this).load(MyPhotoActionSheet.getDisplayPath(photo)).into(image);
            action.setOnClickListener(new ClickDispatcher4(this, 12));
        }
        return root;
    }
}
