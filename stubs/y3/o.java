// Stand-in for Google Mobile Ads SDK internals.
package y3;

public class o {
    public o(String v) { }
}
