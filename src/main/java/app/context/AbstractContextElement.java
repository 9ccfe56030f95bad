/*
 * Base for a context that consists of a single element. It stores its key, answers get and
 * minusKey by comparing that key through ElementOps, and merges through ContextOps.plus with
 * itself as the starting context.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements Context2.Element {
    public final Context2.Key<?> key;

    /**
     * Initializes an element with the given [key].
     */
    public AbstractContextElement(Key<?> key) {
        this.key = key;
    }

    @Override
    public final Context2 plus(Context2 context){
        Intrinsics.checkNotNullParameter(context,"context");
        return ContextOps.plus(this,context);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Context2.Element, ? extends R> operation) {
        // A single element is the whole context, so the fold calls operation exactly once, with
        // initial and this element.
        return operation.invoke(initial,this);
    }

    @Override
    public final Context2.Key<?> getKey() {
        return key;
    }

    @Override
    public <E extends Context2.Element> E get(Context2.Key<E> key) {
        return Context2.Element.ElementOps.getElement(this,key);
    }

    @Override
    public Context2 minusKey(Context2.Key<?> key) {
        return Context2.Element.ElementOps.minusElement(this,key);
    }
}
