// Stand-in for Google Analytics for Firebase (measurement) internals.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class a_2 {
    public String a;
    public a_2(String n, long t, HashMap p) { }
}
