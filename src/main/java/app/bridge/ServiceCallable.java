/*
 * Stores the arguments for one billing service call and runs it later through A0 on the
 * UpgradeChecker's service, which is read at call time rather than at construction.
 */
package app.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final UpgradeChecker context;
    public final int apiVersion;
    public final String packageName;
    public final String type;
    public final Bundle extras;

    public ServiceCallable(UpgradeChecker ctx, int apiVersion, String packageName, String type, RequestParams config, Bundle bundle) {
        this.context = ctx;
        this.apiVersion = apiVersion;
        this.packageName = packageName;
        this.type = type;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        UpgradeChecker checker = this.context;
        int i = this.apiVersion;
        String str = this.packageName;
        String str2 = this.type;
        Bundle bundle = this.extras;
        // The app's own package name goes second and the stored packageName third. A
        // RemoteException from the service propagates to whoever runs this callable.
        return checker.service.A0(i, checker.context.getPackageName(), str, str2, bundle);
    }
}
