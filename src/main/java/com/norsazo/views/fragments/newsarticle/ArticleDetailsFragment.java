/*
 * Shows one article handed over by its caller. onCreate reads the model from the fragment
 * arguments, and onViewCreated fills the toolbar, title, description and image from it. When the
 * article has a URL, the read-more text is appended to the description and made into a link. The
 * image path is the tablet thumbnail on tablets when one exists, else the regular thumbnail; it is
 * loaded through ImageLoader and shown with Glide.
 */
package com.norsazo.views.fragments.newsarticle;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ArticleDetailsBaseBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.ImageLoader;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.activities.MainActivity;
import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.d_2;

public class ArticleDetailsFragment extends BaseFragment implements BaseScreenListener {

    public ArticlesVideosBySequenceAVModel articleModel;
    public ArticleDetailsBaseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            // The key must match the one ArticlesListFragment.onArticleClick writes; without
            // arguments articleModel stays null.
            articleModel = bundle.getParcelable("article_model");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (ArticleDetailsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_article_details, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbarBinding.getRoot(), d_2.s(requireContext(), "article_title_text"));
        ((MainActivity) requireActivity()).hideNavigationViews();
        binding.titleText.setText(articleModel.getNewsArticleTitle());

        if (articleModel.getNewsArticleUrl() != null) {
            String readMoreText = d_2.s(requireContext(), "read_more_text");
            // The link text goes last after one space, e.g. description "Paint tips" with
            // read-more "Read more" becomes "Paint tips Read more", and makeLinkSpannable also
            // receives the read-more text and the URL on their own.
            String description = articleModel.getNewsArticleDescription() + " " + readMoreText;
            binding.descriptionText.setText(AppUtils.makeLinkSpannable(requireActivity(), description, readMoreText, articleModel.getNewsArticleUrl()));
            // LinkMovementMethod is what lets the TextView pass taps on to clickable spans;
            // without it the link would show but not respond.
            binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.descriptionText.setText(articleModel.getNewsArticleDescription());
        }

        String artImgIpad = DeviceUtils.isTablet(binding.articleImage.getContext()) ? articleModel.getNewsArticleThumbnailIpadTablet() : null;
        // A null tablet path, which is the case on every non-tablet device, falls back to the
        // regular thumbnail.
        String artImgXhdpi = artImgIpad == null ? articleModel.getNewsArticleThumbnail() : artImgIpad;
        if (!artImgXhdpi.isEmpty()) {
            // The placeholder is hidden as soon as a path exists, even if the drawable below fails
            // to load.
            binding.noImageText.setVisibility(View.GONE);
            // Slashes become hyphens before the lookup, so "news/a.png" is requested as
            // "news-a.png".
            artImgXhdpi = artImgXhdpi.replaceAll("/", "-");
            BitmapDrawable drawable = ImageLoader.loadDrawable(getContext(), artImgXhdpi);
            // A null drawable leaves the image view unchanged.
            if (drawable != null) {
                Glide.with(requireContext()).load(drawable).into(binding.articleImage);
            }
        }

    }
}
