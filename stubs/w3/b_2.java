// Stand-in for Google Mobile Ads SDK internals.
package w3;

public class b_2 { }
