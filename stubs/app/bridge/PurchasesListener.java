// Stand-in for Google Play Billing library internals, renamed into the app package.
package app.bridge;

import java.util.List;

public interface PurchasesListener {
    void onResult(List l);
}
