// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

public class o2_2 {
    public void b(Object a, Object b) { }
    public void c(Object a, Object b, Object c) { }
}
