/*
 * Plain in-memory aggregate, not a Room entity, that gathers everything about one visualisation:
 * its parent row, its idea, its painted and original images, engine version, wall type, and lists
 * of colours, seed points and masking tape lines. It reports VISUALIZATION_TYPE through IdeaItem
 * and supplies a parcel writer and CREATOR through the Parcels helper, so the whole bundle can
 * travel between Android components. Nothing fills it automatically: callers set each part, and
 * any part left unset stays null.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;
import com.norsazo.entity.Parcels;
import java.util.List;

/** A visualisation of an idea with all its parts. */
public class MyIdeaVisualizationDetails implements com.norsazo.model.IdeaItem {
    /**
     * Separate from the id inside myIdeaVisualizationData; nothing here keeps the two equal.
     */
    public long id;
    public MyIdeaVisualization myIdeaVisualizationData;
    /**
     * The idea this visualisation belongs to; MyIdeaName has parcel support of its own.
     */
    public MyIdeaName myIdeaName;
    /**
     * Holds both the painted and original image paths, while the original-image row is also kept
     * on its own below.
     */
    public MyIdeaVisualizationImageDetails myIdeaVisualizationImageDetails;
    public MyIdeaVisualizationOriginalImage myIdeaVisualizationOriginalImageDetails;
    public MyIdeaVisualizationVersion myIdeaVisualizationVersionDetails;
    public MyIdeaVisualizationWallType myIdeaVisualizationWallType;
    /**
     * None of the three lists has a default, so each is null rather than empty until set.
     */
    public List<MyIdeaVisualizationColorDetails> myIdeaVisualizationColorDetailsList;
    public List<MyIdeaVisualizationSeedPoint> myIdeaVisualizationSeedPointsList;
    public List<MyIdeaVisualizationMaskingTapeEndPoint> myIdeaVisualizationMaskingTapePointsList;
    /**
     * Defaults to 0 when never set.
     */
    public long timeStamp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public MyIdeaVisualization getMyIdeaVisualizationData() { return myIdeaVisualizationData; }
    public void setMyIdeaVisualizationData(MyIdeaVisualization myIdeaVisualizationData) { this.myIdeaVisualizationData = myIdeaVisualizationData; }
    public MyIdeaName getMyIdeaName() { return myIdeaName; }
    public void setMyIdeaName(MyIdeaName myIdeaName) { this.myIdeaName = myIdeaName; }
    public MyIdeaVisualizationImageDetails getMyIdeaVisualizationImageDetails() { return myIdeaVisualizationImageDetails; }
    public void setMyIdeaVisualizationImageDetails(MyIdeaVisualizationImageDetails myIdeaVisualizationImageDetails) { this.myIdeaVisualizationImageDetails = myIdeaVisualizationImageDetails; }
    public MyIdeaVisualizationOriginalImage getMyIdeaVisualizationOriginalImageDetails() { return myIdeaVisualizationOriginalImageDetails; }
    public void setMyIdeaVisualizationOriginalImageDetails(MyIdeaVisualizationOriginalImage myIdeaVisualizationOriginalImageDetails) { this.myIdeaVisualizationOriginalImageDetails = myIdeaVisualizationOriginalImageDetails; }
    public MyIdeaVisualizationVersion getMyIdeaVisualizationVersionDetails() { return myIdeaVisualizationVersionDetails; }
    public void setMyIdeaVisualizationVersionDetails(MyIdeaVisualizationVersion myIdeaVisualizationVersionDetails) { this.myIdeaVisualizationVersionDetails = myIdeaVisualizationVersionDetails; }
    public MyIdeaVisualizationWallType getMyIdeaVisualizationWallType() { return myIdeaVisualizationWallType; }
    public void setMyIdeaVisualizationWallType(MyIdeaVisualizationWallType myIdeaVisualizationWallType) { this.myIdeaVisualizationWallType = myIdeaVisualizationWallType; }
    public List<MyIdeaVisualizationColorDetails> getMyIdeaVisualizationColorDetailsList() { return myIdeaVisualizationColorDetailsList; }
    public void setMyIdeaVisualizationColorDetailsList(List<MyIdeaVisualizationColorDetails> myIdeaVisualizationColorDetailsList) { this.myIdeaVisualizationColorDetailsList = myIdeaVisualizationColorDetailsList; }
    public List<MyIdeaVisualizationSeedPoint> getMyIdeaVisualizationSeedPointsList() { return myIdeaVisualizationSeedPointsList; }
    public void setMyIdeaVisualizationSeedPointsList(List<MyIdeaVisualizationSeedPoint> myIdeaVisualizationSeedPointsList) { this.myIdeaVisualizationSeedPointsList = myIdeaVisualizationSeedPointsList; }
    public List<MyIdeaVisualizationMaskingTapeEndPoint> getMyIdeaVisualizationMaskingTapePointsList() { return myIdeaVisualizationMaskingTapePointsList; }
    public void setMyIdeaVisualizationMaskingTapePointsList(List<MyIdeaVisualizationMaskingTapeEndPoint> myIdeaVisualizationMaskingTapePointsList) { this.myIdeaVisualizationMaskingTapePointsList = myIdeaVisualizationMaskingTapePointsList; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    /**
     * Fixed constant, independent of the fields.
     */
    @Override
    public com.norsazo.ItemType getType() { return com.norsazo.ItemType.VISUALIZATION_TYPE; }

    /**
     * Returning 0 tells Android the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Ignores flags and passes the whole aggregate to Parcels.write; CREATOR rebuilds it through
     * the same helper, so the two must stay paired.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds the
     * object from a parcel.
     */
    public static final Parcelable.Creator<MyIdeaVisualizationDetails> CREATOR = Parcels.creator(MyIdeaVisualizationDetails.class);
}
