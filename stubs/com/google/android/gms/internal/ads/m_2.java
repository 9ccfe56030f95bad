// Stand-in for Google Analytics for Firebase event-name tables (in the ads package).
package com.google.android.gms.internal.ads;

public final class m_2 {
    public static String[] F, D;
}
