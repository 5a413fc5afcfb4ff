/*
 * Shows a "view all" list with one of two row kinds, chosen by the type of the ViewAllListItem:
 * photo rows for type 1 and article/video rows for any other type. onCreateViewHolder picks the
 * holder class from that type, and onBindViewHolder passes each data element to the holder's bind,
 * which casts it to the model that class expects. Clicks go through dispatcher objects built from
 * the row's model.
 */
package com.norsazo.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.norsazo.model.ViewAllListItem;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.ImageLoader;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher4;
import app.ui.click.ViewClickDispatcher;
import androidx.core.content.ContextCompat;

public final class ViewAllAdapter<T>
extends RecyclerView.Adapter {
    /**
     * Static, so all instances share one listener. Each constructor call replaces it, and the most
     * recently built adapter's listener is the one in effect.
     */
    public static ViewAllListener listener;
    public final ViewAllListItem data;

    @Override
    public final int getItemCount() {
        // A null data list counts as empty, so the RecyclerView shows no rows instead of throwing.
        if (this.data.getData() != null) {
            return this.data.getData().size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position gets the same type, so one adapter holds only one row kind. The element
        // classes must match the holder chosen for that type, or bind throws ClassCastException.
        return this.data.getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BaseViewHolder) viewHolder).bind(this.data.getData().get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Only type 1 selects the photo layout. Every other value, 0 included, falls back to the
        // article/video layout.
        return viewType != 1 ? new ArticleViewHolder(layoutInflater.inflate(R.layout.item_articles_videos_list, viewGroup, false))
                : new PhotoViewHolder(layoutInflater.inflate(R.layout.item_myphotos_viewall_list, viewGroup, false));
    }

    public ViewAllAdapter(ViewAllListItem viewAllListItem, ViewAllListener viewAllListener) {
        this.data = viewAllListItem;
        listener = viewAllListener;
    }

    public static interface ViewAllListener {
        public void onArticleClick(ArticlesVideosBySequenceAVModel model);

        public void onPhotoActionClick(MyPhotosListIdeaDetailItemModel model);

        public void onPhotoItemClick(MyPhotosListIdeaDetailItemModel model);
    }

    public static abstract class BaseViewHolder
    extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        public abstract void bind(Object item);
    }

    public static final class ArticleViewHolder
    extends BaseViewHolder {
        public final ImageView articleImage;
        public static final int TYPE_ARTICLE = 0;
        public final LinearLayout container;
        public final ImageView playIcon;
        public final ImageView transparentBg;
        public final TextView titleText;

        @Override
        public final void bind(Object item) {
            ArticlesVideosBySequenceAVModel model = (ArticlesVideosBySequenceAVModel) item;
            String sequenceType = model.getSequenceType();
            String thumbnail = null;
            // A string switch on a null sequence type throws NullPointerException. Values other
            // than "videos" and "articles" leave the title, image and icons as the recycled row
            // last had them, and the click listener is still replaced.
            switch (sequenceType) {
                case "videos": {
                    this.titleText.setText(model.getTitle());
                    this.transparentBg.setVisibility(View.VISIBLE);
                    this.playIcon.setVisibility(View.VISIBLE);
                    // Tablets try the tablet thumbnail first. A null result, or any phone, falls
                    // back to the regular thumbnail.
                    if (DeviceUtils.isTablet(this.itemView.getContext())) {
                        thumbnail = model.getThumbnailIpadTablet();
                    }
                    if (thumbnail == null) {
                        thumbnail = model.getThumbnail();
                    }
                    // The video thumbnail path becomes a flat file name, so "a/b.png" becomes
                    // "a-b.png". Glide is called only when that local file decodes. Otherwise the
                    // image stays as it was, and the placeholder is only set as the background
                    // when there is no thumbnail at all.
                    if (thumbnail != null) {
                        String fileName = thumbnail.replaceAll("/", "-");
                        BitmapDrawable drawable = ImageLoader.loadDrawable(this.articleImage.getContext(), fileName);
                        if (drawable != null) {
                            Glide.with(this.itemView.getContext()).load(drawable).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.articleImage);
                        }
                    } else {
                        Context context = this.itemView.getContext();
                        this.articleImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_homescreen_list_placeholder));
                    }
                    break;
                }
                case "articles": {
                    this.titleText.setText(model.getNewsArticleTitle());
                    this.transparentBg.setVisibility(View.GONE);
                    this.playIcon.setVisibility(View.GONE);
                    if (DeviceUtils.isTablet(this.itemView.getContext())) {
                        thumbnail = model.getNewsArticleThumbnailIpadTablet();
                    }
                    if (thumbnail == null) {
                        thumbnail = model.getNewsArticleThumbnail();
                    }
                    // A null or empty article thumbnail after the fallback falls back to the
                    // placeholder background.
                    if (thumbnail != null && !thumbnail.isEmpty()) {
                        // Unlike the video case, the loaded drawable goes to Glide without a null
                        // check.
                        String fileName = thumbnail.replaceAll("/", "-");
                        BitmapDrawable drawable = ImageLoader.loadDrawable(this.articleImage.getContext(), fileName);
                        Glide.with(this.itemView.getContext()).load(drawable).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.articleImage);
                    } else {
                        Context context = this.itemView.getContext();
                        this.articleImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_homescreen_list_placeholder));
                    }
                    break;
                }
            }
            // The dispatcher holds this row's model, so a click reports the item that was bound.
            this.container.setOnClickListener(new ClickDispatcher4(model, 4));
        }

        public ArticleViewHolder(View view) {
            super(view);
            this.articleImage = (ImageView)view.findViewById(R.id.article_details_image);
            this.transparentBg = (ImageView)view.findViewById(R.id.transparent_bg_iv);
            CardView cardView = (CardView)view.findViewById(R.id.articles_cv);
            this.playIcon = (ImageView)view.findViewById(R.id.video_play_icon);
            this.titleText = (TextView)view.findViewById(R.id.article_details_title);
            this.container = (LinearLayout)view.findViewById(R.id.linearMain);
        }
    }

    public static final class PhotoViewHolder
    extends BaseViewHolder {
        public final ImageView actionIcon;
        public final LinearLayout container;
        public final ImageView photoImage;
        public static final int TYPE_PHOTO = 0;

        @Override
        public final void bind(Object item) {
            MyPhotosListIdeaDetailItemModel model = (MyPhotosListIdeaDetailItemModel) item;
            String imagePath;
            // photoPath overrides imagePath whenever it is non-null. For example, with both set,
            // photoPath is loaded, and with only imagePath set, imagePath is loaded.
            if (model.getImagePath() != null) {
                imagePath = model.getImagePath();
            } else {
                imagePath = null;
            }
            if (model.getPhotoPath() != null) {
                imagePath = model.getPhotoPath();
            }
            // A null or empty path makes no request, so a recycled row keeps whatever image it
            // last showed.
            if (imagePath != null && !imagePath.isEmpty()) {
                Glide.with(this.itemView.getContext()).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.photoImage);
            }
            // The row body and the action icon get separate dispatchers with different codes, so
            // tapping the icon and tapping the row lead to different actions for the same model.
            this.container.setOnClickListener(new ClickDispatcher(model, 8));
            this.actionIcon.setOnClickListener(new ViewClickDispatcher(model, 4));
        }

        public PhotoViewHolder(View view) {
            super(view);
            this.photoImage = (ImageView)view.findViewById(R.id.photo_iv);
            this.actionIcon = (ImageView)view.findViewById(R.id.action_icon);
            this.container = (LinearLayout)view.findViewById(R.id.linearMain);
        }
    }

}
