/*
 * A vertical LinearLayout building eight labelled text inputs in code, each added to itself in
 * order: first name, last name, street, flat, city, postcode, phone, e-mail. The e-mail row is
 * always built, so its fields are never null, even when hidden. The autocomplete names are aliases
 * of existing inputs, not extra views.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.content.Context;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** One address form of the checkout address step (billing or delivery): a labelled input per field, built in code. */
public final class AddressForm extends LinearLayout {
    public final TextInputEditText firstNameInput, lastNameInput, streetInput, houseInput, cityInput, postcodeInput, phoneInput, emailInput;
    public final TextInputLayout firstNameLayout, lastNameLayout, streetLayout, houseLayout, cityLayout, postcodeLayout, phoneLayout, emailLayout;
    /** The names the places autocomplete uses: the address line it fills, the input focused after it, and the first two inputs it fills (cleared when its list closes unused). */
    public final TextInputEditText addressLineInput, nextInput, firstAutofillField, secondAutofillField;

    public AddressForm(Context context, boolean withEmail) {
        super(context);
        setOrientation(VERTICAL);
        firstNameLayout = field(context, InputType.TYPE_TEXT_VARIATION_PERSON_NAME, "First name");
        lastNameLayout = field(context, InputType.TYPE_TEXT_VARIATION_PERSON_NAME, "Last name");
        streetLayout = field(context, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, "Street and number");
        houseLayout = field(context, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, "Flat, floor or unit");
        cityLayout = field(context, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, "City");
        postcodeLayout = field(context, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, "Postcode");
        phoneLayout = field(context, InputType.TYPE_CLASS_PHONE, "Phone number");
        emailLayout = field(context, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "E-mail address");
        // GONE also frees the row's space in the layout; the input still exists and can be read.
        emailLayout.setVisibility(withEmail ? VISIBLE : GONE);
        firstNameInput = input(firstNameLayout);
        lastNameInput = input(lastNameLayout);
        streetInput = input(streetLayout);
        houseInput = input(houseLayout);
        cityInput = input(cityLayout);
        postcodeInput = input(postcodeLayout);
        phoneInput = input(phoneLayout);
        emailInput = input(emailLayout);
        // The street input is both where suggestions are typed and the first field filled; the
        // flat input comes next and the postcode is the second field filled.
        addressLineInput = firstAutofillField = streetInput;
        nextInput = houseInput;
        secondAutofillField = postcodeInput;
    }

    private TextInputLayout field(Context context, int variation, String label) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint(label);
        TextInputEditText input = new TextInputEditText(layout.getContext());
        // Phone uses its input class alone; every other field ORs TYPE_CLASS_TEXT with its
        // variation, because a variation only applies on top of the text class, so e-mail becomes
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS.
        input.setInputType(variation == InputType.TYPE_CLASS_PHONE ? variation : InputType.TYPE_CLASS_TEXT | variation);
        // The input is added to its layout before the layout joins the form, so input() can find
        // it through getEditText.
        layout.addView(input);
        addView(layout);
        return layout;
    }

    private static TextInputEditText input(TextInputLayout layout) {
        // The cast holds because field() only ever adds a TextInputEditText.
        return (TextInputEditText) layout.getEditText();
    }

    /** The "delivery address is the same" row; while ticked the delivery form stays hidden. */
    public static final class SameAddressRow extends LinearLayout {
        public final CheckBox sameAddressCheckbox;

        public SameAddressRow(Context context, AddressForm deliveryForm) {
            super(context);
            sameAddressCheckbox = new CheckBox(context);
            sameAddressCheckbox.setText("Deliver to this address");
            // setChecked runs before the listener is attached, so the listener never sees this
            // first state; the delivery form is therefore hidden by hand to match it.
            sameAddressCheckbox.setChecked(true);
            deliveryForm.setVisibility(GONE);
            sameAddressCheckbox.setOnCheckedChangeListener((button, checked) -> deliveryForm.setVisibility(checked ? GONE : VISIBLE));
            addView(sameAddressCheckbox);
        }
    }
}
