/*
 * Room entity in the video_guide table for one how-to video, keyed by its code, with title,
 * description, video address and two thumbnails. thumbnailTablet is a separate image path for
 * larger screens. Nothing here orders the rows, so queries or callers must sort by sequence.
 */
package com.norsazo.entity.videoguide;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A how-to video. */
@Entity(tableName = "video_guide")
public class VideoGuide {
    @PrimaryKey @NonNull public String code;
    public String title;
    public String description;
    public String videoURL;
    public String thumbnail;
    public String thumbnailTablet;
    /**
     * Order position; an unset value is 0, so such rows sort first in ascending order.
     */
    public int sequence;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getVideoURL() { return videoURL; }
    public void setVideoURL(String videoURL) { this.videoURL = videoURL; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getThumbnailTablet() { return thumbnailTablet; }
    public void setThumbnailTablet(String thumbnailTablet) { this.thumbnailTablet = thumbnailTablet; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
}
