// Stand-in for the OneTrust headless SDK callback (the real SDK is not served by Maven Central).
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
