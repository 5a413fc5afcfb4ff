/*
 * A plain ViewModel that receives its repositories and preferences wrapper through the constructor
 * instead of the Application. Its one query turns the JSON array stored under the toolsSequence
 * preference into ToolsSequence objects.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import androidx.lifecycle.ViewModel;

import com.norsazo.model.ToolsSequence;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.NewsArticleRepository;
import com.norsazo.persistance.repository.TrendsCollectionRepository;
import com.norsazo.utils.SwitchUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ToolsSequenceStore extends ViewModel {
    public final TrendsCollectionRepository trendsCollectionRepository;
    public final NewsArticleRepository newsArticleRepository;
    public final SwitchUtils preferences;
    public final MyIdeaNameRepository myIdeaNameRepository;

    public ToolsSequenceStore(
            TrendsCollectionRepository trendsCollectionRepository,
            NewsArticleRepository newsArticleRepository,
            SwitchUtils preferences,
            MyIdeaNameRepository myIdeaNameRepository
    ) {
        this.trendsCollectionRepository = trendsCollectionRepository;
        this.newsArticleRepository = newsArticleRepository;
        this.preferences = preferences;
        this.myIdeaNameRepository = myIdeaNameRepository;
    }

    /**
     * Builds one entry per array element, in order, from featureId, localeName and description. A
     * missing preference or any bad element throws, and the catch returns the entries read so far:
     * e.g. [{featureId:1,...},{featureId:"x",...}] yields just the first entry, and a null
     * preference yields an empty list.
     */
    public ArrayList getToolsSequence() {
        String toolsSequence = this.preferences.preferences.getString("toolsSequence", null);
        ArrayList<ToolsSequence> toolsSequenceList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(toolsSequence);
            for(int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int featureId = jsonObject.getInt("featureId");
                // get().toString() accepts any JSON type, so a numeric name becomes its text and
                // JSON null becomes "null"; a missing key still throws.
                String localeName = jsonObject.get("localeName").toString();
                String description = jsonObject.get("description").toString();
                toolsSequenceList.add(new ToolsSequence(featureId, localeName, description));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toolsSequenceList;
    }
}
