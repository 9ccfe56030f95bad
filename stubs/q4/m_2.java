// Stand-in for Google Play services base (TaskApiCall, connection callbacks).
package q4;

public class m_2 {
    public static class a_2<A, R> {
        public Object a;
        public boolean b;
        public o4.d_2[] c;
        public int d;
    }
}
