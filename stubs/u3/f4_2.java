// Stand-in for Google Mobile Ads SDK internals.
package u3;

public class f4_2 {
    public String V;
    public o0_2 Q;
}
