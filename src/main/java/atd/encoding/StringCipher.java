/*
 * Encodes a string by XOR-ing its charset bytes with an equally long random key. It then wraps the
 * key and the result with CipherCodec, joins them with a decoded separator and wraps the whole.
 * decode unwraps, splits on the same separator, unwraps both halves and XORs them back.
 */
package atd.encoding;

import atd.strings.StringDecoder;

import java.nio.charset.Charset;
import java.util.Random;

public final class StringCipher {

    private static final String ENCODED_CONSTANT = StringDecoder.decode(-907932704181303L);

    public static String decode(final String content) {
        final CipherCodec codec = CipherCodec.getInstance();
        final Charset charset = codec.charset();
        // A value without the separator leaves a single part, and parts[1] then throws
        // ArrayIndexOutOfBoundsException.
        final String[] parts = codec.unwrap(content).split(StringDecoder.decode(-907924114246711L));

        final String keyContent = codec.unwrap(parts[0]);
        final String contentContent = codec.unwrap(parts[1]);

        final byte[] keyBytes = keyContent.getBytes(charset);
        final byte[] contentBytes = contentContent.getBytes(charset);

        final byte[] decoded = xorBytes(keyBytes, contentBytes);
        return new String(decoded, charset);
    }

    public static String encode(final String content) {
        final CipherCodec codec = CipherCodec.getInstance();
        final byte[] contentBytes = content.getBytes(codec.charset());

        final byte[] key = randomBytes(contentBytes.length);

        final byte[] encoded = xorBytes(contentBytes, key);

        final String encodedKey = codec.wrap(key);

        final String encodedContent = codec.wrap(encoded);
        final String value = a.a.a.a.a.c.a_2.d(encodedKey).append(StringDecoder.decode(-907915524312119L))
                .append(encodedContent).toString();

        return codec.wrap(value);
    }

    /**
     * The output length follows the first array and the second repeats cyclically, so lengths 5
     * and 2 use indices 0,1,0,1,0; an empty second array with a non-empty first throws
     * ArithmeticException from i % 0.
     */
    private static byte[] xorBytes(final byte[] keyBytes, final byte[] contentBytes) {
        final byte[] decoded = new byte[keyBytes.length];

        for (int i = 0; i < keyBytes.length; i++) {
            decoded[i] = (byte) (keyBytes[i] ^ contentBytes[i % contentBytes.length]);
        }

        return decoded;
    }

    private static byte[] randomBytes(final int length) {
        final byte[] key = new byte[length];
        new Random(System.currentTimeMillis()).nextBytes(key);

        for (int i = 0; i < length; i++) {
            // Maps each byte into 0..126: -128 gives 128 % 127 = 1, and -5 gives 5.
            key[i] = (byte) (Math.abs(key[i]) % 127);
        }

        return key;
    }


}
