// Stand-in for Google Analytics for Firebase internals (EES evaluator state; filed under androidx.fragment.app by the decompiler).
package androidx.fragment.app;

public class e0_2 {
    public Object b;
    public Object c;
    public Object d;
}
