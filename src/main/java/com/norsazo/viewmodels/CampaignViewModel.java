/*
 * Plain holder of a campaign name, empty rather than null by default, and a pending flag.
 */
package com.norsazo.viewmodels;

import androidx.lifecycle.ViewModel;

/** Activity-scoped holder of a feedback campaign waiting to be shown. */
public class CampaignViewModel extends ViewModel {
    public String campaignName = "";
    public boolean pendingCampaign;
}
