// Stand-in for Firebase Components (Deferred).
package deferred;

public interface AvailabilityHandler { }
