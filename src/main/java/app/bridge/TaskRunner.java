/*
 * Runs one small action picked by kind, with target and payload cast to the types that action
 * needs. The two-argument constructors fix kind at 7 and 8; the general constructor accepts any
 * kind. The actions are: logging a failure and reporting an empty purchase list, clearing a
 * pending session on a holder, re-posting a task to an executor, forwarding active-view JSON,
 * handing a runnable to a remote client with a local fallback, marking a view not visible,
 * attaching a service interface and draining queued work, queuing an init task on d6_2, and
 * delivering a task failure.
 */
package app.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.a51;
import com.google.android.gms.internal.ads.b51;
import com.google.android.gms.internal.ads.bq1;
import com.google.android.gms.internal.ads.gu1;
import com.google.android.gms.internal.ads.iu1;
import com.google.android.gms.internal.ads.jv1;
import com.google.android.gms.internal.ads.kv1;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.pj0;
import com.google.android.gms.internal.ads.qc0;
import com.google.android.gms.internal.ads.qf0;
import com.google.android.gms.internal.ads.qj0;
import com.google.android.gms.internal.ads.rp1;
import com.google.android.gms.internal.ads.to2;
import com.google.android.gms.internal.ads.xp1;
import com.google.android.gms.internal.ads.zh0;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

import p5.d6_2;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object ctx, int kind, Object payload) {
        this.kind = kind;
        this.target = ctx;
        this.payload = payload;
    }

    public TaskRunner(d6_2 socket, Runnable task) {
        this.kind = 7;
        this.target = socket;
        this.payload = task;
    }

    public TaskRunner(u5.r_2 task, u5.i_2 failure) {
        // No case matches kind 8, so run() sends it to the default branch, failTask().
        this.kind = 8;
        this.payload = task;
        this.target = failure;
    }

    private final void connectService() {
        IBinder serviceBinder = (IBinder) this.payload;
        iu1 serviceInterface = null;
        if (serviceBinder != null) {
            // A binder from the same process returns its local object; otherwise a gu1 proxy wraps
            // the raw binder. A null binder leaves the interface null.
            IInterface queryLocalInterface = serviceBinder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
            serviceInterface = queryLocalInterface instanceof iu1 ? (iu1) queryLocalInterface : new gu1(serviceBinder);
        }
        jv1 pending = (jv1) this.target;
        kv1 host = pending.a;
        host.j = serviceInterface;
        host.c.c("linkToDeath");
        try {
            jv1 pending2 = (jv1) this.target;
            pending2.a.j.getClass();
            // Registers host.h to be told if the remote process dies. A RemoteException here is
            // logged and setup continues.
            pending2.a.j.asBinder().linkToDeath(((jv1) this.target).a.h, 0);
        } catch (RemoteException e) {
            pending.a.c.b(e, "linkToDeath failed");
        }
        // The flag is cleared before draining. The drain and the clear both run while holding
        // host.e, so each queued runnable present at that point runs once and is then removed.
        host.f = false;
        synchronized (host.e) {
            for (Runnable action : (ArrayList<Runnable>) pending.a.e) {
                action.run();
            }
            pending.a.e.clear();
        }
    }

    private final void failTask() {
        u5.r_2 task = (u5.r_2) this.payload;
        // The listener is read and called while holding task.z. With no listener set, the error is
        // never fetched from the target.
        synchronized (task.z) {
            tasks.FailureListener callback = task.A;
            if (callback != null) {
                Exception error = ((u5.i_2) this.target).j();
                t4.n_2.i(error);
                callback.onFailure(error);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UpgradeChecker checker = (UpgradeChecker) this.target;
                PurchasesListener listener = (PurchasesListener) this.payload;
                ((EventLoggerImpl) checker.logger).logFailure(LoggingEvents.failureEvent(24, 7, com.android.billingclient.api.b_2.k));
                // In this case the listener always gets an empty list, after the failure event is
                // logged.
                listener.onResult(new ArrayList());
                return;
            case 1:
                qc0 srcdoc = (qc0) this.target;
                to2 wrapped = new to2(7, srcdoc);
                b51 holder = (b51) this.payload;
                // Both fields are checked and f is cleared under the holder's lock. If f or d is
                // null nothing happens, so a second run finds f null and does no work.
                synchronized (holder) {
                    bq1 session = holder.f;
                    if (session != null) {
                        if (holder.d != null) {
                            t3.r_2.B.w.getClass();
                            a51.k(new w3.p_2(session, 4, wrapped));
                            holder.f = null;
                            holder.d.M0(null);
                        }
                    }
                }
                return;
            case 2:
                // Wraps the runnable in a QueuedTask of kind 2 and hands it to the m80.e executor
                // instead of running it here.
                m80.e.execute(new QueuedTask((qf0) this.target, 2, (Runnable) this.payload));
                return;
            case 3:
                zh0 srcdoc2 = (zh0) this.target;
                JSONObject info = (JSONObject) this.payload;
                srcdoc2.y.e0("AFMA_updateActiveView", info);
                return;
            case 4:
                qj0 client = (qj0) this.target;
                Runnable runnable = (Runnable) this.payload;
                client.getClass();
                try {
                    // A true return from j0 means the remote side took the runnable. On false or a
                    // RemoteException, the fallback in the pj0's y is taken with getAndSet(null),
                    // so it runs at most once even if another path also claims it.
                    if (client.j.j0(new a5.b_2<>(runnable))) {
                        return;
                    }
                    Runnable fallback = (Runnable) ((pj0) runnable).y.getAndSet(null);
                    if (fallback != null) {
                        fallback.run();
                    }
                    return;
                } catch (RemoteException e2) {
                    Runnable runnable2 = (Runnable) ((pj0) runnable).y.getAndSet(null);
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
            case 5:
                bq1 pushSurface = (bq1) this.target;
                xp1 index = xp1.NOT_VISIBLE;
                View onAdVisibilityChanged = (View) this.payload;
                // Each rp1 in c, and then d, receives the view paired with NOT_VISIBLE.
                for (rp1 element : (Collection<rp1>) pushSurface.c.values()) {
                    element.a(onAdVisibilityChanged, index);
                }
                pushSurface.d.a(onAdVisibilityChanged, index);
                return;
            case 6:
                connectService();
                return;
            case 7:
                d6_2 socket = (d6_2) this.target;
                Runnable initTask = (Runnable) this.payload;
                socket.c();
                socket.a().d();
                // N is created on first use; then the init task is appended and t() is called.
                if (socket.N == null) {
                    socket.N = new ArrayList();
                }
                socket.N.add(initTask);
                socket.t();
                return;
            default:
                failTask();
                return;
        }
    }
}
