// Stand-in for Google datatransport runtime internals (SQLiteEventStore and its records).
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public class MetadataStore {
    public Limits limits;
    public Clock clock;
    public ArrayList queryEvents(SQLiteDatabase db, app.model.Criteria c, int n) { return null; }
    public static void readMetadata(Cursor c, MetadataCollector m) { }
    public Object load(app.model.Criteria c) { return null; }
    public interface Transformer {
        Object apply(Object o);
    }
    public interface Clock {
        long getTime();
    }
    public static class Entry {
        public String name;
        public String value;
    }
}
