package com.norsazo.views.fragments.paintcalculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter;

public final class KeypadClickListener implements View.OnClickListener{

    /**
     * Position in the adapter's list, used to look up either the key or the store.
     */
    public final
    int i;

    public final int mode;

    public final Object obj;

    public KeypadClickListener(final int i,int mode,Object obj)
    {
        this.mode=mode;
        this.obj=obj;
        this.i=i;

    }

    @Override
    public final void onClick(final View v) {
        // mode 0 is a keypad key, any other mode dials a store's number
        switch (mode){
            case 0:
                ((PaintCalculatorFragment) ((KeypadAdapter)obj).listener).onKeyPressed(((KeypadAdapter)obj).items.get(i));
                break;
            default:
                String phoneNo = "";
                // The phone number is used when present and the mobile number otherwise; a
                // missing mobile opens the dialer with no number.
                if (((StoreInfoAdapter)obj).stores.get(i).getPhone() != null && !((StoreInfoAdapter)obj).stores.get(i).getPhone().isEmpty()) {
                    phoneNo = "tel:" + ((StoreInfoAdapter)obj).stores.get(i).getPhone().trim();
                } else {
                    phoneNo = "tel:" + (((StoreInfoAdapter)obj).stores.get(i).getMobile() != null ? ((StoreInfoAdapter)obj).stores.get(i).getMobile().trim() : "");
                }
                ((StoreInfoAdapter)obj).trackFindLocation(((StoreInfoAdapter)obj).stores.get(i));
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(phoneNo));
                ((StoreInfoAdapter)obj).context.startActivity(intent);
        }
    }
}
