package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.dao.MyIdeaDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.persistance.repository.MyIdeaColorsRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.views.AddNoteSheet;
import com.norsazo.views.MyIdeaBottomSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 12, 31-32: My Ideas and the work inside an idea. */
public class IdeasJobsTest extends TbJob {
    /** Main-thread work is posted to the main looper as on a device (a screen's view state is restored before its list arrives). */
    @org.junit.Before
    public void mainThreadPosted() {
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
    }

    NewProjectBottomSheet saveToNewIdea(ColorDetailFragment detail, String name) {
        click(detail.binding.addToProjectButton);
        click(shown(MyIdeaBottomSheet.class).binding.createNewIdea);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, name);
        click(sheet.binding.actionButton);
        return sheet;
    }

    @Test
    public void job12_colourAndProductSavedToAnIdea() {
        ColorDetailFragment detail = colourFromWall();
        config("loginEnabled", false);
        saveToNewIdea(detail, "Lounge");
        MyIdeaName idea = MyIdeaNameRepository.getInstance(app).getMaybeIdeaByName("Lounge").blockingGet();
        assertNotNull("colour stored in the idea", MyIdeaColorsRepository.getInstance(app).checkColorAvailability(idea.getIdeaId(), detail.color.getUid(), detail.color.getCollectionId()).blockingGet());
        ProductDetailsFragment product = productFromColour("Interior Matt");
        click(product.imageNameBinding.saveButton);
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        assertEquals("Interior Matt", MyIdeaNameRepository.getInstance(app).getAllIdeaProductsByIdeaId(idea.getIdeaId()).blockingFirst().get(0).getProductName());
    }

    /** My Ideas tab, then the new-idea sheet (empty screen's button or the list's add tile) with the name typed and sent. */
    private NewProjectBottomSheet createIdea(String name) {
        start(false);
        config("loginEnabled", false);
        tab(3);
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        if (ideas.binding.emptyStateView.getVisibility() == View.VISIBLE) click(ideas.binding.emptyStateView.findViewById(R.id.ll_add_project));
        else row(ideas.binding.ideasRecyclerView, 0);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, name);
        click(sheet.binding.actionButton);
        return sheet;
    }

    List<String> ideaNames() {
        List<String> names = new ArrayList<>();
        for (MyIdeaName idea : NorsazoDatabase.getInstance(app).myIdeaDao().getAllIdeaNames()) names.add(idea.getIdeaName());
        Collections.sort(names);
        return names;
    }

    /** The My Ideas tile that shows the name. */
    android.view.ViewGroup tile(String name) {
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        ideas.binding.ideasRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        ideas.binding.ideasRecyclerView.layout(0, 0, 720, 1280);
        return (android.view.ViewGroup) find(ideas.binding.ideasRecyclerView, name).getParent();
    }

    @Test
    public void job31_createRenameAndDeleteIdeas() {
        createIdea("Kitchen");
        shown(IdeaDetailFragment.class);
        activity.onBackPressed();
        idle();
        row(shown(MyIdeasFragment.class).binding.ideasRecyclerView, 0);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, "Loft");
        click(sheet.binding.actionButton);
        activity.onBackPressed();
        idle();
        assertEquals(java.util.Arrays.asList("Kitchen", "Loft"), ideaNames());
        click(tile("Loft").getChildAt(2));
        NewProjectBottomSheet rename = shown(NewProjectBottomSheet.class);
        assertEquals("Loft", rename.binding.nameEditText.getText().toString());
        type(rename.binding.nameEditText, "Attic");
        click(rename.binding.actionButton);
        assertEquals(java.util.Arrays.asList("Attic", "Kitchen"), ideaNames());
        tile("Kitchen").performLongClick();
        idle();
        click(shown(com.norsazo.views.ConfirmationSheet.class).binding.positiveButton);
        assertEquals(Collections.singletonList("Attic"), ideaNames());
        assertNotNull(tile("Attic"));
        assertEquals(null, find(shown(MyIdeasFragment.class).binding.ideasRecyclerView, "Kitchen"));
    }

    /** The names of the signed-in user's spaces on the back end. */
    List<String> spaces() throws Exception {
        List<String> names = new ArrayList<>();
        com.google.gson.JsonElement r = call("GET", "/spaces", null, "refresh-token", com.norsazo.utils.AuthRepository.getInstance(app).getRefreshToken());
        if (r.getAsJsonObject().has("spaces")) for (com.google.gson.JsonElement e : r.getAsJsonObject().getAsJsonArray("spaces")) names.add(e.getAsJsonObject().get("name").getAsString());
        Collections.sort(names);
        return names;
    }

    @Test
    public void job31_signedInIdeasSyncThroughTheBackEnd() throws Exception {
        String email = "ann" + System.nanoTime() + "@example.com";
        call("POST", "/accounts", "{\"email\":\"" + email + "\",\"password\":\"Secret#123\",\"details\":{\"firstNames\":\"Ann\"}}");
        start(false);
        config("loginEnabled", true);
        menu(R.id.action_home_account);
        com.norsazo.views.fragments.login.LoginFragment login = shown(com.norsazo.views.fragments.login.LoginFragment.class);
        type(login.binding.emailField, email);
        type(login.binding.passwordField, "Secret#123");
        click(login.binding.signInButton);
        tab(3);
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        click(ideas.binding.emptyStateView.findViewById(R.id.ll_add_project));
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, "Kitchen");
        click(sheet.binding.actionButton);
        assertEquals(Collections.singletonList("Kitchen"), spaces());
        assertEquals(Collections.singletonList("Kitchen"), ideaNames());
        activity.onBackPressed();
        idle();
        click(tile("Kitchen").getChildAt(2));
        NewProjectBottomSheet rename = shown(NewProjectBottomSheet.class);
        type(rename.binding.nameEditText, "Attic");
        click(rename.binding.actionButton);
        assertEquals(Collections.singletonList("Attic"), spaces());
        assertEquals(Collections.singletonList("Attic"), ideaNames());
        activity.onBackPressed();
        idle();
        tile("Attic").performLongClick();
        idle();
        click(shown(com.norsazo.views.ConfirmationSheet.class).binding.positiveButton);
        assertEquals(Collections.emptyList(), spaces());
        assertEquals(Collections.emptyList(), ideaNames());
    }

    @Test
    public void aSecondIdeaWithTheSameNameIsRefused() {
        MyIdeaName kitchen = new MyIdeaName();
        kitchen.setIdeaName("Kitchen");
        NorsazoDatabase.getInstance(app).myIdeaDao().insertIdeaName(kitchen);
        NewProjectBottomSheet sheet = createIdea("kitchen");
        assertEquals("This name is already in use.", sheet.binding.errorText.getText().toString());
        assertTrue(sheet.isAdded());
        assertEquals(Collections.singletonList("Kitchen"), ideaNames());
    }

    @Test
    public void job32_noteAPhotoAColourAndAProductInsideAnIdea() throws Exception {
        createIdea("Loft");
        IdeaDetailFragment loft = shown(IdeaDetailFragment.class);
        click(loft.binding.secondRow);
        AddNoteSheet note = shown(AddNoteSheet.class);
        type(note.binding.noteNameInput, "Buy rollers");
        click(note.binding.addButton);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri photo = android.net.Uri.parse("content://gallery/wall.png");
        org.robolectric.Shadows.shadowOf(app.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        click(loft.binding.thirdRow);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(photo));
        idle();
        click(colourFromWall().binding.addToProjectButton);
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        click(productFromColour("Interior Matt").imageNameBinding.saveButton);
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        tab(3);
        click(tile("Loft"));
        IdeaDetailFragment opened = shown(IdeaDetailFragment.class);
        idle();
        MyIdeaDao dao = NorsazoDatabase.getInstance(app).myIdeaDao();
        int id = dao.getIdeaNameByName("Loft").getIdeaId();
        assertEquals("Buy rollers", dao.getNotes(id).get(0).getNoteName());
        assertTrue(dao.getPhotos(id).get(0).getPhotoPath().endsWith("wall.png"));
        assertEquals("Added colours (1)", opened.binding.addedItemsLabel.getText().toString());
        assertEquals("Added products (1)", opened.binding.productsCountText.getText().toString());
        click(opened.getView().findViewById(R.id.txtProductViewAll));
        click(find(shown(com.norsazo.views.fragments.AllProductsFragment.class).getView(), "Interior Matt"));
        row(shown(com.norsazo.views.MoreOptionsBottomSheet.class).binding.optionsRecyclerView, 1);
        click(shown(com.norsazo.views.ConfirmationSheet.class).binding.positiveButton);
        assertTrue(MyIdeaNameRepository.getInstance(app).getAllIdeaProductsByIdeaId(id).blockingFirst().isEmpty());
    }
}
