// Stand-in for Google datatransport runtime internals.
package app.scheduling;

public class TaskHolder {
    public Runnable task;
}
