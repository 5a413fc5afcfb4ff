/*
 * Shows a list of video guides, each with a thumbnail loaded from a local file and a title, and a
 * click handler per row. getItemViewType returns the position, which gives every position its own
 * view type and recycle pool, so a holder is only reused for the same index. The binding field is
 * shared by all holders and is repointed at the bound row's binding before each write.
 */
package com.norsazo.adapters;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.VideoGuideBaseBinding;
import com.norsazo.datamigrators.CollectionHolder;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.utils.ImageLoader;
import app.tasks.dispatch.LayoutInflaterUtils;

import java.util.List;
import androidx.databinding.DataBindingUtil;

public final class VideoGuideAdapter
extends RecyclerView.Adapter {
    /**
     * Holds the binding of the most recently created holder until onBindViewHolder points it at
     * the binding of the holder being bound, so binding writes go to the row at this position.
     */
    public VideoGuideBaseBinding binding;
    public VideoGuideListener listener;
    public List<VideoGuide> videoGuides;

    @Override
    public final int getItemCount() {
        return this.videoGuides.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoGuideViewHolder holder = (VideoGuideViewHolder) viewHolder;
        this.binding = DataBindingUtil.getBinding(holder.itemView);
        // On tablets the tablet thumbnail is preferred. When it is absent, or on phones, the
        // regular thumbnail is used, and with neither the image is left untouched.
        String thumbnail = DeviceUtils.isTablet(this.binding.guideImage.getContext()) ? this.videoGuides.get(position).getThumbnailTablet() : null;
        if (thumbnail == null) {
            thumbnail = this.videoGuides.get(position).getThumbnail();
        }
        if (thumbnail != null) {
            // Slashes become dashes to form a flat file name, so "guides/intro.png" becomes
            // "guides-intro.png".
            String fileName = thumbnail.replaceAll("/", "-");
            BitmapDrawable drawable = ImageLoader.loadDrawable(this.binding.guideImage.getContext(), fileName);
            // A file that fails to load leaves the current image in place. Because each position
            // has its own view type, that image can only be one this same position showed before.
            if (drawable != null) {
                this.binding.guideImage.setImageDrawable(drawable);
            }
        }
        this.binding.guideTitle.setText(this.videoGuides.get(position).getTitle());
        this.binding.guideLayout.setOnClickListener(new InspirationClickHandler(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.item_video_guide, viewGroup, false);
        return new VideoGuideViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position) {
        // A distinct type for each index stops rows from being recycled across positions, at the
        // cost of one holder pool per index.
        return position;
    }

    public VideoGuideAdapter(List videoGuides, VideoGuideListener listener) {
        this.videoGuides = videoGuides;
        this.listener = listener;
    }

    public static interface VideoGuideListener {
    }

    public final class VideoGuideViewHolder
    extends RecyclerView.ViewHolder {
        public VideoGuideViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the binding to the view, so that getBinding in
            // onBindViewHolder can fetch it again later.
            VideoGuideAdapter.this.binding = (VideoGuideBaseBinding) DataBindingUtil.bind(view);
        }
    }

}
