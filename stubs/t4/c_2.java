// Stand-in for Google Play services base (common.internal).
package t4;

public class c_2 { }
