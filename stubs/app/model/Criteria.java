// Stand-in for Google datatransport runtime internals.
package app.model;

public class Criteria {
    public app.types.Category category() { return null; }
    public Criteria withCategory(app.types.Category c) { return null; }
}
