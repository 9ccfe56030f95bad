// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

public class m6_2 {
    public String y;
    public Object z;
}
