// Stand-in for Google Play services Tasks internals.
package u5;

public class i_2 {
    public Exception j() { return null; }
}
