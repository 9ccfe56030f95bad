// Stand-in for Google Mobile Ads SDK internals.
package w3;

public class j_2 {
    public boolean H;
    public b_2 G;
}
