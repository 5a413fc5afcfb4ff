// Shim under the shortened name the app's code uses for okhttp's HttpLoggingInterceptor: a_5 is its level.
package okhttp3.logging;

public final class a_2 {
    public int a_5;
}
