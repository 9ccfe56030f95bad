// Stand-in for Google Play services Tasks internals.
package u5;

public class j_2 { }
