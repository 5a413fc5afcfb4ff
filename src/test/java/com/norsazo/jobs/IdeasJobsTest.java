/*
 * Drives saving colours and products to ideas, the My Ideas list and the work inside one idea, and
 * checks every result on both sides of the app. Local state is read from NorsazoDatabase's DAO and
 * repositories, with blockingGet or blockingFirst to wait for Rx results. Back-end state is read
 * from /spaces with the signed-in user's refresh token. createIdea() covers the signed-out path,
 * and signedInWithAnIdea() creates an account, signs in and makes the first idea. tile() lays the
 * ideas list out before looking for a tile, and ideaNames() and spaces() sort their names so
 * comparisons ignore the storage order.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.dao.MyIdeaDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.persistance.repository.MyIdeaColorsRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.utils.AuthRepository;
import com.norsazo.views.AddNoteSheet;
import com.norsazo.views.ConfirmationSheet;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.MyIdeaBottomSheet;
import com.norsazo.views.MyPhotoActionSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.AllProductsFragment;
import com.norsazo.views.fragments.HomeContentFragment;
import com.norsazo.views.fragments.IdeaListArgs;
import com.norsazo.views.fragments.PhotoListArgs;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;


import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 12, 31-32: save to an idea, My Ideas (signed out: local; signed in: synced through the back end) and the work inside an idea. */
public class IdeasJobsTest extends TbJob {
    @Test
    public void job12_colourAndProductSavedToAnIdea() {
        ColorDetailFragment detail = colourFromWall();
        // Sign-in is switched off just before each save, so both saves take the signed-out path,
        // and the checks below read from local storage.
        config("loginEnabled", false);
        click(detail.binding.addToProjectButton);
        click(shown(MyIdeaBottomSheet.class).binding.createNewIdea);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, "Lounge");
        click(sheet.binding.actionButton);
        // getMaybeIdeaByName gives an empty Maybe when no idea has the name, so blockingGet
        // returns null and the next line fails.
        MyIdeaName idea = MyIdeaNameRepository.getInstance(app).getMaybeIdeaByName("Lounge").blockingGet();
        // The colour is found by idea id, colour uid and collection id together.
        assertNotNull("colour stored in the idea", MyIdeaColorsRepository.getInstance(app).checkColorAvailability(idea.getIdeaId(), detail.color.getUid(), detail.color.getCollectionId()).blockingGet());
        ProductDetailsFragment product = productFromColour("Interior Matt");
        config("loginEnabled", false);
        click(product.imageNameBinding.saveButton);
        // Picking row 0 saves to the first idea in the sheet, which is "Lounge", the only idea.
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        // blockingFirst takes the first list the product stream emits for the idea.
        assertEquals("Interior Matt", MyIdeaNameRepository.getInstance(app).getAllIdeaProductsByIdeaId(idea.getIdeaId()).blockingFirst().get(0).getProductName());
    }

    /** My Ideas tab, then the new-idea sheet (empty screen's button or the list's add tile) with the name typed and sent. */
    private NewProjectBottomSheet createIdea(String name) {
        start(false);
        config("loginEnabled", false);
        tab(3);
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        // A new install shows the empty screen with its own add button. Once ideas exist, row 0 of
        // the list is the add tile, so either path opens the same sheet.
        if (ideas.binding.emptyStateView.getVisibility() == View.VISIBLE) click(ideas.binding.emptyStateView.findViewById(R.id.ll_add_project));
        else row(ideas.binding.ideasRecyclerView, 0);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, name);
        click(sheet.binding.actionButton);
        return sheet;
    }

    List<String> ideaNames() {
        List<String> names = new ArrayList<>();
        // Names are read straight from the DAO and sorted, so renaming "Loft" to "Attic" beside
        // "Kitchen" gives ["Attic", "Kitchen"].
        for (MyIdeaName idea : NorsazoDatabase.getInstance(app).myIdeaDao().getAllIdeaNames()) names.add(idea.getIdeaName());
        Collections.sort(names);
        return names;
    }

    /** The My Ideas tile that shows the name. */
    ViewGroup tile(String name) {
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        // Measures 720 wide with at most 1280 high and lays the list out, so tiles are bound as
        // children. The tile is the parent of the view showing the name, and child 2 of a tile
        // opens its rename sheet.
        ideas.binding.ideasRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        ideas.binding.ideasRecyclerView.layout(0, 0, 720, 1280);
        return (ViewGroup) find(ideas.binding.ideasRecyclerView, name).getParent();
    }

    @Test
    public void job31_createRenameAndDeleteIdeas() {
        createIdea("Kitchen");
        shown(IdeaDetailFragment.class);
        // Creating an idea opens its detail, so back returns to the list before row 0 is used
        // again.
        activity.onBackPressed();
        idle();
        row(shown(MyIdeasFragment.class).binding.ideasRecyclerView, 0);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, "Loft");
        click(sheet.binding.actionButton);
        activity.onBackPressed();
        idle();
        assertEquals(Arrays.asList("Kitchen", "Loft"), ideaNames());
        click(tile("Loft").getChildAt(2));
        NewProjectBottomSheet rename = shown(NewProjectBottomSheet.class);
        assertEquals("Loft", rename.binding.nameEditText.getText().toString());
        type(rename.binding.nameEditText, "Attic");
        click(rename.binding.actionButton);
        assertEquals(Arrays.asList("Attic", "Kitchen"), ideaNames());
        // A long press opens the delete confirmation, and only its positive button removes the
        // idea.
        tile("Kitchen").performLongClick();
        idle();
        click(shown(ConfirmationSheet.class).binding.positiveButton);
        assertEquals(Collections.singletonList("Attic"), ideaNames());
        assertNotNull(tile("Attic"));
        assertEquals(null, find(shown(MyIdeasFragment.class).binding.ideasRecyclerView, "Kitchen"));
    }

    /** The signed-in user's spaces on the back end (none: the back end answers 404 without "spaces"). */
    JsonArray spaceList() throws Exception {
        // The back end answers 404 with no "spaces" key when the user has none, so that case gives
        // an empty array instead of an error.
        JsonObject r = call("GET", "/spaces", null, "refresh-token", AuthRepository.getInstance(app).getRefreshToken()).getAsJsonObject();
        return r.has("spaces") ? r.getAsJsonArray("spaces") : new JsonArray();
    }

    /** Their names. */
    List<String> spaces() throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement e : spaceList()) names.add(e.getAsJsonObject().get("name").getAsString());
        Collections.sort(names);
        return names;
    }

    /** A new account signed in from the toolbar's account button, then the first idea made from My Ideas' empty screen. */
    IdeaDetailFragment signedInWithAnIdea(String name) throws Exception {
        // nanoTime makes the email unique. The account is made on the back end directly, and only
        // the sign-in goes through the UI.
        String email = "ann" + System.nanoTime() + "@example.com";
        call("POST", "/accounts", "{\"email\":\"" + email + "\",\"password\":\"Secret#123\",\"details\":{\"firstNames\":\"Ann\"}}");
        start(false);
        // Sign-in is switched on after start so the toolbar account button opens the sign-in
        // screen.
        config("loginEnabled", true);
        menu(R.id.action_home_account);
        LoginFragment login = shown(LoginFragment.class);
        type(login.binding.emailField, email);
        type(login.binding.passwordField, "Secret#123");
        click(login.binding.signInButton);
        tab(3);
        MyIdeasFragment ideas = shown(MyIdeasFragment.class);
        // A new account has no ideas, so the empty screen's add button is there.
        click(ideas.binding.emptyStateView.findViewById(R.id.ll_add_project));
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, name);
        click(sheet.binding.actionButton);
        return shown(IdeaDetailFragment.class);
    }

    @Test
    public void job31_signedInIdeasAndTheirColoursSyncThroughTheBackEnd() throws Exception {
        signedInWithAnIdea("Kitchen");
        assertEquals(Collections.singletonList("Kitchen"), spaces());
        assertEquals(Collections.singletonList("Kitchen"), ideaNames());
        ColorDetailFragment colour = colourFromWall();
        click(colour.binding.addToProjectButton);
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        // The colour's uid must be the ref of the first asset of the first space.
        assertEquals(colour.color.getUid(), spaceList().get(0).getAsJsonObject().getAsJsonArray("assets").get(0).getAsJsonObject().get("ref").getAsString());
        // A space is added on the back end behind the app's back, and tab(3) then reloads My
        // Ideas, which must list it.
        call("POST", "/spaces", "{\"spaces\":[{\"name\":\"Garage\"}]}", "refresh-token", AuthRepository.getInstance(app).getRefreshToken()); // made on another device
        tab(3);
        assertNotNull("a space made on the back end is listed", tile("Garage"));
        click(tile("Kitchen").getChildAt(2));
        NewProjectBottomSheet rename = shown(NewProjectBottomSheet.class);
        type(rename.binding.nameEditText, "Attic");
        click(rename.binding.actionButton);
        // A rename must change the name on both sides, with "Garage" left untouched.
        assertEquals(Arrays.asList("Attic", "Garage"), spaces());
        assertEquals(Arrays.asList("Attic", "Garage"), ideaNames());
        // The rename leaves the idea's detail open, so back returns to the list before the long
        // press.
        activity.onBackPressed();
        idle();
        tile("Attic").performLongClick();
        idle();
        click(shown(ConfirmationSheet.class).binding.positiveButton);
        assertEquals(Collections.singletonList("Garage"), spaces());
        assertEquals(Collections.singletonList("Garage"), ideaNames());
    }

    @Test
    public void signedInUsersHomeTileAndOfflineDeleteStayWithTheirIdeas() throws Exception {
        signedInWithAnIdea("Den");
        tab(0);
        RecyclerView feed = shown(HomeContentFragment.class).binding.recyclerView;
        // The feed is laid out very tall so the row at adapter position 2, the project row, is
        // bound and its create tile can be clicked.
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 20000);
        click(feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_create_project));
        shown(NewProjectBottomSheet.class).dismiss(); // not the sign-in screen
        tab(3);
        activity.onBackPressed(); // from the idea to the list
        idle();
        tile("Den").performLongClick();
        idle();
        ConfirmationSheet delete = shown(ConfirmationSheet.class);
        // With no active network, the delete must not remove the idea locally either, so "Den"
        // stays in the database.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // the connection drops
        click(delete.binding.positiveButton);
        assertEquals(Collections.singletonList("Den"), ideaNames());
    }

    @Test
    public void aSecondIdeaWithTheSameNameIsRefused() {
        MyIdeaName kitchen = new MyIdeaName();
        kitchen.setIdeaName("Kitchen");
        // The idea is written straight to the DAO, so the clash check has to find it in the
        // database, not on screen.
        NorsazoDatabase.getInstance(app).myIdeaDao().insertIdeaName(kitchen);
        NewProjectBottomSheet sheet = createIdea("kitchen");
        // "kitchen" clashes with "Kitchen", so the name check ignores case. The sheet stays open
        // with the error and nothing new is stored.
        assertEquals("This name is already in use.", sheet.binding.errorText.getText().toString());
        assertTrue(sheet.isAdded());
        assertEquals(Collections.singletonList("Kitchen"), ideaNames());
    }

    /** The assets of the signed-in user's first space on the back end: their type and ref. */
    List<String> assets() throws Exception {
        List<String> refs = new ArrayList<>();
        // Each asset becomes "type ref" in the back end's order, for example "color <uid>"
        // followed by "product P100".
        for (JsonElement a : spaceList().get(0).getAsJsonObject().getAsJsonArray("assets")) refs.add(a.getAsJsonObject().get("type").getAsString() + " " + a.getAsJsonObject().get("ref").getAsString());
        return refs;
    }

    @Test
    public void job32_noteAPhotoAColourAndAProductInsideAnIdea() throws Exception {
        IdeaDetailFragment loft = signedInWithAnIdea("Loft");
        // secondRow opens the add-note sheet.
        click(loft.binding.secondRow); // Add note
        AddNoteSheet note = shown(AddNoteSheet.class);
        type(note.binding.noteNameInput, "Buy rollers");
        click(note.binding.addButton);
        assertNotNull("the note shows", find(loft.binding.notesList, "Buy rollers"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is registered under a content Uri on the shadow content resolver, so the
        // app can open the picked photo.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://gallery/wall.png");
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        click(loft.binding.thirdRow); // Add photo
        // thirdRow starts a pick for result, and the result is sent back with the registered Uri,
        // as a gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        assertEquals("the photo shows", 1, loft.binding.itemsList.getAdapter().getItemCount());
        assertEquals(View.GONE, loft.binding.listLayout.getVisibility()); // no "No visualization added"
        ColorDetailFragment colour = colourFromWall();
        click(colour.binding.addToProjectButton);
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        ProductDetailsFragment product = productFromColour("Interior Matt");
        click(product.imageNameBinding.saveButton);
        row(shown(MyIdeaBottomSheet.class).recyclerView, 0);
        // The colour is saved before the product, so its asset comes first.
        assertEquals("both reach the space", Arrays.asList("color " + colour.color.getUid(), "product P100"), assets());
        tab(3);
        click(tile("Loft"));
        IdeaDetailFragment opened = shown(IdeaDetailFragment.class);
        // Opening the idea from its tile must show one colour and one product.
        assertEquals("Added colours (1)", opened.binding.addedItemsLabel.getText().toString());
        assertEquals("Added products (1)", opened.binding.productsCountText.getText().toString());
        assertNotNull(find(opened.binding.productsRecyclerView, "Interior Matt"));
        assertNull(find(opened.binding.productsRecyclerView, "Product not available"));
        click(opened.getView().findViewById(R.id.txtProductViewAll));
        click(shown(AllProductsFragment.class).getView().findViewById(R.id.rl_view_all_product)); // a tile opens its product
        // The product tile must open the detail for product key "P100".
        assertEquals("P100", shown(ProductDetailsFragment.class).productKey);
        activity.onBackPressed();
        idle();
        click(shown(AllProductsFragment.class).getView().findViewById(R.id.product_view_all_options_iv)); // its options: share, delete
        // Row 1 of the options sheet is Delete, which needs confirming.
        row(shown(MoreOptionsBottomSheet.class).binding.optionsRecyclerView, 1); // Delete
        click(shown(ConfirmationSheet.class).binding.positiveButton);
        assertEquals("the product leaves the space", Collections.singletonList("color " + colour.color.getUid()), assets());
        MyIdeaDao dao = NorsazoDatabase.getInstance(app).myIdeaDao();
        // The idea's local id is read by name so that its products and photos can be checked in
        // the DAO.
        int id = dao.getIdeaNameByName("Loft").getIdeaId();
        assertTrue(dao.getIdeaProducts(id).isEmpty());
        // dateText is the My photos "View all" entry. Row 0 opens the photo list, and child 1 of
        // that screen's root opens the photo's action sheet.
        click(opened.binding.dateText); // My photos: View all
        row(shown(IdeaListArgs.class).binding.list, 0);
        click(((ViewGroup) shown(PhotoListArgs.class).getView()).getChildAt(1));
        click(shown(MyPhotoActionSheet.class).binding.deleteButton);
        click(shown(ConfirmationSheet.class).binding.positiveButton);
        // Deleting the only photo must leave the idea with no photos in the database.
        assertTrue("photo deleted", dao.getPhotos(id).isEmpty());
    }
}
