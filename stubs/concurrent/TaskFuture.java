// Stand-in for a ListenableFuture completer (AndroidX concurrent-futures).
package concurrent;

public class TaskFuture {
    public boolean setException(Throwable t) { return false; }
    public interface Resolver { }
    public static class ResolverImpl implements Resolver {
        public TaskFuture this$0;
    }
}
