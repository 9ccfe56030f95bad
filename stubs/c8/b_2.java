// Stand-in for Firebase Crashlytics internals (settings transforms).
package c8;

public class b_2 { }
