// Stand-in for Google Play Billing library internals.
package com.google.android.gms.internal.play_billing;

public class b4_2 { }
