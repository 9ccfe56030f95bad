// Stand-in for Google Mobile Ads SDK internals.
package y3;

public class a_2 { }
