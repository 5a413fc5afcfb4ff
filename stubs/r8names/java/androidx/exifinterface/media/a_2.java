// Shim under the shortened name the app's code uses for ExifInterface read from a stream; c(default)
// is its orientation attribute.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 {
    private final ExifInterface exif;

    public a_2(InputStream stream) throws IOException {
        exif = new ExifInterface(stream);
    }

    public int c(int defaultValue) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }
}
