/*
 * Room uses these paired static converters to store the list and nested-object fields of the
 * market entities as JSON text columns, and to rebuild them when rows are read. Each "from" method
 * writes JSON with one shared Gson instance. Its "to" partner parses the text back with the
 * matching type. The two halves of a pair must stay symmetric, or stored rows will no longer read
 * back.
 */
package com.norsazo.persistance.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsazo.entity.brands.Document;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Family;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.entity.sku.GhsHazardIcons;

import java.lang.reflect.Type;
import java.util.List;

/** Stores the nested values of the market data as JSON text. */
public final class Converters {
    /**
     * Gson instances are thread-safe, so one instance serves every conversion.
     */
    private static final Gson GSON = new Gson();
    /**
     * A TypeToken keeps the element type that erasure strips from List<...>. Without these tokens,
     * list elements would come back as Gson's generic maps instead of TrendsSubCollection,
     * GhsHazardIcons or Document.
     */
    private static final Type STRINGS = new TypeToken<List<String>>() { }.getType();
    private static final Type SUB_COLLECTIONS = new TypeToken<List<TrendsSubCollection>>() { }.getType();
    private static final Type ICONS = new TypeToken<List<GhsHazardIcons>>() { }.getType();
    private static final Type DOCUMENTS = new TypeToken<List<Document>>() { }.getType();

    @TypeConverter
    public static String fromStrings(List<String> value) { return GSON.toJson(value); }

    @TypeConverter
    public static List<String> toStrings(String value) { return GSON.fromJson(value, STRINGS); }

    @TypeConverter
    public static String fromSubCollections(List<TrendsSubCollection> value) { return GSON.toJson(value); }

    @TypeConverter
    public static List<TrendsSubCollection> toSubCollections(String value) { return GSON.fromJson(value, SUB_COLLECTIONS); }

    @TypeConverter
    public static String fromIcons(List<GhsHazardIcons> value) { return GSON.toJson(value); }

    @TypeConverter
    public static List<GhsHazardIcons> toIcons(String value) { return GSON.fromJson(value, ICONS); }

    @TypeConverter
    public static String fromDocuments(List<Document> value) { return GSON.toJson(value); }

    @TypeConverter
    public static List<Document> toDocuments(String value) { return GSON.fromJson(value, DOCUMENTS); }

    @TypeConverter
    public static String fromLayout(Collection.Layout value) { return GSON.toJson(value); }

    /**
     * Single nested objects need no TypeToken because their class is not generic.
     */
    @TypeConverter
    public static Collection.Layout toLayout(String value) { return GSON.fromJson(value, Collection.Layout.class); }

    @TypeConverter
    public static String fromAttributes(Products.Attributes value) { return GSON.toJson(value); }

    @TypeConverter
    public static Products.Attributes toAttributes(String value) { return GSON.fromJson(value, Products.Attributes.class); }

    @TypeConverter
    public static String fromChip(Family.Chip value) { return GSON.toJson(value); }

    @TypeConverter
    public static Family.Chip toChip(String value) { return GSON.fromJson(value, Family.Chip.class); }
}
