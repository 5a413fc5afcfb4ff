/*
 * A LinearLayout that wraps an inflated colour-holder layout with a title and a grid list of
 * colours. populate sets the title, copies the items into colorItems and attaches a
 * GridLayoutManager with columnSpanCount columns and a ColorListAdapter. A span count of 3 changes
 * both steps: the separators are hidden and another adapter constructor is used, one that also
 * receives the span count. setColumnSpanCount therefore has to be called before populate to have
 * any effect.
 */
package com.norsazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.ColorListAdapter;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AbstractEmptyListBinding;
import com.norsazo.entity.colors.ColorData;

import java.util.ArrayList;
import java.util.List;

public final class ColorHolderView
	extends LinearLayout
{
	/**
	 * Copy of the items from the last populate; setColorItems clears it first, so entries do not
	 * pile up across calls.
	 */
	public ArrayList colorItems = new ArrayList<>();
	/**
	 * Grid column count, 5 unless changed; the value 3 is treated as its own layout in populate
	 * and setTitle.
	 */
	public int columnSpanCount = 5;
	/**
	 * When true the title goes into the subtitle view and the title view is hidden.
	 */
	public boolean compactTitle;
	public AbstractEmptyListBinding binding;

	/**
	 * This constructor sets compactTitle to true, so titles show in the subtitle view.
	 */
	public ColorHolderView(Context context, int compactTitle)
	{
		super(context);
		this.compactTitle = true;
		// Inflated without a parent and not attached, then added as a child through addView.
		binding = (AbstractEmptyListBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context),
		                                                                 R.layout.layout_colour_holder_component,
		                                                                 null, false);
		addView(binding.getRoot());
	}

	public ColorHolderView(final Context context)
	{
		super(context);
		binding = (AbstractEmptyListBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context),
		                                                                 R.layout.layout_colour_holder_component,
		                                                                 null, false);
		addView(binding.getRoot());
	}

	public final void populate(final ColorListAdapter.ColorListCallback callback, String title,
	                           List colorItems)
	{
		ColorListAdapter adapter;

		setTitle(title);
		setColorItems(colorItems);

		// Example: with columnSpanCount 3 the adapter gets items, callback, 3 and title; with 5 it
		// gets callback, title and items only, while the grid still gets 5 columns.
		if( columnSpanCount == 3 )
		{
			adapter = new ColorListAdapter(colorItems, callback, columnSpanCount, title);
		}
		else
		{
			adapter = new ColorListAdapter(callback, title, colorItems);
		}

		final int columnSize = columnSpanCount;
		Context context = getContext();
		GridLayoutManager mLayoutManager = new GridLayoutManager(context, columnSize);

		binding.list.setLayoutManager(mLayoutManager);
		binding.list.setAdapter(adapter);
	}

	public void setColorItems(final List<? extends ColorData> colorItems)
	{
		this.colorItems.clear();
		this.colorItems.addAll(colorItems);
	}

	public final void setColumnSpanCount(int columnSpanCount)
	{
		this.columnSpanCount = columnSpanCount;
	}

	public void setTitle(String title)
	{
		// Separators are only ever hidden here, never made visible again.
		if( columnSpanCount == 3 )
		{
			binding.topSeparator.setVisibility(GONE);
			binding.bottomSeparator.setVisibility(GONE);
		}

		if( !compactTitle )
		{
			binding.titleText.setText(title);
		}
		else
		{
			binding.subtitleText.setVisibility(VISIBLE);
			binding.subtitleText.setText(title);
			binding.titleText.setVisibility(GONE);
		}
	}
}
