// Stand-in for Google Mobile Ads SDK internals.
package u3;

public class a_2 {
    public void Z() { }
}
