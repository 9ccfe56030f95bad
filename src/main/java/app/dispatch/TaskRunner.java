/*
 * Runs one deferred task on run(), selected by kind, using target, payload and extras whose
 * meaning depends on that kind. Kind 0 sends an action report with extra key-value pairs, kinds 1
 * and 3 forward a value and state to the target's b member, kind 2 delivers a response or error to
 * a jc request and then runs an optional follow-up, and any other kind passes an event to the
 * measurement service, first running it through an app's EES evaluator when one is loaded. The
 * constructors set kind and place the arguments in the slots each case reads.
 */
package app.dispatch;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.em2;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.nq2;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.vx0;
import com.google.android.gms.internal.ads.xx0;
import com.google.android.gms.internal.measurement.k1_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import p5.d6_2;
import p5.f6_2;
import p5.k3_2;
import p5.m6_2;
import p5.o2_2;
import p5.q2_2;
import p5.y3_2;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extras;

    @Override
    public final void run() {
        int i = this.kind;
        int noError = 0;
        switch (i) {
            case 0: {
                xx0 target = (vx0) this.target;
                String s = (String) payload;
                Pair[] pairs = (Pair[]) extras;
                target.getClass();
                ConcurrentHashMap map = new ConcurrentHashMap(target.a);
                // Only s can be empty here; an empty action is left out rather than stored.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(s)) {
                    map.put("action", s);
                }
                for (int index = 0; index < pairs.length; index++) {
                    Pair pair = pairs[index];
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    // Pairs with an empty key or value are skipped; a later pair with the same key
                    // overwrites an earlier one or the action.
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        map.put(first, second);
                    }
                }
                target.a(map, false);
                return;
            }
            case 1: {
                // Kind 1 hands value and state to r0 on the target's b field; kind 3 does the same
                // with an nq2 and g.
                com.google.android.gms.internal.ads.f0_2 target = (com.google.android.gms.internal.ads.f0_2) this.target;
                l1_2 value = (l1_2) payload;
                em2 state = (em2) extras;
                target.getClass();
                target.b.r0(value, state);
                return;
            }
            case 2: {
                ((jc) this.target).F();
                oc result = (oc) payload;
                Serializable response;
                Serializable responseCopy = response = result.B;
                if ((rc) response == null) {
                    noError = 1;
                }
                // noError is 1 when the result's B field holds no rc error; then the result's z
                // value is delivered through the request's x.
                if (noError != 0) {
                    ((jc) this.target).x(result.z);
                } else {
                    jc target = (jc) this.target;
                    rc error = (rc) responseCopy;
                    nc listener;
                    // The listener is read under the request's C lock and called after it is
                    // released.
                    synchronized (target.C) {
                        listener = target.D;
                    }
                    listener.b(error);
                }
                // When the result's y flag is set, q records "intermediate-response"; otherwise z
                // is called with "done".
                if (((oc) payload).y) {
                    ((jc) this.target).q("intermediate-response");
                } else {
                    ((jc) this.target).z("done");
                }
                Runnable runnable = (Runnable) extras;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 3: {
                nq2 target = (nq2) this.target;
                l1_2 value = (l1_2) payload;
                em2 state = (em2) extras;
                target.getClass();
                target.b.g(value, state);
                return;
            }
            default: {
                y3_2 service = (y3_2) extras;
                p5.t_2 target = (p5.t_2) this.target;
                service.getClass();
                // A "_cmp" event whose params carry a "_cis" of "referrer broadcast" or "referrer
                // API" is logged as filtered and replaced by a "_cmpx" event with the same params
                // and other fields.
                if ("_cmp".equals(target.y)) {
                    p5.r_2 params = target.z;
                    if (params != null && params.y.size() != 0) {
                        String string = params.y.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            q2_2 logger = service.y.b();
                            String s = target.toString();
                            logger.J.b(s, "Event has been filtered ");
                            target = new p5.t_2("_cmpx", target.z, target.A, target.B);
                        }
                    }
                }
                String str = target.y;
                m6_2 app = (m6_2) payload;
                d6_2 d = service.y;
                k3_2 configs = d.y;
                f6_2 utils = d.E;
                d6_2.H(configs);
                // EES evaluation is tried only when the config store has an entry for the app's y
                // id; otherwise the event goes straight to d.g.
                if (configs.v(app.y)) {
                    o2_2 log = d.b().L;
                    String appId = app.y;
                    log.b(appId, "EES config found for");
                    k3_2 configStore = d.y;
                    d6_2.H(configStore);
                    com.google.android.gms.internal.measurement.o0_2 evaluator = TextUtils.isEmpty(appId) ? null : (com.google.android.gms.internal.measurement.o0_2) configStore.H.b(appId);
                    if (evaluator != null) {
                        try {
                            androidx.fragment.app.e0_2 c = evaluator.c;
                            d6_2.H(utils);
                            HashMap paramMap = f6_2.G(target.z.V(), true);
                            // The event name is mapped through u1_2.f with the two m_2 tables,
                            // keeping the original name when that returns null.
                            String f = u1_2.f(str, com.google.android.gms.internal.ads.m_2.F, com.google.android.gms.internal.ads.m_2.D);
                            String mappedName = f != null ? f : str;
                            if (evaluator.b(new com.google.android.gms.internal.measurement.a_2(mappedName, target.B, paramMap))) {
                                // When the evaluator's current event differs from the original,
                                // the edited one, converted back by f6_2.A, replaces target.
                                if (!((com.google.android.gms.internal.measurement.a_2) evaluator.c.c).equals((com.google.android.gms.internal.measurement.a_2) evaluator.c.b)) {
                                    d.b().L.b(str, "EES edited event");
                                    d6_2.H(utils);
                                    target = f6_2.A((com.google.android.gms.internal.measurement.a_2) c.c);
                                }
                                d.c();
                                d.g(target, app);
                                // Events the evaluator created go to d.g after the main one, each
                                // converted by f6_2.A.
                                if (!((List) evaluator.c.d).isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.a_2 created : (List<com.google.android.gms.internal.measurement.a_2>) c.d) {
                                        q2_2 logger = d.b();
                                        String name = created.a;
                                        logger.L.b(name, "EES logging created event");
                                        d6_2.H(utils);
                                        p5.t_2 createdEvent = f6_2.A(created);
                                        d.c();
                                        d.g(createdEvent, app);
                                    }
                                }
                                return;
                            }
                        } catch (k1_2 unused) {
                            // A k1_2 from evaluation is logged with the app's z field and the
                            // event name, then falls through to the unchanged path.
                            d.b().D.c(app.z, str, "EES error. appId, eventName");
                        }
                        // Reached when evaluator.b returns false or throws: the possibly renamed
                        // event is passed on unchanged.
                        d.b().L.b(str, "EES was not applied to event");
                        d6_2 measurement = service.y;
                        measurement.c();
                        measurement.g(target, app);
                        return;
                    }
                    // No evaluator loaded: logged, then control falls to the plain path below.
                    d.b().L.b(appId, "EES not loaded for");
                }
                d6_2 measurement = service.y;
                measurement.c();
                measurement.g(target, app);
                return;
            }
        }
    }

    public TaskRunner(Object target, Object payload, Object extras, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
        this.extras = extras;
    }

    public TaskRunner(vx0 reporter, String action, Pair[] pairs) {
        this.kind = 0;
        this.target = reporter;
        this.payload = action;
        this.extras = pairs;
    }

    /**
     * Kind 4 stores the service in extras, the event in target and the app in payload, matching
     * the default case's casts.
     */
    public TaskRunner(y3_2 service, p5.t_2 event, m6_2 app) {
        this.kind = 4;
        this.extras = service;
        this.target = event;
        this.payload = app;
    }
}
