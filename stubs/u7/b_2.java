// Stand-in for Firebase Crashlytics internals (breadcrumb handler).
package u7;

public interface b_2 {
    void b(a_2 h);
}
