// Stand-in for a Google Mobile Ads SDK internal type (filed under androidx.fragment.app by the decompiler).
package androidx.fragment.app;

public class s0_2 { }
