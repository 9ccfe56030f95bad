// Stand-in for Google Play services base (Feature).
package o4;

public class d_2 { }
