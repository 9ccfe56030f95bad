// Stand-in for Google Play services base (com.google.android.gms.common.internal), class Preconditions.
package t4;

/**
 * Argument and null checks.
 */
public final class n_2 {

    /** Throws IllegalArgumentException with the message unless ok. */
    public static void a(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalArgumentException unless ok. */
    public static void b(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws NullPointerException if reference is null. */
    public static void i(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
