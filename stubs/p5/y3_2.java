// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

public class y3_2 {
    public d6_2 y;
}
