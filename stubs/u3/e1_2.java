// Stand-in for Google Mobile Ads SDK internals.
package u3;

public class e1_2 {
    public void d() { }
}
