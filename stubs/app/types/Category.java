// Stand-in for Google datatransport (Priority).
package app.types;

public enum Category { }
