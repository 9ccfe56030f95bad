/*
 * Fold step behind ContextOps.plus: it takes the context built so far and one more element, drops
 * any element with the same key and adds the new one. A task element is kept as the outer part of
 * the result.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class PlusAccumulator extends Lambda<Context2> implements Function2<Context2,Context2.Element,Context2>{
    public PlusAccumulator() {
        super(2);
    }
    public static final PlusAccumulator INSTANCE = new PlusAccumulator();

    // Adds an element to the accumulated context; a task element found there is split off and combined around the rest.
    @Override
    public Context2 invoke(Context2 acc, Context2.Element element) {

        Intrinsics.checkNotNullParameter(acc,"acc");
        Intrinsics.checkNotNullParameter(element,"element");
        // The element is removed first, so a same-key element is replaced rather than duplicated.
        Context2 result = acc.minusKey(element.getKey());
        if (result == EmptyContext.INSTANCE) {
         return element;

        } else {
            TaskElement.TaskKey taskKey = TaskElement.TaskKey.INSTANCE;
            TaskElement taskElement = result.get(taskKey);
            if (taskElement == null) {
                return new CombinedContext(element, result);
            } else {
                Context2 remaining = result.minusKey(taskKey);
                // Example: acc holds task T and A, and B is added. Removing B's key leaves T and
                // A, and removing T leaves A, so the result is CombinedContext(T,
                // CombinedContext(B, A)).
                return remaining == EmptyContext.INSTANCE ? new CombinedContext(taskElement, element) : new CombinedContext(taskElement, new CombinedContext(element, remaining));
            }
        }
    }
}
