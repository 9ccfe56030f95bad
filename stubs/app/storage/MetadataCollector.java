// Stand-in for Google datatransport runtime internals (SQLiteEventStore and its records).
package app.storage;

import java.util.HashMap;

public class MetadataCollector {
    public MetadataCollector(HashMap m) { }
}
