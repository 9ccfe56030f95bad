// Stand-in for Google Play services base (common.internal).
package t4;

public class s_2 {
    public static s_2 c;
    public String b;
}
