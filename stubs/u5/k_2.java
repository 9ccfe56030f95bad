// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), class TaskExecutors.
package u5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Task executors.
 */
public final class k_2 {
    /** Runs each command later on the main thread (posted to the main looper). */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
