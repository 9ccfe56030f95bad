// Stand-in for Google Mobile Ads SDK internals.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class ag2 extends IOException { }
