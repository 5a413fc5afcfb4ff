package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.dao.MyIdeaDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.views.AddNoteSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

import org.junit.Test;

import java.util.Collections;

/** Jobs 31-32: My Ideas (signed out, no cloud sync) and the work inside an idea. */
public class IdeasJobsTest extends JobBase {
    /** My Ideas tab, then the new-idea sheet (empty screen's button or the list's add tile) with the name typed and sent. */
    private NewProjectBottomSheet createIdea(String name) {
        start(false);
        config("loginEnabled", false);
        tab(3);
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        if (ideas.binding.emptyStateView.getVisibility() == View.VISIBLE) click(ideas.binding.emptyStateView.findViewById(R.id.ll_add_project));
        else clickRow(ideas.binding.ideasRecyclerView, 0);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, name);
        click(sheet.binding.actionButton);
        return sheet;
    }

    @Test
    public void job31_createAnIdeaFromMyIdeas() {
        createIdea("Kitchen");
        shown(IdeaDetailFragment.class);
        assertEquals(Collections.singletonList("Kitchen"), ideaNames());
    }

    @Test
    public void aSecondIdeaWithTheSameNameIsRefused() {
        MyIdeaName kitchen = new MyIdeaName();
        kitchen.setIdeaName("Kitchen");
        NorsazoDatabase.getInstance(app).myIdeaDao().insertIdeaName(kitchen);
        NewProjectBottomSheet sheet = createIdea("kitchen");
        assertEquals("This name is already in use.", text(sheet.binding.errorText));
        assertTrue(sheet.isAdded());
        assertEquals(Collections.singletonList("Kitchen"), ideaNames());
    }

    @Test
    public void job32_addANoteInsideAnIdea() {
        createIdea("Loft");
        click(shown(IdeaDetailFragment.class).binding.secondRow);
        AddNoteSheet note = shown(AddNoteSheet.class);
        type(note.binding.noteNameInput, "Buy rollers");
        click(note.binding.addButton);
        MyIdeaDao dao = NorsazoDatabase.getInstance(app).myIdeaDao();
        assertEquals("Buy rollers", dao.getNotes(dao.getIdeaNameByName("Loft").getIdeaId()).get(0).getNoteName());
    }
}
