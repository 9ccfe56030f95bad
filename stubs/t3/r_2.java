// Stand-in for Google Mobile Ads SDK internals.
package t3;

public class r_2 {
    public static r_2 B;
    public w3.a_2 a;
    public x3.q1_2 c;
    public Object j;
    public Object w;
}
