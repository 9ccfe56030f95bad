// Stand-in for Google Play services Tasks internals.
package u5;

public class x_2 { }
