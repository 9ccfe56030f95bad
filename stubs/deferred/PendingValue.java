// Stand-in for Firebase Components (Deferred).
package deferred;

public class PendingValue { }
