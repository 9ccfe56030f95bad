// Stand-in for Google Play services base (TaskApiCall, connection callbacks).
package q4;

public class l0_2 {
    public l0_2(m_2.a_2 b, o4.d_2[] f, boolean a, int k) { }
}
