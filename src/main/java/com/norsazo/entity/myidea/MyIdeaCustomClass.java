/*
 * Holds one idea as a mutable bean: a name record plus lists of photos, colours, visualizations,
 * products, wall types and notes, each set and read through plain getters and setters. As an
 * IdeaItem it always reports IDEA_TYPE and derives its date from the name record. getIdeaDate
 * therefore needs setMyIdeaName to have been called first, while getProductColor scans only the
 * product list.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.coordinatorlayout.a_2;

import com.norsazo.ItemType;
import com.norsazo.model.IdeaItem;
import com.norsazo.utils.AppUtils;

import java.util.List;

public class MyIdeaCustomClass implements IdeaItem {
    /**
     * Leaves every field null; callers fill the idea through the setters.
     */
    public MyIdeaCustomClass() {
    }


    /**
     * getIdeaDate dereferences this without a null check, so it must be set before any date is
     * requested.
     */
    private MyIdeaName myIdeaName;
    /**
     * Each setter stores the list reference it is given, with no copy made here, so later changes
     * to the caller's list show through the getters.
     */
    private List<MyIdeaPhoto> myIdeaPhotosList;
    private List<MyIdeaColourDetails> myIdeaColourDetailsList;
    private List<MyIdeaVisualizationDetails> myIdeaVisualizationDetailsList;
    private List<MyIdeaProductDetails> myIdeaProductDetailsList;
    private List<MyIdeaWallType> myIdeaWallTypeList;
    private List<MyIdeaNote> myIdeaNoteList;

    public MyIdeaCustomClass(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ItemType getType() {
        // Returns the same constant for every instance, whatever fields are set.
        return ItemType.IDEA_TYPE;
    }

    @Override
    public long getIdeaDate() {
        // Prefers the created-space date string and passes it to a_2.h; if AppUtils.isNullOrEmpty
        // accepts the string, the record's own timestamp is returned instead. A null name record
        // makes this line throw NullPointerException.
        final String createdSpaceDate = getMyIdeaName().getCreatedSpaceDate();
        if (AppUtils.isNullOrEmpty(createdSpaceDate)) {
            return getMyIdeaName().getTimeStamp();
        }
        return a_2.h(createdSpaceDate);
    }

    /**
     * Parcelable's required factory: createFromParcel hands the parcel to the Parcel constructor,
     * and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<MyIdeaCustomClass> CREATOR = new Parcelable.Creator<MyIdeaCustomClass>() {
        @Override
        public MyIdeaCustomClass createFromParcel(Parcel in) {
            return new MyIdeaCustomClass(in);
        }

        @Override
        public MyIdeaCustomClass[] newArray(int size) {
            return new MyIdeaCustomClass[size];
        }
    };

    public MyIdeaName getMyIdeaName() {
        return myIdeaName;
    }

    public void setMyIdeaName(MyIdeaName myIdeaName) {
        this.myIdeaName = myIdeaName;
    }

    public List<MyIdeaPhoto> getMyIdeaPhotosList() {
        return myIdeaPhotosList;
    }

    public void setMyIdeaPhotosList(List<MyIdeaPhoto> myIdeaPhotosList) {
        this.myIdeaPhotosList = myIdeaPhotosList;
    }

    public List<MyIdeaColourDetails> getMyIdeaColourDetailsList() {
        return myIdeaColourDetailsList;
    }

    public void setMyIdeaColourDetailsList(List<MyIdeaColourDetails> myIdeaColourDetailsList) {
        this.myIdeaColourDetailsList = myIdeaColourDetailsList;
    }

    public List<MyIdeaVisualizationDetails> getMyIdeaVisualizationDetailsList() {
        return myIdeaVisualizationDetailsList;
    }

    public void setMyIdeaVisualizationDetailsList(List<MyIdeaVisualizationDetails> myIdeaVisualizationDetailsList) {
        this.myIdeaVisualizationDetailsList = myIdeaVisualizationDetailsList;
    }

    public List<MyIdeaProductDetails> getMyIdeaProductDetailsList() {
        return myIdeaProductDetailsList;
    }

    public void setMyIdeaProductDetailsList(List<MyIdeaProductDetails> myIdeaProductDetailsList) {
        this.myIdeaProductDetailsList = myIdeaProductDetailsList;
    }

    public List<MyIdeaWallType> getMyIdeaWallTypeList() {
        return myIdeaWallTypeList;
    }

    public void setMyIdeaWallTypeList(List<MyIdeaWallType> myIdeaWallTypeList) {
        this.myIdeaWallTypeList = myIdeaWallTypeList;
    }

    public List<MyIdeaNote> getMyIdeaNoteList() {
        return myIdeaNoteList;
    }

    public void setMyIdeaNoteList(List<MyIdeaNote> myIdeaNoteList) {
        this.myIdeaNoteList = myIdeaNoteList;
    }

    /** The colour of the idea's first product that has one; null when no product has a colour. */
    public String getProductColor() {
        // A null list returns null at once; otherwise products are checked in list order and
        // getColorUid is called twice on the match. For colour uids [null, "A", "B"] the result is
        // "A". A null element in the list throws NullPointerException.
        if (myIdeaProductDetailsList != null)
            for (MyIdeaProductDetails product : myIdeaProductDetailsList)
                if (product.getColorUid() != null) return product.getColorUid();
        return null;
    }
}
