// Stand-in for Google Mobile Ads SDK internals.
package u3;

public class z_2 {
    public void h() { }
}
