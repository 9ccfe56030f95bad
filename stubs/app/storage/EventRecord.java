// Stand-in for Google datatransport runtime internals (SQLiteEventStore and its records).
package app.storage;

public class EventRecord {
    public long id() { return 0; }
    public app.model.Criteria criteria() { return null; }
    public app.model.Event event() { return null; }
}
