// Stand-in for Firebase Crashlytics internals (breadcrumb handler).
package u7;

public interface a_2 {
    void a(String s);
}
