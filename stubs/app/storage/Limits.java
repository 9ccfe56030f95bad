// Stand-in for Google datatransport runtime internals (SQLiteEventStore and its records).
package app.storage;

public class Limits {
    public int count() { return 0; }
}
