// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

import java.util.ArrayList;

public class d6_2 {
    public k3_2 y;
    public f6_2 E;
    public ArrayList N;
    public q2_2 b() { return null; }
    public void c() { }
    public void g(t_2 e, m6_2 a) { }
    public T_a a() { return null; }
    public void t() { }
    public static void H(Object o) { }
    public static class T_a {
        public void d() { }
    }
}
