/*
 * Builds a title and a five-column swatch grid in code. On view creation it loads the colours of
 * the collectionId argument and that collection's record on the io scheduler, delivering both on
 * the main thread. show installs an adapter that colours each cell, dims the cell of
 * selectedColorUid and stores the position in the view's tag, which onColourClick reads when a
 * swatch is tapped. All state comes from the arguments bundle that getInstance builds.
 */
package com.norsazo.ar.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norsazo.entity.colors.Color
import com.norsazo.persistance.repository.ColorRepository
import com.norsazo.persistance.database.NorsazoDatabase
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The visualiser's "more colours" sheet: every colour of the current collection as a swatch grid.
 * A tapped swatch goes back to the parent fragment as request 2 / result 5000 (colorList, selectedPosition).
 */
class MoreColourBottomSheetFragment : BottomSheetDialogFragment() {
    private val disposables = CompositeDisposable()
    /**
     * Replaced by a new ArrayList in show; it stays an ArrayList because
     * putParcelableArrayListExtra needs one.
     */
    private var colors = ArrayList<Color>()
    private lateinit var grid: RecyclerView
    private lateinit var title: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)
        title = TextView(ctx).apply { setTextColor(android.graphics.Color.BLACK); textSize = 16f }
        root.addView(title)
        grid = RecyclerView(ctx)
        // Five columns, matching the division by 5 that sizes each cell in show.
        grid.layoutManager = GridLayoutManager(ctx, 5)
        root.addView(grid, LinearLayout.LayoutParams(-1, -2))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a collectionId nothing loads, and the sheet stays empty and untitled.
        val id = arguments?.getString("collectionId") ?: return
        // take(1) keeps only the first emission, so later changes to the colours do not refresh
        // the grid.
        disposables.add(ColorRepository.getInstance(requireContext()).getAllColorsForCollectionIds(setOf(id)).take(1)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { Timber.e(it) }))
        // titled with the collection whose colours it lists (collectionName is the inspiration collection's)
        disposables.add(Maybe.fromCallable { NorsazoDatabase.getInstance(requireContext()).marketDataDao().getCollection(id) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ title.text = it.displayName ?: it.name }, { Timber.e(it) }))
    }

    private fun show(list: List<Color>) {
        colors = ArrayList(list)
        // Square cells a fifth of the grid width, or of the screen width before the grid is
        // measured; a 1080 px width gives 216 px cells.
        val size = (grid.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels) / 5
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = colors.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val v = View(parent.context)
                v.layoutParams = RecyclerView.LayoutParams(size, size)
                v.setOnClickListener(ObjectClickListener(this@MoreColourBottomSheetFragment, 2))
                return object : RecyclerView.ViewHolder(v) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val c = colors[position]
                // The position tag is read back as an Int when the swatch is tapped.
                holder.itemView.tag = position
                holder.itemView.setBackgroundColor(android.graphics.Color.rgb(c.r, c.g, c.b))
                // The selected colour is drawn at 60 percent alpha; the others are fully opaque.
                holder.itemView.alpha = if (c.uid == arguments?.getString("selectedColorUid")) 0.6f else 1f
            }
        }
        val selected = colors.indexOfFirst { it.uid == arguments?.getString("selectedColorUid") }
        // indexOfFirst gives -1 when the colour is absent, and index 0 is already at the top, so
        // only positive indexes scroll.
        if (selected > 0) grid.scrollToPosition(selected)
    }

    override fun onDestroyView() {
        // Clearing on view destruction stops late results from writing to views that no longer
        // exist.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getInstance(collectionId: String?, collectionTypeId: String?, selectedColorUid: String?, hueBarIndex: Int,
                        selectedCollectionId: Int, collectionName: String?) = MoreColourBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("collectionId", collectionId)
                putString("collection_type_id", collectionTypeId)
                putString("selectedColorUid", selectedColorUid)
                putInt("hueBarIndex", hueBarIndex)
                putInt("selectedCollectionId", selectedCollectionId)
                putString("collectionName", collectionName)
            }
        }

        /** A swatch (its tag is the position) was tapped: the parent gets the colour list and the position. */
        @JvmStatic
        fun onColourClick(fragment: MoreColourBottomSheetFragment, view: View) {
            val data = Intent()
            // The parent receives the whole list plus the tapped index, not the colour alone.
            data.putParcelableArrayListExtra("colorList", fragment.colors)
            data.putExtra("selectedPosition", view.tag as Int)
            // The sheet is dismissed before the result is delivered; with no parent fragment, the
            // result is dropped.
            fragment.dismiss()
            fragment.parentFragment?.onActivityResult(2, 5000, data)
        }
    }
}
