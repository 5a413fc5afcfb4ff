/*
 * Puts a vertical column inside a scroll view and adds one image for each entry of the
 * "image_paths" string list argument. Each image is full width, and its height follows the image's
 * aspect ratio. With no arguments or no such list, the column stays empty.
 */
package com.norsazo.views.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/** The recently viewed images picked on My Ideas (image_paths: file paths or content URIs), shown one under another. */
public class RecentImagesFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        Bundle args = getArguments();
        // Both checks are needed: getArguments may be null, and getStringArrayList returns null
        // for a missing key.
        if (args != null && args.getStringArrayList("image_paths") != null) {
            for (String path : args.getStringArrayList("image_paths")) {
                ImageView image = new ImageView(inflater.getContext());
                image.setAdjustViewBounds(true);
                // A bare path parses to a Uri with no scheme, which setImageURI loads as a file
                // path; content URIs go through the content resolver.
                image.setImageURI(Uri.parse(path));
                list.addView(image, new LinearLayout.LayoutParams(-1, -2));
            }
        }
        return scroll;
    }
}
