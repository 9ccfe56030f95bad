// Stand-in for a Google Play services telemetry remote call (TaskApiCall body).
package app.bridge;

public class i0_2 {
    public i0_2(int k, Object d) { }
}
