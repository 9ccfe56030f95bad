// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

public class k3_2 {
    public T_H H;
    public boolean v(String id) { return false; }
    public static class T_H {
        public Object b(String k) { return null; }
    }
}
