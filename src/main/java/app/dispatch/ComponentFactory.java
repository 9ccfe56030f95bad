/*
 * Builds one dependency per call of b(), with kind choosing the product and the single source
 * supplying its input. Most kinds wrap what source.b() returns: kinds 0, 4 and 7 pair it with the
 * m80.a scheduler in a zp0, kind 6 with m80.f, kind 8 passes it with m80.a to r7_2.a, and the rest
 * wrap it alone. Kinds 3 and 9 cast source to h51 or nm0 and read it directly instead. The four
 * constructors differ only in an extra argument that is never stored.
 */
package app.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.a91;
import com.google.android.gms.internal.ads.cy0;
import com.google.android.gms.internal.ads.ek0;
import com.google.android.gms.internal.ads.el2;
import com.google.android.gms.internal.ads.f51;
import com.google.android.gms.internal.ads.fl0;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.in0;
import com.google.android.gms.internal.ads.jk1;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.jx0;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.l80;
import com.google.android.gms.internal.ads.ll2;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.mg1;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.pl1;
import com.google.android.gms.internal.ads.pl2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.wk0;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.zp0;
import com.google.android.gms.internal.ads.zw0;

import org.json.JSONException;
import org.json.JSONObject;

import u3.f4_2;

public final class ComponentFactory implements el2 {
    public final int kind;
    public final pl2 source;

    @Override
    public final Object b() {
        Object obj;
        int kind = this.kind;
        pl2 source = this.source;
        switch (kind) {
            case 0: {
                ResponseCacheWriter writer = (ResponseCacheWriter) source.b();
                l80 scheduler = m80.a;
                // The scheduler goes through op.c before it is handed to zp0; kinds 4, 7 and 8
                // repeat this step.
                op.c(scheduler);
                obj = new zp0(writer, scheduler);
                break;
            }
            case 1: {
                zw0 provider = (zw0) source.b();
                obj = new a91(provider);
                break;
            }
            case 2: {
                String value = (String) source.b();
                obj = new y3.o(value);
                break;
            }
            case 3: {
                // Unwraps two levels by cast: source must be an h51 whose a field is an sd0, which
                // yields the Context.
                Context context = ((sd0) ((h51) source).a).a();
                f51 f = new f51(context);
                obj = new kg0(f);
                break;
            }
            case 4: {
                ek0 provider = (ek0) source.b();
                l80 scheduler = m80.a;
                op.c(scheduler);
                obj = new zp0(provider, scheduler);
                break;
            }
            case 5: {
                in0 provider = (in0) source.b();
                obj = new wk0(provider);
                break;
            }
            case 6: {
                fl0 provider = (fl0) source.b();
                // Unlike kinds 0, 4 and 7, this uses the m80.f scheduler and skips the op.c step.
                obj = new zp0(provider, m80.f);
                break;
            }
            case 7: {
                jx0 provider = (jx0) source.b();
                l80 scheduler = m80.a;
                op.c(scheduler);
                obj = new zp0(provider, scheduler);
                break;
            }
            case 8: {
                cy0 provider = (cy0) source.b();
                l80 scheduler = m80.a;
                op.c(scheduler);
                obj = r7_2.a(provider, scheduler);
                op.c(obj);
                break;
            }
            case 9: {
                // Uses the request id from the request's JSON extras when enabled, else a random non-negative one.
                pl1 config = ((nm0) source).a();
                // jp.K6 names the flag; its Boolean value, read through u3.t_2.d.c.a, gates both
                // JSON lookups.
                xo flag = jp.K6;
                String string;
                f4_2 d;
                // A labeled block: each break found leaves with string already set, skipping the
                // random fallback at the end of the block.
                found: {
                    if (((Boolean) u3.t_2.d.c.a(flag)).booleanValue()) {
                        d = config.d;
                        String json = d.V;
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // getString throws JSONException when the key is missing, and the
                                // constructor throws it when the text is not JSON; the empty catch
                                // then moves on to the next source.
                                string = new JSONObject(json).getString("request_id");
                                if (!TextUtils.isEmpty(string)) {
                                    break found;
                                }
                            } catch (JSONException e) {
                            }
                        }
                        // Second source: the y text of d.Q, tried only when the first yields
                        // nothing and Q is not null.
                        u3.o0_2 info = d.Q;
                        if (info != null) {
                            try {
                                string = new JSONObject(info.y).getString("request_id");
                                if (!TextUtils.isEmpty(string)) {
                                    break found;
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                    // Masking with 0x7FFFFFFF clears the sign bit so the id is never negative,
                    // e.g. -5 becomes 2147483643.
                    string = String.valueOf(u3.s_2.f.e.nextInt() & 0x7FFFFFFF);
                }
                obj = string;
                op.c(obj);
                break;
            }
            // Any kind outside 0 to 9 lands here and needs the source to yield a jk1.
            default: {
                jk1 provider = (jk1) source.b();
                obj = new mg1(provider);
                break;
            }
        }
        return obj;
    }

    /**
     * The third argument is accepted but not stored; this and the other overloads build identical
     * factories.
     */
    public ComponentFactory(ll2 source, int kind, androidx.fragment.app.s0_2 owner) {
        this.kind = kind;
        this.source = source;
    }

    public ComponentFactory(ll2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public ComponentFactory(ll2 source, int kind, int unusedFlag) {
        this.kind = kind;
        this.source = source;
    }

    public ComponentFactory(ll2 source, int kind, Object unusedTag) {
        this.kind = kind;
        this.source = source;
    }
}
