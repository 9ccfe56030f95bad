// Stand-in for Google Play services base (TaskApiCall, connection callbacks).
package q4;

public interface j_2 { }
