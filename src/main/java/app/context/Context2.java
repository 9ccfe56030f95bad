/*
 * Contract for a context of keyed elements: get looks an element up by key, fold walks the
 * elements, minusKey drops one key and plus merges another context in. Element is a context of
 * exactly one element, whose shared lookup and removal logic sits in ElementOps. ContextOps.plus
 * merges by folding the right-hand context's elements, one at a time, onto the left-hand context
 * through PlusAccumulator.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface Context2 {
    <E extends Context2.Element> E get (Context2.Key<E> key);
      <R> R fold(R initial, Function2<? super R, ? super Context2.Element, ? extends R> operation) ;
        Context2 minusKey(Context2.Key<?> key);
      Context2 plus(Context2 context);

    public interface Key<E extends Context2.Element>{}
    public static interface Element extends Context2{
        Context2.Key<?> getKey ();
        @Override
        <E extends Context2.Element> E get(Context2.Key<E> key);
        public static final  class ElementOps{

            public static <E extends Context2.Element> E getElement(Context2.Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key,"key");
                // Keys are compared with equals, and areEqual also treats two nulls as equal. A
                // mismatch yields null rather than an exception.
                return Intrinsics.areEqual(element.getKey(),key) ? (E) element : null;
            }
            public static Context2 minusElement(Context2.Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves nothing, so EmptyContext is returned. Any other key
                // leaves the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static Context2 plusContext(Element element, Context2 context) {
                Intrinsics.checkNotNullParameter(context,"context");
                return ContextOps.plus(element, context);
            }
        }
    }

    public static final class ContextOps{
        public static Context2 plus(Context2 context, Context2 element) {
            Intrinsics.checkNotNullParameter(element,"context");
            // Adding the empty context returns the left side unchanged. Otherwise each right-hand
            // element is added to the accumulated left side, so on a key clash the right-hand
            // element replaces the left one.
            return element != EmptyContext.INSTANCE ? (Context2) element.fold(context, PlusAccumulator.INSTANCE) : context;
        }
    }
}
