// Stand-in for Google Analytics for Firebase (measurement) internals.
package p5;

public class t_2 {
    public String y;
    public r_2 z;
    public String A;
    public long B;
    public t_2(String n, r_2 p, String o, long t) { }
}
