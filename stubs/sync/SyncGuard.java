// Stand-in for Google datatransport runtime (SynchronizationGuard).
package sync;

public final class SyncGuard {
    public interface CriticalSection {
        Object execute();
    }
}
