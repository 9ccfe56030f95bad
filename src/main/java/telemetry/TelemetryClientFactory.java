/*
 * Factory for the API descriptor that casts the untyped options argument to s_2 settings and
 * passes them, with the other arguments unchanged, to a new TelemetryServiceClient.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import q4.j_2;

import t4.s_2;

/** 
 * Telemetry Client factory.
 */
public final class TelemetryClientFactory extends p4.a_2.a_3 {
    @Override
    public p4.a_2.e b(Context context, Looper thirdCallback, t4.c_2 clientSettings, Object secondCallback, q4.d_2 connectionCallbacks, j_2 errorCallbacks) {
        s_2 settings = (s_2) secondCallback;
        return new TelemetryServiceClient(context, thirdCallback, clientSettings, settings, connectionCallbacks, errorCallbacks);
    }
}
