package app.tools;

public final class ToolItem {
    /**
     * Label and value of one row, as shown and edited.
     */
    public String label;
    public String value;
}
