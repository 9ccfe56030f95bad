// Stand-in for a Tink key class bundled in the Google Mobile Ads SDK (filed under androidx.activity by the decompiler).
package androidx.activity;

public abstract class x_2 { }
