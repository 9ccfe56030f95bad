// Stand-in for Google datatransport runtime internals (SQLiteEventStore and its records).
package app.storage;

public class SimpleEventRecord extends EventRecord {
    public SimpleEventRecord(long id, app.model.Criteria c, app.model.Event e) { }
}
