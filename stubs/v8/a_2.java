// Stand-in for Firebase ML Vision (com.google.firebase.ml.vision), class FirebaseVision.
package v8;

/**
 * Hands out text recognisers.
 */
public class a_2 {
    /** A new on-device text recogniser. */
    public a9.b_2 getOnDeviceTextRecognizer() {
        return new a9.b_2();
    }
}
