/*
 * Singleton context with no elements. Lookups return null, fold returns the initial value
 * unchanged, minusKey returns itself and plus returns the other context. ContextOps and
 * PlusAccumulator detect emptiness by comparing identity with INSTANCE.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements Context2, Serializable {
    public  static final  EmptyContext INSTANCE = new EmptyContext();

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key,"key");
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public Context2 minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key,"key");
        return this;
    }

    @Override
    public Context2 plus(Context2 context) {
        Intrinsics.checkNotNullParameter(context,"context");
        return context;
    }
}
