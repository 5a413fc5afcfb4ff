/*
 * Describes a tool of the home tools row by feature id, localised name and description; all three
 * are set together by the constructor and can be changed by the setters.
 */
package com.norsazo.model;

/** A tool of the home tools row. */
public class ToolsSequence {
    /**
     * An int id with no meaning fixed here; callers map it to a tool.
     */
    public int featureId;
    public String localeName;
    public String description;

    public int getFeatureId() { return featureId; }
    public void setFeatureId(int featureId) { this.featureId = featureId; }
    public String getLocaleName() { return localeName; }
    public void setLocaleName(String localeName) { this.localeName = localeName; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public ToolsSequence(int featureId, String localeName, String description) {
        this.featureId = featureId;
        this.localeName = localeName;
        this.description = description;
    }
}
