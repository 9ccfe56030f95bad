// Stand-in for Google Play services base (TaskApiCall, connection callbacks).
package q4;

public interface k_2 {
    void f(p4.a_2.e c, u5.j_2 s);
}
