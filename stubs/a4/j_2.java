// Stand-in for Tink internals bundled in the Google Mobile Ads SDK.
package a4;

public class j_2 {
    public Object z;
    public j_2(int i) { }
    public void a(int s) { }
    public com.google.android.gms.internal.ads.r32 b() { return null; }
}
