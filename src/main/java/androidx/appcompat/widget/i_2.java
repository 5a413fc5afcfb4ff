/*
 * An AppCompatEditText that only forwards the context and XML attributes, which is the constructor
 * that layout inflation calls.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The shortened name the project's SimpleEditText extends: AppCompatEditText. */
public class i_2 extends AppCompatEditText {
    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
