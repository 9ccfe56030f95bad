package app.tools;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Binds Gson's TypeToken to the concrete type List<ToolItem>. It adds no members of its own.
 */
public final class ToolListType extends TypeToken<List<ToolItem>> { }
