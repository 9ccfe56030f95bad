// Stand-in for Google Mobile Ads SDK internals.
package h4;

public class a_2 {
    public void o() { }
}
