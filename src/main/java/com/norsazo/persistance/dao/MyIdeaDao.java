/*
 * Room generates these queries over the idea tables. An idea row in my_idea_name is the parent.
 * Its colours, products, notes, photos and visualizations refer to it through myIdeaNameId. A
 * visualization's images, version, wall type, colours, seed points and masking-tape points refer
 * to the visualization through myIdeaVisualizationId. Each delete shown here touches one table
 * only, so removing a parent means calling the child deletes with the same id. Ideas with a NULL
 * userId belong to no user until updateUserId claims them. Single-row reads return null when no
 * row matches.
 */
package com.norsazo.persistance.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaNote;
import com.norsazo.entity.myidea.MyIdeaPhoto;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.entity.myidea.MyIdeaVisualization;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.entity.myidea.MyIdeaVisualizationImage;
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint;
import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage;
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint;
import com.norsazo.entity.myidea.MyIdeaVisualizationVersion;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;
import com.norsazo.entity.myidea.User;

import java.util.List;

/** The user's ideas and what is saved in them. */
@Dao
public interface MyIdeaDao {
    /**
     * Returns the SQLite row id of the inserted idea.
     */
    @Insert
    long insertIdeaName(MyIdeaName idea);

    /**
     * Matches the row by the entity's primary key and returns how many rows changed, which is 0
     * when no such idea exists.
     */
    @Update
    int updateIdeaName(MyIdeaName idea);

    @Query("DELETE FROM my_idea_name WHERE ideaId = :ideaId")
    void deleteIdeaName(int ideaId);

    /**
     * An idea with a NULL userId is listed for any user, so unowned ideas stay visible. Newest
     * timeStamp comes first.
     */
    @Query("SELECT * FROM my_idea_name WHERE userId IS NULL OR userId = :userId ORDER BY timeStamp DESC")
    List<MyIdeaName> getIdeaNames(String userId);

    @Query("SELECT * FROM my_idea_name ORDER BY timeStamp DESC")
    List<MyIdeaName> getAllIdeaNames();

    @Query("SELECT * FROM my_idea_name WHERE ideaId = :ideaId LIMIT 1")
    MyIdeaName getIdeaName(int ideaId);

    /**
     * COLLATE NOCASE ignores ASCII case, so "Kitchen" finds "kitchen". Unlike countIdeas, this
     * query does not filter by user.
     */
    @Query("SELECT * FROM my_idea_name WHERE ideaName = :name COLLATE NOCASE LIMIT 1")
    MyIdeaName getIdeaNameByName(String name);

    /**
     * Counts case-insensitive name matches among the user's own ideas and the unowned ones.
     * Example: if "Hall" is owned by another user and "hall" is unowned, countIdeas("HALL", me)
     * returns 1.
     */
    @Query("SELECT COUNT(*) FROM my_idea_name WHERE ideaName = :name COLLATE NOCASE AND (userId IS NULL OR userId = :userId)")
    int countIdeas(String name, String userId);

    @Query("SELECT * FROM my_idea_name WHERE spaceId = :spaceId LIMIT 1")
    MyIdeaName getIdeaNameBySpaceId(String spaceId);

    /**
     * Assigns every unowned idea to this user in one statement; rows that already have a userId
     * are left alone.
     */
    @Query("UPDATE my_idea_name SET userId = :userId WHERE userId IS NULL")
    void updateUserId(String userId);

    @Insert
    long insertIdeaColor(MyIdeaColors colour);

    @Query("SELECT * FROM my_idea_colors WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaColors> getIdeaColors(int ideaId);

    @Query("SELECT * FROM my_idea_colors WHERE myIdeaNameId = :ideaId AND uid = :uid LIMIT 1")
    MyIdeaColors getIdeaColor(int ideaId, String uid);

    @Query("SELECT * FROM my_idea_colors")
    List<MyIdeaColors> getAllIdeaColors();

    @Query("SELECT * FROM my_idea_colors WHERE myIdeaColorsId = :id")
    MyIdeaColors getIdeaColorById(int id);

    /**
     * Reads my_idea_product by its own row id together with productId.
     */
    @Query("SELECT * FROM my_idea_product WHERE myIdeaProductDetailsId = :id AND productId = :productId")
    MyIdeaProduct getIdeaProductById(int id, String productId);

    @Query("DELETE FROM my_idea_colors WHERE myIdeaColorsId = :id")
    void deleteIdeaColorById(int id);

    @Query("DELETE FROM my_idea_colors WHERE myIdeaNameId = :ideaId")
    void deleteIdeaAllColor(int ideaId);

    @Insert
    long insertIdeaProduct(MyIdeaProduct product);

    @Query("SELECT * FROM my_idea_product WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaProduct> getIdeaProducts(int ideaId);

    /**
     * SQL = is never true against NULL, so the extra IS NULL branch lets a null colorUid match
     * products saved without a colour. A null colorUid matches only rows whose colorUid is NULL.
     */
    @Query("SELECT * FROM my_idea_product WHERE myIdeaNameId = :ideaId AND productId = :productId AND (colorUid = :colorUid OR (colorUid IS NULL AND :colorUid IS NULL)) LIMIT 1")
    MyIdeaProduct getIdeaProduct(int ideaId, String productId, String colorUid);

    @Query("DELETE FROM my_idea_product WHERE myIdeaProductDetailsId = :id")
    void deleteIdeaProductById(int id);

    @Query("DELETE FROM my_idea_product WHERE myIdeaNameId = :ideaId")
    void deleteAllProductsFromIdea(int ideaId);

    @Insert
    long insertNote(MyIdeaNote note);

    @Update
    int updateNote(MyIdeaNote note);

    /**
     * Removes every note of the idea, keyed by the idea id.
     */
    @Query("DELETE FROM my_idea_note WHERE myIdeaNameId = :ideaId")
    void deleteNotes(int ideaId);

    @Query("DELETE FROM my_idea_photo WHERE myIdeaNameId = :ideaId")
    void deletePhotos(int ideaId);

    @Query("SELECT * FROM my_idea_note WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaNote> getNotes(int ideaId);

    @Insert
    long insertPhoto(MyIdeaPhoto photo);

    @Query("SELECT * FROM my_idea_photo WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaPhoto> getPhotos(int ideaId);

    /**
     * Removes one photo by its myPhotoId, whereas deletePhotos clears all of an idea's photos.
     */
    @Query("DELETE FROM my_idea_photo WHERE myPhotoId = :id")
    void deletePhoto(long id);

    @Insert
    long insertVisualization(MyIdeaVisualization visualization);

    @Query("SELECT * FROM my_idea_visualization WHERE myIdeaNameId = :ideaId ORDER BY timeStamp DESC")
    List<MyIdeaVisualization> getVisualizations(int ideaId);

    /**
     * Removes only the visualization row. Its image, original image, version, wall type, colours,
     * seed points and masking-tape points are cleared by the deletes below, each keyed by the same
     * id.
     */
    @Query("DELETE FROM my_idea_visualization WHERE id = :id")
    void deleteVisualization(long id);

    @Query("DELETE FROM my_idea_visualization_image WHERE myIdeaVisualizationId = :id")
    void deleteVisualizationImages(long id);

    @Query("DELETE FROM my_idea_visualization_original_image WHERE myIdeaVisualizationId = :id")
    void deleteVisualizationOriginalImages(long id);

    @Query("DELETE FROM my_idea_visualization_version WHERE myIdeaVisualizationId = :id")
    void deleteVisualizationVersions(long id);

    @Query("DELETE FROM my_idea_visualization_wall_type WHERE myIdeaVisualizationId = :id")
    void deleteVisualizationWallTypes(long id);

    @Query("DELETE FROM my_idea_visualization_colour WHERE myIdeaVisualizationId = :id")
    void deleteVisualizationColours(long id);

    @Query("DELETE FROM my_idea_visualization_seed_point WHERE myIdeaVisualizationId = :id")
    void deleteSeedPoints(long id);

    @Query("DELETE FROM my_idea_visualization_masking_tape WHERE myIdeaVisualizationId = :id")
    void deleteMaskingTapeEndPoints(long id);

    @Insert
    long insertVisualizationImage(MyIdeaVisualizationImage image);

    /**
     * A visualization is read as having at most one image. Without ORDER BY, LIMIT 1 gives no
     * defined choice when several rows exist.
     */
    @Query("SELECT * FROM my_idea_visualization_image WHERE myIdeaVisualizationId = :id LIMIT 1")
    MyIdeaVisualizationImage getVisualizationImage(long id);

    @Insert
    long insertVisualizationOriginalImage(MyIdeaVisualizationOriginalImage image);

    @Query("SELECT * FROM my_idea_visualization_original_image WHERE myIdeaVisualizationId = :id LIMIT 1")
    MyIdeaVisualizationOriginalImage getVisualizationOriginalImage(long id);

    @Insert
    long insertVisualizationVersion(MyIdeaVisualizationVersion version);

    @Query("SELECT * FROM my_idea_visualization_version WHERE myIdeaVisualizationId = :id LIMIT 1")
    MyIdeaVisualizationVersion getVisualizationVersion(long id);

    @Insert
    long insertVisualizationWallType(MyIdeaVisualizationWallType wallType);

    @Query("SELECT * FROM my_idea_visualization_wall_type WHERE myIdeaVisualizationId = :id LIMIT 1")
    MyIdeaVisualizationWallType getVisualizationWallType(long id);

    /**
     * REPLACE deletes any row that clashes on the primary key or a unique index, then inserts this
     * one, so saving a colour again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertVisualizationColour(MyIdeaVisualizationColour colour);

    @Query("SELECT * FROM my_idea_visualization_colour WHERE myIdeaVisualizationId = :id")
    List<MyIdeaVisualizationColour> getVisualizationColours(long id);

    @Insert
    long insertSeedPoint(MyIdeaVisualizationSeedPoint point);

    @Query("SELECT * FROM my_idea_visualization_seed_point WHERE myIdeaVisualizationId = :id")
    List<MyIdeaVisualizationSeedPoint> getSeedPoints(long id);

    @Insert
    long insertMaskingTapeEndPoint(MyIdeaVisualizationMaskingTapeEndPoint point);

    @Query("SELECT * FROM my_idea_visualization_masking_tape WHERE myIdeaVisualizationId = :id")
    List<MyIdeaVisualizationMaskingTapeEndPoint> getMaskingTapeEndPoints(long id);

    /**
     * REPLACE makes saving an existing user overwrite the stored row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUser(User user);

    @Query("SELECT * FROM user ORDER BY timeStamp DESC")
    List<User> getUsers();

    /**
     * Deletes only the user row; ideas that carry this userId keep it.
     */
    @Query("DELETE FROM user WHERE userId = :userId")
    void deleteUser(String userId);
}
