// Stand-in for Google Play services Tasks internals.
package u5;

public interface e {
    void h(Exception e);
}
