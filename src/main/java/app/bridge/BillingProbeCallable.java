/*
 * Runs one of three background jobs picked by kind, with source cast to the type that job needs.
 * One job reads an id and a flag through r3.a_2.a and copies them into the builder from cf.e0().
 * Another counts the displays the display service reports and wraps that count in je1. The third
 * probes the billing service for the highest API level it accepts, first for subscriptions and
 * then for in-app items, and records the results on the shared UpgradeChecker. It then logs
 * success or failure and passes a result object to SupportCheck.deliver. The first two jobs return
 * what they build; the billing probe returns null.
 */
package app.bridge;

import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.cs1;
import com.google.android.gms.internal.ads.he1;
import com.google.android.gms.internal.ads.je1;
import com.google.android.gms.internal.ads.jf2;
import com.google.android.gms.internal.play_billing.b4_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

import x3.q1_2;

public final class BillingProbeCallable implements Callable {
    public final int kind;
    public final Object source;

    public BillingProbeCallable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Kind 0 selects the billing probe, kind 2 the display count, and any other value the id
        // job.
        int i = this.kind;
        if (i != 0) {
            if (i != 2) {
                cs1 buildData = (cs1) this.source;
                buildData.getClass();
                jf2 infoBuilder = cf.e0();
                r3.a_2.a_3 adInfo = r3.a_2.a(buildData.a);
                UUID idUUID;
                String idBase64;
                String idStr = adInfo.a;
                // A UUID-shaped id is packed into 16 bytes and sent as URL-safe base64.
                if (idStr != null && idStr.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
                    // Example: a 36-character UUID string becomes 16 bytes, most significant half
                    // first. Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, so the result is 22
                    // characters with no trailing '='. A string that doesn't match the pattern,
                    // such as one without hyphens, is passed on unchanged.
                    idUUID = UUID.fromString(idStr);
                    byte[] idArray = new byte[16];
                    ByteBuffer idBuffer = ByteBuffer.wrap(idArray);
                    idBuffer.putLong(idUUID.getMostSignificantBits());
                    idBuffer.putLong(idUUID.getLeastSignificantBits());
                    idBase64 = Base64.encodeToString(idArray, 11);
                } else {
                    idBase64 = idStr;
                }
                // A null id leaves the builder untouched, so the built object gets none of the
                // three fields.
                if (idBase64 != null) {
                    infoBuilder.o();
                    cf.E((cf) infoBuilder.z, idBase64);
                    boolean isLat = adInfo.b;
                    infoBuilder.o();
                    cf.V0((cf) infoBuilder.z, isLat);
                    infoBuilder.o();
                    cf.s0((cf) infoBuilder.z);
                }
                return (cf) infoBuilder.k();
            }
            he1 probe = (he1) this.source;
            probe.getClass();
            q1_2 util = t3.r_2.B.c;
            // If the returned service is not a DisplayManager, null included, the count is null
            // rather than zero.
            Object dmObj = probe.a.getSystemService("display");
            
            Integer displayCount;
            if (dmObj instanceof DisplayManager) {
                displayCount = Integer.valueOf(((DisplayManager) dmObj).getDisplays().length);
            } else {
                displayCount = null;
            }
            
            return new je1(displayCount);
        }

        SupportCheck supportTask = (SupportCheck) this.source;
        synchronized (supportTask.lock) {
        }

        Bundle features = null;
        if (!TextUtils.isEmpty(null)) {
            features = new Bundle();
            features.putString("accountName", null);
        }

        // resultCode starts nonzero, so a failure before any service reply is still reported as a
        // failure. errorCode is read only on that failure path.
        int resultCode = 3;
        int errorCode = 0;

        try {
            String pkg = supportTask.client.context.getPackageName();
            int limit = 22;
            boolean checkedSubs = false;
            
            // Walk the API levels downwards until the service accepts one.
            for (int l = 22; l >= 3; l--) {
                if (features == null) {
                    resultCode = supportTask.client.service.j2(pkg, "subs", l);
                } else {
                    resultCode = supportTask.client.service.V3(l, pkg, "subs", features);
                }
                // The first level that returns 0 wins. Example: if the service rejects 22 and 21
                // but accepts 20, limit becomes 20 and probing stops.
                if (resultCode == 0) {
                    limit = l;
                    u_2.d("BillingClient", "highestLevelSupportedForSubs: " + limit);
                    checkedSubs = true;
                    break;
                }
            }
            
            // When no level is accepted, the default 22 is reset to 0, so the check below treats
            // subscriptions as unsupported.
            if (!checkedSubs) {
                limit = 0;
            }
            
            supportTask.client.getClass();
            supportTask.client.subscriptionsSupported = limit >= 3;
            
            if (limit < 3) {
                u_2.d("BillingClient", "In-app billing API does not support subscription on this device.");
                errorCode = 9;
            } else {
                errorCode = 1;
            }
            
            // The in-app probe repeats the same descent from 22 to 3. Its last reply, not the
            // subscription one, decides resultCode. If no level is accepted, highestInAppLevel
            // keeps whatever value it held before.
            for (int l = 22; l >= 3; l--) {
                UpgradeChecker checker = supportTask.client;
                if (features == null) {
                    resultCode = checker.service.j2(pkg, "inapp", l);
                } else {
                    resultCode = checker.service.V3(l, pkg, "inapp", features);
                }
                if (resultCode == 0) {
                    UpgradeChecker subTask = supportTask.client;
                    subTask.highestInAppLevel = l;
                    u_2.d("BillingClient", "mHighestLevelSupportedForInApp: " + l);
                    break;
                }
            }
            
            UpgradeChecker finalChecker = supportTask.client;
            int inAppLimit = finalChecker.highestInAppLevel;
            // Example: an in-app limit of 17 sets the 17, 16, 15, 14, 9 and 6 flags and clears 19,
            // 20 and 21.
            finalChecker.supportsLevel21 = inAppLimit >= 21;
            finalChecker.supportsLevel20 = inAppLimit >= 20;
            finalChecker.supportsLevel19 = inAppLimit >= 19;
            finalChecker.supportsLevel17 = inAppLimit >= 17;
            finalChecker.supportsLevel16 = inAppLimit >= 16;
            finalChecker.supportsLevel15 = inAppLimit >= 15;
            finalChecker.supportsLevel14 = inAppLimit >= 14;
            finalChecker.supportsLevel9 = inAppLimit >= 9;
            finalChecker.supportsLevel6 = inAppLimit >= 6;
            
            // This replaces the 9 or 1 set after the subscription probe, so a failure log carries
            // 36 whenever in-app support is below 3.
            if (inAppLimit < 3) {
                u_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.");
                errorCode = 36;
            }

            // A zero reply marks the connection ready with state 2 and tells the listener whether
            // level 21 is supported. Otherwise the state and the service reference are cleared, so
            // later calls see no connection.
            if (resultCode == 0) {
                finalChecker.connectionState = 2;
                if (finalChecker.setupListener != null) {
                    finalChecker.setupListener.onConnected(finalChecker.supportsLevel21);
                }
            } else {
                finalChecker.connectionState = 0;
                finalChecker.service = null;
            }
        } catch (Exception e) {
            u_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            // Order matters: DeadObjectException is a subclass of RemoteException, so it must be
            // tested first to get its own code.
            if (e instanceof DeadObjectException) {
                errorCode = 101;
            } else if (e instanceof RemoteException) {
                errorCode = 100;
            } else if (e instanceof SecurityException) {
                errorCode = 102;
            } else {
                errorCode = 42;
            }
            supportTask.client.connectionState = 0;
            supportTask.client.service = null;
        }

        UpgradeChecker resultChecker = supportTask.client;
        // The delivered result depends only on resultCode, not on whether an exception was caught.
        // Each branch logs one event and then hands a fixed result object to deliver.
        if (resultCode != 0) {
            EventLogger resMetrics = resultChecker.logger;
            com.android.billingclient.api.a_2 errorObj = com.android.billingclient.api.b_2.a;
            ((EventLoggerImpl) resMetrics).logFailure(LoggingEvents.failureEvent(errorCode, 6, errorObj));
            supportTask.deliver(errorObj);
        } else {
            EventLogger resMetrics = resultChecker.logger;
            b4_2 eventObj = LoggingEvents.successEvent(6);
            ((EventLoggerImpl) resMetrics).logSuccess(eventObj);
            com.android.billingclient.api.a_2 okObj = com.android.billingclient.api.b_2.i;
            supportTask.deliver(okObj);
        }
        
        return null;
    }
}
