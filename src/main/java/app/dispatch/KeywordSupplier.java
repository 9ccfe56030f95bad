/*
 * Supplies a value by kind: kind 0 yields a one-element set of the FormatConfig's lower-cased
 * format, any other kind returns a dp0's a field.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.dp0;
import com.google.android.gms.internal.ads.el2;

import java.util.HashSet;
import java.util.Locale;

public final class KeywordSupplier implements el2 {
    public final int kind;
    public final Object source;

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                FormatConfig format = (FormatConfig) this.source;
                format.getClass();
                HashSet set = new HashSet();
                // Locale.ROOT makes "BANNER" lower to "banner" whatever the device locale.
                set.add(format.format.toLowerCase(Locale.ROOT));
                return set;
            default:
                return ((dp0) this.source).a;
        }
    }

    public KeywordSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
