// Stand-in for Google Mobile Ads SDK internals.
package u3;

public class o0_2 {
    public String y;
}
