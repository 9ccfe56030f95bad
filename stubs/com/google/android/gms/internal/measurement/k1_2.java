// Stand-in for Google Analytics for Firebase (measurement) internals.
package com.google.android.gms.internal.measurement;

public class k1_2 extends Exception { }
