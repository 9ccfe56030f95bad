package app.tools;

import java.util.List;

/**
 * Binds m9.a_2 to the concrete type List<ToolItem>. It adds no members of its own.
 */
public final class ToolListType extends m9.a_2<List<ToolItem>> { }
