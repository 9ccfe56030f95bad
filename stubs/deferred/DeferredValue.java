// Stand-in for Firebase Components (Deferred).
package deferred;

public interface DeferredValue {
    void whenAvailable(AvailabilityHandler h);
}
