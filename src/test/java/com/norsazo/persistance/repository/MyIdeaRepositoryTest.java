/*
 * Each test makes ideas through the MyIdeaNameRepository singleton of the test application and
 * reads results back with blockingFirst or blockingGet, so every assertion waits for the stored
 * state. The colour and product labels asserted here are never set by the tests; they come from
 * the data DataTest loads before each test.
 */
package com.norsazo.persistance.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;

import org.junit.Test;

/** My Ideas kept in the local database (jobs 31 and 12). */
public class MyIdeaRepositoryTest extends DataTest {
    private MyIdeaNameRepository ideas() {
        return MyIdeaNameRepository.getInstance(app);
    }

    private MyIdeaName create(String name) {
        MyIdeaName idea = new MyIdeaName();
        idea.ideaName = name;
        // blockingFirst waits for the first emission, the inserted idea with its ideaId, which the
        // other tests use as the key for colours and products.
        return ideas().insertIdeaName(idea).blockingFirst();
    }

    @Test
    public void createdIdeaIsListed() {
        MyIdeaName idea = create("Living room");
        assertTrue(idea.ideaId > 0);
        // get(0) relies on the new idea coming first in the list.
        assertEquals("Living room", ideas().getListOfMyIdeas(null).blockingFirst().get(0).getMyIdeaName().ideaName);
    }

    @Test
    public void existingNameIsFoundInAnyCase() {
        create("Living room");
        // The count is 1 for "LIVING ROOM" against the stored "Living room", so matching ignores
        // case; a name never stored gives 0.
        assertEquals(1, (int) ideas().isIdeaExists("LIVING ROOM", null).blockingFirst());
        assertEquals(0, (int) ideas().isIdeaExists("Kitchen", null).blockingFirst());
    }

    @Test
    public void rename() {
        MyIdeaName idea = create("Living room");
        idea.ideaName = "Lounge";
        // updateIdea must answer 1 for the one renamed idea; getIdeaDetailsById takes the id as a
        // String, hence String.valueOf.
        assertEquals(1, ideas().updateIdea(idea));
        assertEquals("Lounge", ideas().getIdeaDetailsById(String.valueOf(idea.ideaId)).blockingFirst().getMyIdeaName().ideaName);
    }

    @Test
    public void deleteRemovesIdeaAndContents() {
        MyIdeaName idea = create("Living room");
        // A colour is saved first so the checks below can show that the delete takes the idea's
        // colours with it.
        ideas().saveColour(idea.ideaId, "C003", "classic", null);
        // call() runs the task on the test thread, so the removal is finished before the
        // assertions.
        new RepositoryTask(3, new AndroidViewModel(app), idea).call();
        assertTrue(ideas().getAllIdeas().blockingFirst().isEmpty());
        assertNull(MyIdeaColorsRepository.getInstance(app).checkColorAvailability(idea.ideaId, "C003", "classic").blockingGet());
    }

    @Test
    public void addColourOnce() {
        int id = create("Living room").ideaId;
        ideas().saveColour(id, "C003", "classic", null);
        // The second identical save must not add an entry: the size below stays 1.
        ideas().saveColour(id, "C003", "classic", null);
        MyIdeaColourDetails colour = ideas().getAddedColorsForIdea(id).blockingFirst().get(0);
        assertEquals(1, ideas().getAddedColorsForIdea(id).blockingFirst().size());
        assertEquals("Terracotta", colour.colourPrimaryLabel);
        assertNotNull(MyIdeaColorsRepository.getInstance(app).checkColorAvailability(id, "C003", "classic").blockingGet());
    }

    @Test
    public void addProductInAColour() {
        int id = create("Living room").ideaId;
        // The duplicate check is false before the save and true after it, for the same idea,
        // product, colour and "classic" argument.
        assertFalse(ideas().checkDuplicateProductInIdea(id, "P100", null, "C001", "classic").blockingFirst());
        ideas().saveProductToIdea(id, "P100", null, "C001", "classic").blockingFirst();
        assertTrue(ideas().checkDuplicateProductInIdea(id, "P100", null, "C001", "classic").blockingFirst());
        MyIdeaProductDetails product = ideas().getAllIdeaProductsByIdeaId(id).blockingFirst().get(0);
        // These names are looked up from the loaded data for P100 and C001.
        assertEquals("Interior Matt", product.productName);
        assertEquals("Pebble White", product.colourPrimaryLabel);
    }
}
