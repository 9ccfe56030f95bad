// Stand-in for Google Play Billing library internals, renamed into the app package.
package app.bridge;

public class RequestParams { }
