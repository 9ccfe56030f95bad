// Stand-in for Google Play services dynamic internals (ObjectWrapper).
package a5;

public class b_2<T> {
    public b_2(T o) { }
}
