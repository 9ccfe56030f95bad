// Stand-in for Firebase Components (OptionalProvider).
package providers;

import java.util.Set;

public class DeferredProvider {
    public deferred.DeferredValue delegate;
    public Set pendingHandlers;
}
