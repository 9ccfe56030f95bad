// Stand-in for Google Mobile Ads SDK internals.
package w3;

public class p_2 implements Runnable {
    public p_2(Object a, int k, Object b) { }
    public void run() { }
}
