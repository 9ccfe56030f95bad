// Stand-in for Google Mobile Ads SDK internals.
package x4;

public class c_2 { }
