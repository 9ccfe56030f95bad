package vision;

/** 
 * Base holder that provides a lock object for synchronizing access between threads.
 */
public abstract class SynchronizedHolder<T> {
    /**
     * Final, so every subclass and thread synchronizes on the same object.
     */
    public final Object lock = new Object();
}
