/*
 * Shows each RoomType as an icon and a title and attaches a click handler per position. The list
 * passed to the constructor is kept by reference, so getItemCount and onBindViewHolder read that
 * same list.
 */
package com.norsazo.views.fragments.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.dispatch.LayoutInflaterUtils;

import com.norsazo.adapters.InspirationClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AbstractRoomItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class RoomTypeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RoomType> items;
    public RoomTypeClickListener listener;
    /**
     * Set by every RoomTypeViewHolder constructor, so it refers to whichever holder was created
     * last; onBindViewHolder uses a local binding instead.
     */
    public AbstractRoomItemBinding binding;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.layout_item_room_type, parent, false);
        return new RoomTypeViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onBindViewHolder writes to the binding attached to this holder's views.
        AbstractRoomItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        RoomType roomType = items.get(position);
        binding.imageView.setImageResource(roomType.iconResId);
        binding.textView.setText(roomType.title);
        // The handler captures this adapter and the position at bind time.
        binding.layout.setOnClickListener(new InspirationClickHandler(this, position, 3));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public RoomTypeAdapter(Context context, ArrayList<RoomType> items, RoomTypeClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Declares no methods; RoomTypeFragment implements it so it can pass itself as the listener.
     */
    public interface RoomTypeClickListener {
    }

    public final class RoomTypeViewHolder extends RecyclerView.ViewHolder {

        public RoomTypeViewHolder(View view) {
            super(view);
            // Binding here attaches the binding to the view, which is what
            // DataBindingUtil.getBinding later finds in onBindViewHolder.
            binding = (AbstractRoomItemBinding) DataBindingUtil.bind(view);
        }
    }
}
