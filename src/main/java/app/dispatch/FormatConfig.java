/*
 * Holds the format name, cast to String from a gp2's y field.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.gp2;

public final class FormatConfig {
    public final String format;

    public FormatConfig(gp2 source) {
        this.format = (String) source.y;
    }
}
