package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: element is the one added last, left holds all the others.
 * Lookups start at element and go leftwards, so a task element placed outermost is found first.
 */
public final class CombinedContext implements Context2 {
    public final Context2.Element element;
    public final Context2 left;

    public CombinedContext(Context2.Element element, Context2 left) {
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(left, "left");
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends Context2.Element> E get(Context2.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Context2 context = this;
        while (context instanceof CombinedContext) {
            CombinedContext combined = (CombinedContext) context;
            E found = combined.element.get(key);
            if (found != null) {
                return found;
            }
            context = combined.left;
        }
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context2.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Left is folded first, so elements are visited in the order they were added.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public Context2 minusKey(Context2.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (element.get(key) != null) {
            return left;
        }
        Context2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public Context2 plus(Context2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextOps.plus(this, context);
    }
}
