/*
 * Binds the given IBinder to the same descriptor string that TelemetryServiceClient.y returns.
 */
package telemetry;

import android.os.IBinder;

/** 
 * Telemetry service proxy class.
 */
public final class TelemetryServiceProxy extends g5.a_2 {
    public TelemetryServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
