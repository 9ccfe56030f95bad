// Stand-in for Google Play services internals.
package f5;

public class c_2 implements p4.a_2.e {
    public Object x() { return null; }
}
