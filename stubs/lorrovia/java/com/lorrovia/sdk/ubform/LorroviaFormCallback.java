// Stand-in for the Lorrovia feedback SDK's form-loading callback (not served by Maven Central).
package com.lorrovia.sdk.ubform;

import com.lorrovia.sdk.ubform.sdk.form.FormClient;

public interface LorroviaFormCallback {
    void formLoadSuccess(FormClient form);

    void formLoadFail();
}
