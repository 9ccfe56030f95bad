/*
 * Builds one component per call of b() from three sources, with kind choosing both the product and
 * how each source is read: some through b(), others by casting to a concrete type and calling a().
 * Kind 0 yields the ResponseCacheWriter that ComponentFactory kind 0 expects, kind 1 a w70 with a
 * fresh sequence id, kinds 2 and 3 objects built with a Context and the m80.a scheduler, and other
 * kinds an nd1. Each stored source must match the casts its kind makes.
 */
package app.dispatch;

import android.content.Context;

import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.do1;
import com.google.android.gms.internal.ads.ee0;
import com.google.android.gms.internal.ads.el2;
import com.google.android.gms.internal.ads.h80;
import com.google.android.gms.internal.ads.hd1;
import com.google.android.gms.internal.ads.jd1;
import com.google.android.gms.internal.ads.l80;
import com.google.android.gms.internal.ads.ll2;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.nd1;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.ox0;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.pl2;
import com.google.android.gms.internal.ads.rl0;
import com.google.android.gms.internal.ads.rx0;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.td0;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.tz0;
import com.google.android.gms.internal.ads.uz0;
import com.google.android.gms.internal.ads.w70;

import java.lang.ref.WeakReference;
import java.math.BigInteger;

public final class ObjectFactory implements el2 {
    public final int kind;
    public final pl2 sourceA;
    public final pl2 sourceB;
    public final pl2 sourceC;

    /**
     * Kind 4 takes alternateThird as sourceC; every other kind takes third, so the unused one is
     * dropped.
     */
    public ObjectFactory(el2 first, ll2 second, el2 third, ll2 alternateThird, int i) {
        this.kind = i;
        if (i != 4) {
            this.sourceA = first;
            this.sourceB = second;
            this.sourceC = third;
        } else {
            this.sourceA = first;
            this.sourceB = second;
            this.sourceC = alternateThird;
        }
    }

    /**
     * Fixes kind at 3, whose case casts sourceA to sd0 and sourceB to td0.
     */
    public ObjectFactory(sd0 contextSource, td0 referenceSource, ll2 managerSource) {
        this.kind = 3;
        this.sourceA = contextSource;
        this.sourceB = referenceSource;
        this.sourceC = managerSource;
    }

    public ObjectFactory(ll2 first, ll2 second, ll2 third, int i) {
        this.kind = i;
        this.sourceA = first;
        this.sourceB = second;
        this.sourceC = third;
    }

    // Builds the component selected by kind from the three sources.
    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                ox0 store = (ox0) this.sourceA.b();
                ResponseCache cache = (ResponseCache) this.sourceB.b();
                String key = (String) this.sourceC.b();
                return new ResponseCacheWriter(store, cache, key);
            }
            case 1: {
                x4.c_2 source = (x4.c_2) this.sourceA.b();
                h80 state = ((ee0) this.sourceB).b();
                // sourceC must be an nm0; its a() config supplies the format string via field f.
                String format = ((nm0) this.sourceC).a().f;
                p3_2 counter = state.c;
                String id = null;
                // Takes the next sequence number and advances the counter.
                synchronized (counter) {
                    // The lock makes reading, advancing and recording as A one step, so concurrent
                    // calls get distinct ids; with z at 7 the id is "7", z becomes 8 and A holds
                    // "7".
                    id = ((BigInteger) counter.z).toString();
                    counter.z = ((BigInteger) counter.z).add(BigInteger.ONE);
                    counter.A = id;
                }
                return new w70(source, state, id, format);
            }
            case 2: {
                Context context = ((sd0) this.sourceA).a();
                do1 d = (do1) this.sourceB.b();
                y3.a_2 info = ((ce0) this.sourceC).a();
                l80 scheduler = m80.a;
                op.c(scheduler);
                return new rl0(context, d, info, scheduler);
            }
            case 3: {
                Context context = ((sd0) this.sourceA).a();
                // The weak reference is read from the td0's a.d field, not built here, and passed
                // through op.c.
                WeakReference reference = ((td0) this.sourceB).a.d;
                op.c(reference);
                lz0 manager = (lz0) this.sourceC.b();
                new uz0();
                l80 scheduler = m80.a;
                op.c(scheduler);
                return new tz0(context, reference, manager, scheduler);
            }
            default: {
                // sourceA must be a jd1; only its a field is read, unwrapped to an sd0 for the
                // Context.
                jd1 source = (jd1) this.sourceA;
                source.getClass();
                l80 scheduler = m80.a;
                op.c(scheduler);
                Context context = ((sd0) source.a).a();
                hd1 client = new hd1(context, scheduler);
                x4.c_2 sourceValue = (x4.c_2) this.sourceB.b();
                op.c(scheduler);
                rx0 reporter = (rx0) this.sourceC.b();
                // The long comes from tq.c.c() and is passed to nd1 alongside the client, source
                // value, scheduler and reporter.
                long longValue = ((Long) tq.c.c()).longValue();
                return new nd1(client, longValue, sourceValue, scheduler, reporter);
            }
        }
    }
}
