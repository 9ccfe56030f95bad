/*
 * Binder-backed client whose overrides give the base class f_2 the service's interface descriptor,
 * start action, feature list, a constant from k and a connect Bundle. r turns the service IBinder
 * into a TelemetryServiceProxy, and v reads the s_2 settings kept from construction.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import q4.j_2;

import t4.f_2;
import t4.s_2;

/** 
 * Telemetry service client.
 */
public final class TelemetryServiceClient extends f_2 {
    public final s_2 settings;

    @Override
    public int k() {
        return 203400000;
    }

    /**
     * Create a new TelemetryServiceClient instance.
     */
    public TelemetryServiceClient(Context context, Looper looper, t4.c_2 clientSettings,
                           s_2 settings, q4.d_2 connectionCallbacks, j_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.settings = settings;
    }

    @Override
    public IInterface r(IBinder service) {
        if (service == null) {
            return null;
        }
        IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An in-process object that is already a TelemetryServiceProxy is reused; any other binder
        // is wrapped in a new proxy, and a null binder yields null.
        return ((local instanceof TelemetryServiceProxy) ? ((TelemetryServiceProxy) local) : new TelemetryServiceProxy(service));
    }

    @Override
    public o4.d_2[] t() {
        return g5.f_2.b;
    }

    @Override
    public String y() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public String z() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public Bundle v() {
        s_2 settings = this.settings;
        // getClass() throws NullPointerException when settings is null, so a missing s_2 fails
        // here rather than at the field read below.
        settings.getClass();

        Bundle bundle = new Bundle();

        // "api" is added only when settings.b is set; otherwise the returned Bundle is empty.
        if (settings.b != null) {
            bundle.putString("api", settings.b);
        }
        return bundle;
    }

    @Override
    public boolean A() {
        return true;
    }
}
