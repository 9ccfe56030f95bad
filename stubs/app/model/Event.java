// Stand-in for Google datatransport runtime internals.
package app.model;

public class Event {
    public Builder toBuilder() { return null; }
    public static class Builder {
        public Builder put(String n, String v) { return this; }
        public Event build() { return null; }
    }
}
