/*
 * Context element under the fixed key TaskKey.INSTANCE that takes Continuations through attach and
 * onEvent. PlusAccumulator keeps it outermost.
 */
package app.context;

import kotlin.coroutines.Continuation;

public interface TaskElement extends Context2.Element {

     void onEvent(Continuation<?> eventTask);
    Continuation<?> attach(Continuation<?> task);

    public static final class TaskKey implements TaskElement.Key<TaskElement> {
        public static final TaskElement.TaskKey INSTANCE = new TaskElement.TaskKey();
    }
}
