package app.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends Context2.Element, E extends B> implements Context2.Key<E> {
    public final Function1<Context2.Element, E> mapper;
    public final Context2.Key<?> topmostKey;

    /**
     * Initializes a context key with [baseKey], whose top-most key is kept,
     * and [elementMapper], which maps an element to [E].
     */
    public AbstractContextKey(Context2.Key<B> baseKey, final Function1<? super Context2.Element, ? extends E> elementMapper) {
        Intrinsics.checkNotNullParameter(baseKey,"baseKey");
        // Unchecked cast. The mapper's results are then typed as E without any further check.
        this.mapper=(Function1<Context2.Element, E>) (Function1) elementMapper;
        // Deriving from a derived key reuses its topmostKey. Every key in a chain therefore points
        // at the first base that is not an AbstractContextKey.
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey<?, ?>) baseKey).topmostKey : baseKey;
    }

    public final E cast(Context2.Element element){
        Intrinsics.checkNotNullParameter(element,"element");
        return mapper.invoke(element);
    }
}
