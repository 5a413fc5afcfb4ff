/*
 * Turns a loaded idea into the My photos list of an IdeaListArgs screen. items flattens the idea's
 * photos and visualizations into MyPhotosListIdeaDetailItemModel rows. accept, called with each
 * loaded MyIdeaCustomClass, stores those rows on the screen, sorts them with
 * MyPhotosItemComparator and refreshes the title and the adapters. When finishIfEmpty is set and
 * no rows result, accept leaves the screen with a back press.
 */
package com.norsazo.views.fragments;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaPhoto;
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.model.MyPhotosListIdeaDetailItemModel;
import com.google.android.play.core.appupdate.d_2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class MyPhotosLoadConsumer implements Consumer<MyIdeaCustomClass> {
    private final IdeaListArgs fragment;
    /**
     * True when an empty result should close the screen instead of leaving it as it is.
     */
    private final boolean finishIfEmpty;

    public MyPhotosLoadConsumer(IdeaListArgs fragment, boolean finishIfEmpty) {
        this.fragment = fragment;
        this.finishIfEmpty = finishIfEmpty;
    }

    /** The idea's photos, then its visualizations, as the "My photos" rows (the idea page hands them to this list). */
    public static ArrayList<MyPhotosListIdeaDetailItemModel> items(MyIdeaCustomClass data) {
        // Photo rows take idea id, user id, type and name from the outer idea; visualization rows
        // take these from each visualization's own idea, except type. A null or empty list adds
        // nothing, e.g. two photos and no visualizations give two rows.
        ArrayList<MyPhotosListIdeaDetailItemModel> items = new ArrayList<>();
        MyPhotosListIdeaDetailItemModel detailItemModel;
        // add all my photos
        if (data.getMyIdeaPhotosList() != null && data.getMyIdeaPhotosList().size() > 0) {
            for (int i = 0; i < data.getMyIdeaPhotosList().size(); i++) {
                detailItemModel = new MyPhotosListIdeaDetailItemModel();
                detailItemModel.setIdeaId(data.getMyIdeaName().getIdeaId());
                detailItemModel.setMyPhotoId(data.getMyIdeaPhotosList().get(i).getMyPhotoId());
                detailItemModel.setMyIdeaNameId(data.getMyIdeaPhotosList().get(i).getMyIdeaNameId());
                detailItemModel.setPhotoPath(data.getMyIdeaPhotosList().get(i).getPhotoPath());
                detailItemModel.setUserId(data.getMyIdeaName().getUserId());
                detailItemModel.setTimeStamp(data.getMyIdeaPhotosList().get(i).getTimeStamp());
                detailItemModel.setType(data.getMyIdeaName().getType());
                detailItemModel.setIdeaName(data.getMyIdeaName().getIdeaName());
                items.add(detailItemModel);
            }
        }
        // add all visualizations
        if (data.getMyIdeaVisualizationDetailsList() != null && data.getMyIdeaVisualizationDetailsList().size() > 0) {
            for (int i = 0; i < data.getMyIdeaVisualizationDetailsList().size(); i++) {
                detailItemModel = new MyPhotosListIdeaDetailItemModel();
                detailItemModel.setIdeaId(data.getMyIdeaVisualizationDetailsList().get(i).getMyIdeaVisualizationData().getId());
                // Visualization rows fill imagePath rather than photoPath, use the image details
                // id as myPhotoId and keep the whole details object.
                detailItemModel.setImagePath(data.getMyIdeaVisualizationDetailsList().get(i).getMyIdeaVisualizationImageDetails().getImagePath());
                detailItemModel.setUserId(data.getMyIdeaVisualizationDetailsList().get(i).getMyIdeaName().getUserId());
                detailItemModel.setTimeStamp(data.getMyIdeaVisualizationDetailsList().get(i).getMyIdeaVisualizationImageDetails().getTimeStamp());
                detailItemModel.setIdeaName(data.getMyIdeaVisualizationDetailsList().get(i).getMyIdeaName().getIdeaName());
                detailItemModel.setType(data.getMyIdeaName().getType());
                detailItemModel.setMyPhotoId(data.getMyIdeaVisualizationDetailsList().get(i).getMyIdeaVisualizationImageDetails().getId());
                detailItemModel.setMyIdeaVisualizationDetails(data.getMyIdeaVisualizationDetailsList().get(i));
                items.add(detailItemModel);
            }
        }

        return items;
    }

    /**
     * Rows are rebuilt on every call and replace fragment.items.
     */
    @Override
    public void accept(MyIdeaCustomClass data) {
        IdeaListArgs fragment = this.fragment;
        boolean finishIfEmpty = this.finishIfEmpty;
        fragment.items = items(data);

        // Checked before any UI update, so a screen that is being closed never has its title or
        // list touched.
        if (finishIfEmpty && fragment.items.size() == 0) {
            fragment.requireActivity().onBackPressed();
            return;
        }
        // Zero rows without finishIfEmpty leave the title and adapter as they were; only
        // fragment.items becomes empty.
        if (fragment.items.size() > 0) {
            // The title is the homepage_my_photos text plus the row count, e.g. three rows give
            // "<text> (3)".
            fragment.showToolbar(fragment.binding.toolbarLayout.getRoot(), d_2.s(fragment.requireContext(), "homepage_my_photos") + " (" + fragment.items.size() + ")");
            // Sorted in place before adapter.setData, so the adapter gets the ordered list, and
            // recyclerAdapter is then told to redraw.
            fragment.items.sort(new MyPhotosItemComparator());
            fragment.adapter.setData(fragment.items);
            fragment.recyclerAdapter.notifyDataSetChanged();
        }
    }
}
