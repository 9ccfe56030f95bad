/*
 * Client for the ClientTelemetry.API descriptor, whose factory TelemetryClientFactory builds the
 * TelemetryServiceClient connection. sendTelemetry wraps the data with id 1 in an i0_2, packs it
 * with f_2.a into an l0_2, hands that to d with code 2 and returns d's Task.
 */
package telemetry;

import android.content.Context;

import g5.f_2;

import app.bridge.i0_2;

import q4.l0_2;
import q4.m_2;

import t4.r_2;
import t4.s_2;

import tasks.Task;

/**
 * Thin shim which forwards calls to TelemetryService.
 */
public final class TelemetryClient extends p4.d_2 {
    /** 
     * API descriptor for client telemetry.
     */
    public static final p4.a_2 telemetryApi = new p4.a_2<>("ClientTelemetry.API", new TelemetryClientFactory(), new p4.a_2.f_2<>());

    public TelemetryClient(Context context) {
        super(context, telemetryApi, s_2.c, p4.d_2.a_2.c);
    }

    public final Task sendTelemetry(r_2 telemetryData) {
        m_2.a_2 builder = new m_2.a_2<>();
        builder.c = new o4.d_2[]{f_2.a};
        builder.b = false;
        builder.a = new i0_2(1, telemetryData);
        return d(2, new l0_2(builder, builder.c, builder.b, builder.d));
    }
}
