/*
 * Dispatches callbacks from several libraries (Crashlytics breadcrumbs, billing activity results,
 * timing reports, a binder call, settings parsing and listener hand-off) through one class whose
 * behaviour depends on a `kind` code and a single stored `target` object. Each interface method
 * casts `target` to the type it expects, so an instance must be built with the target that matches
 * the callback it will receive; otherwise the call fails with a ClassCastException. The breadcrumb
 * path is stateful: `b` stores a handler in `target`, and later `h` calls serialize Analytics
 * events to JSON and pass them to that handler. `e_4` and `u` branch on `kind`.
 */
package app.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.bo0;
import com.google.android.gms.internal.ads.d02;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.hn1;
import com.google.android.gms.internal.ads.i12;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.js1;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.qn1;
import com.google.android.gms.internal.ads.qp0;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.s80;
import com.google.android.gms.internal.ads.tn1;
import com.google.android.gms.internal.ads.vw1;
import com.google.android.gms.internal.ads.wa1;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.yk1;

import org.json.JSONException;
import org.json.JSONObject;

import x3.d1_2;

/**
 * Implements many unrelated interfaces so that one small object can be handed to whichever library
 * needs a callback; only the methods matching the constructor's target are meaningful for a given
 * instance.
 */
public final class EventBridge implements androidx.activity.result.b_2, js1, s80, d02, ap0, wa1, q4.k_2, t7.b_2, u7.b_2 {
    /**
     * Selects the branch taken in `e_4` and `u`; it is final, so an instance never switches roles
     * after construction.
     */
    public final int kind;
    /**
     * Holds the object every callback acts on; it is mutable only so that `b` can install the
     * breadcrumb handler after construction.
     */
    public Object target;

    /**
     * Kind 10 matches no explicit case, so on this instance `e_4` and `u` take their default
     * branches; `target` stays null until `b` is called.
     */
    public EventBridge() {
        this.kind = 10;
    }

    /**
     * Stores the handler that `h` forwards breadcrumbs to; any handler registered earlier is
     * replaced.
     */
    @Override
    public final void b(u7.a_2 handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Activity-result callback: the billing response code is taken from the returned intent and
     * forwarded to the activity's result receiver, then the activity is closed.
     */
    @Override
    public final void c(Object obj) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        Intent intent = result.z;
        // The response code comes from the intent's extras, not from the activity result code; the
        // two are checked separately below.
        int responseCode = com.google.android.gms.internal.play_billing.u_2.b(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = activity.S;
        // A missing receiver just skips the forward; a null intent is forwarded as null extras
        // rather than dereferenced.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.y;
        // Logs only if the result code is not Activity.RESULT_OK (-1) or the response code is
        // nonzero; for example resultCode 0 with responseCode 0 is still logged.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.u_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // Runs on every path, so the proxy activity always closes after one result.
        activity.finish();
    }

    /**
     * Reports the elapsed time, not the start time: a start of 1000 ms read at 1250 ms passes 250.
     */
    @Override
    public final void d(int event, long startMillis) {
        ((t3.h_2) this.target).F.d(event, System.currentTimeMillis() - startMillis);
    }

    /**
     * Hands `target` to the given object according to `kind`; kind 4 expects an ll1 target, kind 5
     * a String, and any other kind an hn1 pair whose y and z fields are passed separately.
     */
    @Override
    public final void e_4(Object obj) {
        switch (this.kind) {
            case 4:
                ((bo0) obj).K((ll1) this.target);
                return;
            case 5:
                ((qp0) obj).O((String) this.target);
                return;
            default:
                hn1 pair = (hn1) this.target;
                ((tn1) obj).o((qn1) pair.y, pair.z);
                return;
        }
    }

    /**
     * Makes a synchronous binder call on the connected service, passing an empty request and a
     * callback that completes `completionSource`.
     */
    @Override
    public final void f(p4.a_2.e client, u5.j_2 completionSource) {
        try {
            f5.e service = (f5.e) ((f5.c_2) client).x();
            k4.c_2 request = new k4.c_2(null, null);
            f5.i_2 callback = new f5.i_2(completionSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.z);
            // In the AIDL-style parcel layout, writing 1 before the parcelable marks it as
            // present; the reader expects this flag before the request's fields.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a two-way call, so `reply` is filled before
                // readException rethrows any exception sent back by the service.
                service.y.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Recycling in finally returns both parcels to the pool even when the transaction
                // or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves this method unchanged and undeclared, because
            // the interface method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Installs the listener on the yk1 target under that object's monitor, the same lock `u` holds
     * when it clears the listener, so install and clear never interleave.
     */
    @Override
    public final void g_5(Object obj) {
        aw0 listener = (aw0) obj;
        synchronized ((yk1) this.target) {
            ((yk1) this.target).H = listener;
            xo flag = jp.v3;
            // C is copied into the listener only when flag jp.v3 is on; `a()` runs in both cases,
            // after the copy.
            if (((Boolean) u3.t_2.d.c.a(flag)).booleanValue()) {
                listener.s.a = ((yk1) this.target).C;
            }
            ((yk1) this.target).H.a();
        }
    }

    /**
     * Sends an Analytics event as a breadcrumb; with no handler registered through `b` the event
     * is dropped without a log.
     */
    @Override
    public final void h(String name, Bundle bundle) {
        u7.a_2 handler = (u7.a_2) this.target;
        if (handler != null) {
            try {
                // The text sent is "$A$:" followed by the JSON, for example name "purchase" with
                // value=5 gives $A$:{"name":"purchase","parameters":{"value":5}}.
                handler.a("$A$:" + bundleToJson(name, bundle));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Only settings_version 3 uses c8.h_2; any other version logs an error and falls back to
     * c8.a_2. A missing settings_version makes getInt throw JSONException.
     */
    public final c8.b_2 parseSettings(JSONObject jSONObject) throws JSONException {
        c8.e transform;
        int version = jSONObject.getInt("settings_version");
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new c8.a_2();
        } else {
            transform = new c8.h_2();
        }
        return transform.a((r7_2) this.target, jSONObject);
    }

    /**
     * Like `d` but goes through `e`, adding the message; the elapsed time is computed the same
     * way.
     */
    @Override
    public final void k(String message, long startMillis, int event) {
        ((t3.h_2) this.target).F.e(event, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * For kind 2, either reports a JS-engine failure or calls `f()` on the fy target, depending on
     * flag jp.e7; every other kind clears the yk1 listener that `g_5` installed.
     */
    @Override
    public final void u() {
        switch (this.kind) {
            case 2:
                d1_2.k("Rejecting reference for JS Engine.");
                if (((Boolean) u3.t_2.d.c.a(jp.e7)).booleanValue()) {
                    ((fy) this.target).g("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
                    return;
                } else {
                    ((fy) this.target).f();
                    return;
                }
            default:
                synchronized ((yk1) this.target) {
                    ((yk1) this.target).H = null;
                }
                return;
        }
    }

    /**
     * General constructor; the caller must pair `kind` with a target of the type that kind's
     * methods cast to.
     */
    public EventBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 2 so that `u` takes the JS-engine branch with this callback.
     */
    public EventBridge(fy callback) {
        this.kind = 2;
        this.target = callback;
    }

    /**
     * Every bundle key is copied into "parameters" with its value as stored; an empty bundle gives
     * "parameters":{}.
     */
    public static String bundleToJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public final i12 a_6() {
        // Wraps the stored byte array in vw1; the target must be a byte[].
        return new vw1((byte[]) this.target);
    }

    /**
     * Maps media_type 1 to 1 and 0 to 2; a missing key (read as -1) or any other value gives 3.
     */
    public final int getMediaType() {
        int optInt = ((JSONObject) this.target).optInt("media_type", -1);
        if (optInt != 0) {
            return optInt != 1 ? 3 : 1;
        }
        return 2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so a checked exception passes
        // through undeclared; the RuntimeException return type lets callers write `throw
        // sneakyThrow(...)` so the compiler sees the path end.
        throw (T) thrown;
    }
}
