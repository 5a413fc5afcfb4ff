/*
 * Represents one home-feed entry that Room stores as a row of the news_article table and that can
 * be passed between Android components as a Parcelable. Every column is a public field with a
 * plain getter and setter, so Room and callers may use either. Writing and re-creating the parcel
 * are both handed to the Parcels helper, so parceling changes are made there rather than field by
 * field here.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;

/** An article or video of the home feed (sequenceType "articles" or "videos"), in feed order. */
@Entity(tableName = "news_article")
public class ArticlesVideosBySequenceAVModel implements Parcelable {
    /**
     * Room primary key; it must be non-null, and it is the only column that identifies a row.
     */
    @PrimaryKey @NonNull public String id;
    public String sequenceType;
    /**
     * Position of the entry in the feed; as an int it defaults to 0 when never set.
     */
    public int sequence;
    public String title;
    public String thumbnail;
    public String thumbnailIpadTablet;
    public String videoURL;
    public String newsArticleTitle;
    public String newsArticleDescription;
    public String newsArticleThumbnail;
    public String newsArticleThumbnailIpadTablet;
    public String newsArticleUrl;
    public String imagePath;
    public String photoPath;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSequenceType() { return sequenceType; }
    public void setSequenceType(String sequenceType) { this.sequenceType = sequenceType; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getThumbnailIpadTablet() { return thumbnailIpadTablet; }
    public void setThumbnailIpadTablet(String thumbnailIpadTablet) { this.thumbnailIpadTablet = thumbnailIpadTablet; }
    public String getVideoURL() { return videoURL; }
    public void setVideoURL(String videoURL) { this.videoURL = videoURL; }
    public String getNewsArticleTitle() { return newsArticleTitle; }
    public void setNewsArticleTitle(String newsArticleTitle) { this.newsArticleTitle = newsArticleTitle; }
    public String getNewsArticleDescription() { return newsArticleDescription; }
    public void setNewsArticleDescription(String newsArticleDescription) { this.newsArticleDescription = newsArticleDescription; }
    public String getNewsArticleThumbnail() { return newsArticleThumbnail; }
    public void setNewsArticleThumbnail(String newsArticleThumbnail) { this.newsArticleThumbnail = newsArticleThumbnail; }
    public String getNewsArticleThumbnailIpadTablet() { return newsArticleThumbnailIpadTablet; }
    public void setNewsArticleThumbnailIpadTablet(String newsArticleThumbnailIpadTablet) { this.newsArticleThumbnailIpadTablet = newsArticleThumbnailIpadTablet; }
    public String getNewsArticleUrl() { return newsArticleUrl; }
    public void setNewsArticleUrl(String newsArticleUrl) { this.newsArticleUrl = newsArticleUrl; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getPhotoPath() { return photoPath; }
    public void setPhotoPath(String photoPath) { this.photoPath = photoPath; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named so.
     */
    public static final Parcelable.Creator<ArticlesVideosBySequenceAVModel> CREATOR = Parcels.creator(ArticlesVideosBySequenceAVModel.class);
}
