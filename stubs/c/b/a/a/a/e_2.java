// Stand-in for the in-app billing client that the app names c.b.a.a.a.e_2: a store that sells
// nothing. It reports ready, lists no products and answers every purchase with a billing error;
// nothing here grants a purchase (only a test's own call to the handler's a(String, o) does).
package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class e_2 {

    /** Callbacks of the billing client; every one is posted to the main thread. */
    public interface a_2 {
        /** The client is connected and ready. */
        void d();

        /** A product was purchased. */
        void a(String productId, o details);

        /** A billing request failed. */
        void a(int errorCode, Throwable error);

        /** The purchase history was restored. */
        void b();
    }

    // The error code the handler gets for a purchase or subscription: billing unavailable.
    private static final int BILLING_UNAVAILABLE = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private a_2 handler;

    private e_2(a_2 handler) {
        this.handler = handler;
    }

    /** Makes a client for the given licence key; the key is not used by this stand-in. */
    public static e_2 a(Context context, String licenseKey, a_2 handler) {
        return new e_2(handler);
    }

    /** Connects; the handler hears d() later on the main thread. */
    public void c() {
        mainHandler.post(() -> {
            if (handler != null) {
                handler.d();
            }
        });
    }

    /** Listing of an in-app product: none is for sale. */
    public m a(String productId) {
        return null;
    }

    /** Listing of a subscription: none is for sale. */
    public m c(String productId) {
        return null;
    }

    /** Starts a purchase: reported as a billing error. */
    public void a(Activity activity, String productId) {
        reportError("No product for sale: " + productId);
    }

    /** Starts a subscription: reported as a billing error. */
    public void b(Activity activity, String productId) {
        reportError("No subscription for sale: " + productId);
    }

    /** Takes an activity result; this client never starts an activity, so none is its own. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Releases the client: no callback is reported after this. */
    public void f() {
        handler = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void reportError(final String message) {
        mainHandler.post(() -> {
            if (handler != null) {
                handler.a(BILLING_UNAVAILABLE, new IllegalStateException(message));
            }
        });
    }
}
