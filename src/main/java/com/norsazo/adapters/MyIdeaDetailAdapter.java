/*
 * Lists the entries of one idea section, taken from the data of a MyIdeaDetailListItem, as either
 * note rows or photo cards. Every position reports the item's single type as its view type, so one
 * adapter holds only one kind of row. onCreateViewHolder uses that type to pick the note holder or
 * the photo holder. Each holder casts the bound element to its own model class, so the contents of
 * the data list must match the item's type.
 */
package com.norsazo.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher4;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.NoteItemBinding;
import com.norsazo.entity.myidea.MyIdeaNote;
import com.norsazo.model.MyIdeaDetailListItem;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;

public final class MyIdeaDetailAdapter<T> extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it. Each constructor call replaces it with the latest
     * IdeaDetailFragment.
     */
    public static MyIdeaItemClickListener itemClickListener;
    public final MyIdeaDetailListItem listItem;

    public MyIdeaDetailAdapter(MyIdeaDetailListItem listItem, IdeaDetailFragment t) {
        this.listItem = listItem;
        MyIdeaDetailAdapter.itemClickListener = t;
    }

    @Override
    public final int getItemCount() {
        // Returns 0 when the data is null. Under type 0, 20 entries give a count of 12 and 5
        // entries give 5. Other types show every entry.
        int v0 = 0;
        if(this.listItem.getData() != null) {
            // Type 0 lists show at most twelve entries
            if(this.getItemViewType(0) == 0) {
                v0 = Math.min(this.listItem.getData().size(), 12);
            }
            else {
                v0 = this.listItem.getData().size();
            }

        }

        return v0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Ignores position and returns the same type from listItem for every row, which is why
        // getItemCount can test position 0.
        return this.listItem.getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemCount keeps position below the capped count, so only the first twelve elements
        // are ever bound for type 0.
        Object element = this.listItem.getData().get(position);
        ((MyIdeaDetailViewHolder)viewHolder).bind(element);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The notes section gets note rows; every other view type is inflated as a photo holder, so bind expects photo models.
        if (viewType == MyIdeaDetailListItem.ViewType.NOTES.getViewTypeId()) return new NoteViewHolder(inflater.inflate(R.layout.layout_item_note, parent, false));
        return new MyPhotoViewHolder(inflater.inflate(R.layout.item_myphotos_detail_page, parent, false));
    }

    public interface MyIdeaItemClickListener {
    }

    public abstract static class MyIdeaDetailViewHolder extends RecyclerView.ViewHolder {
        public MyIdeaDetailViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Object arg1) ;
    }

    /** A note of the idea: its name and text. */
    public static final class NoteViewHolder extends MyIdeaDetailViewHolder {
        public final NoteItemBinding binding;

        public NoteViewHolder(View view) {
            super(view);
            this.binding = new NoteItemBinding(view, null);
        }

        @Override
        public final void bind(Object data) {
            MyIdeaNote note = (MyIdeaNote) data;
            binding.noteHeading.setText(note.getNoteName());
            binding.noteDescription.setText(note.getNoteDesc());
            // Hides the description when it is null or empty, so a note with only a name shows
            // just its heading. This is set on every bind because holders are recycled.
            binding.noteDescription.setVisibility(note.getNoteDesc() == null || note.getNoteDesc().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public static final class MyPhotoViewHolder extends MyIdeaDetailViewHolder {
        public static final int viewType = 0;
        public final ImageView photoView;
        public final CardView cardView;

        public MyPhotoViewHolder(View view) {
            super(view);
            this.photoView = ((ImageView)(view.findViewById(R.id.myphotos_iv)));
            this.cardView = ((CardView)(view.findViewById(R.id.myphotos_cv)));
        }

        @Override
        public final void bind(Object data) {
            MyPhotosListIdeaDetailItemModel photoModel = ((MyPhotosListIdeaDetailItemModel)data);
            // Uses the photo path if present, otherwise the image path, and null if both are
            // missing. The result goes to Glide as it is.
            final String path = photoModel.getPhotoPath() != null ? photoModel.getPhotoPath() : (photoModel.getImagePath() != null ? photoModel.getImagePath() : null);
            final RequestBuilder builder = Glide.with(this.itemView.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.into(this.photoView);
            // The card gets a new ClickDispatcher4, built from the current model and 2, on every
            // bind.
            this.cardView.setOnClickListener(new ClickDispatcher4(photoModel, 2));
        }
    }
}
