/*
 * Builds one dependency per call of b(), chosen by kind, from a single source stored as Object.
 * Most kinds cast source to pl2 and wrap what its b() returns, several pairing it with a scheduler
 * from m80; kinds 3, 6, 7 and 9 cast source to a specific provider type first, and the default
 * reads a field of a dp0. A source whose type does not match its kind's casts fails with
 * ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.cm1;
import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.dp0;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.el2;
import com.google.android.gms.internal.ads.ex0;
import com.google.android.gms.internal.ads.l80;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.ads.ll2;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.nl2;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.pl2;
import com.google.android.gms.internal.ads.qn0;
import com.google.android.gms.internal.ads.rx0;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.sk0;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.vn1;
import com.google.android.gms.internal.ads.vx0;
import com.google.android.gms.internal.ads.vz1;
import com.google.android.gms.internal.ads.wz0;
import com.google.android.gms.internal.ads.zp0;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

import x3.q1_2;

public final class ServiceFactory implements el2 {
    public final int kind;
    public final Object source;

    @Override
    public final Object b() {
        Object obj;
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                vx0 reporter = (vx0) ((pl2) source).b();
                // Kind 0 builds the ResponseCache that ResponseCacheWriter fills, handing it the
                // vx0 reporter.
                obj = new ResponseCache(reporter);
                break;
            }
            case 1: {
                nv0 provider = (nv0) ((pl2) source).b();
                l80 scheduler = m80.a;
                // Kind 1 gets m80.a via op.c, while kinds 2, 4 and 5 use m80.f without it.
                op.c(scheduler);
                obj = new cm1(provider, scheduler);
                break;
            }
            case 2: {
                ll0 provider = (ll0) ((pl2) source).b();
                l80 f = m80.f;
                // Double wrap: the ll0 is paired with m80.f in a zp0, and that zp0 goes into vz1.
                zp0 wrapped = new zp0(provider, f);
                obj = new vz1(wrapped);
                break;
            }
            case 3: {
                // The nl2 yields a Set that qn0 receives directly.
                Set set = ((nl2) (pl2) source).b();
                obj = new qn0(set);
                break;
            }
            case 4: {
                vn1 provider = (vn1) ((pl2) source).b();
                l80 f = m80.f;
                obj = new zp0(provider, f);
                break;
            }
            case 5: {
                tp0 provider = (tp0) ((pl2) source).b();
                l80 f = m80.f;
                obj = new zp0(provider, f);
                break;
            }
            case 6: {
                y3.a_2 info = ((ce0) (pl2) source).a();
                q1_2 c = t3.r_2.B.c;
                // A new random UUID is made on each call, so every ej gets its own id, with format
                // "native", an empty JSONObject and true.
                String s = UUID.randomUUID().toString();
                JSONObject object = new JSONObject();
                obj = new ej(s, info, "native", object, true);
                break;
            }
            case 7: {
                dl1 config = ((sk0) (pl2) source).a();
                obj = new ms0(config);
                break;
            }
            case 8: {
                ex0 provider = (ex0) ((pl2) source).b();
                l80 scheduler = m80.a;
                op.c(scheduler);
                obj = new zp0(provider, scheduler);
                break;
            }
            case 9: {
                Context context = ((sd0) (pl2) source).a();
                obj = new wz0(context);
                break;
            }
            case 10: {
                rx0 tracker = (rx0) ((pl2) source).b();
                obj = new oa1(tracker);
                break;
            }
            default:
                // Kinds 11 and above, and negative ones, return the dp0's f field, with nothing
                // built.
                obj = ((dp0) source).f;
                break;
        }
        return obj;
    }

    public ServiceFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Fixes kind at 4, the zp0 wrapping a vn1 with m80.f.
     */
    public ServiceFactory(ll2 source) {
        this.kind = 4;
        this.source = source;
    }

    public ServiceFactory(ll2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
