/*
 * Per-instance id and text, plus one static value shared process-wide.
 */
package app.tools;

public final class ScanSnapshot
{
    public static String lastValue = "";
    public int id;
    public String text = "";
}
