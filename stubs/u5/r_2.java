// Stand-in for Google Play services Tasks internals.
package u5;

public class r_2 {
    public Object z;
    public tasks.FailureListener A;
}
