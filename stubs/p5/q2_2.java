// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

public class q2_2 {
    public o2_2 J, L, D;
}
