/*
 * Wraps the app's default SharedPreferences, so every instance reads and writes the same store
 * whatever Context it was built from. It offers plain string and boolean access by key, three
 * boolean flags under fixed keys, and saving a list as one JSON string under a fixed key. The
 * single-value setters use apply, which updates memory at once and writes to disk in the
 * background. saveItems uses commit instead, which writes synchronously on the calling thread
 * before returning.
 */
package app.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

/**
 * SharedPreferences-backed key/value store for the app settings.
 */
public final class AppPrefs
{
    // Premium keys
    private static final String KEY_PREMIUM_FOREVER = "peldavan_premium_forever";
    private static final String KEY_REMOVE_ADS_ONLY_FOREVER = "peldavan_remove_ads_only_forever";

    // Write override
    private static final String KEY_WRITE_OVERRIDE = "preferences_write_override";

    // Saved tool list, as JSON
    private static final String KEY_TOOL_LIST_JSON = "listItemTool";

    /**
     * Public, so callers can also read or edit keys beyond the accessors here.
     */
    public final SharedPreferences prefs;

    public AppPrefs(Context context)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /* -------- Generic accessors -------- */

    public boolean readBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String readString(String key) {
        // A missing key yields the given default instead of null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString(key, value);
        ed.apply();
    }

    /**
     * Only ever stores true; nothing in this class sets the flag back to false.
     */
    public void setPremiumForever() {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean(KEY_PREMIUM_FOREVER, true);
        ed.apply();
    }

    public boolean isPremium() {
        return prefs.getBoolean(KEY_PREMIUM_FOREVER, false);
    }

    public boolean isRemoveAdsOnly() {
        return prefs.getBoolean(KEY_REMOVE_ADS_ONLY_FOREVER, false);
    }

    public void setRemoveAdsOnly(boolean value) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean(KEY_REMOVE_ADS_ONLY_FOREVER, value);
        ed.apply();
    }

    public boolean isWriteOverride() {
        return prefs.getBoolean(KEY_WRITE_OVERRIDE, false);
    }

    public void setWriteOverride(boolean value) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean(KEY_WRITE_OVERRIDE, value);
        ed.apply();
    }

    /**
     * Serializes the list with Gson and stores it under the tool-list key. A null list is stored
     * as the JSON literal null. A list holding one ToolItem with label A and value 1 is stored as
     * [{"label":"A","value":"1"}]; Gson by default leaves out fields that are null.
     */
    public <T> void saveItems(List<T> items)
    {
        Gson gson = new Gson();
        String json;
        if (items == null)
        {
            // Serialize the JSON null value
            StringWriter writer = new StringWriter();
            try
            {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            }
            catch (IOException e)
            {
                // Wrapped in the unchecked JsonIOException, so saveItems declares no checked exception.
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        else
        {
            // The list's runtime class, for example ArrayList, gives no element type, so Gson
            // writes each element using its own runtime class.
            Class<?> type = items.getClass();
            StringWriter writer = new StringWriter();
            try
            {
                gson.toJson(items, type, gson.newJsonWriter(writer));
            }
            catch (IOException e)
            {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_TOOL_LIST_JSON, json);
        // commit blocks until the write finishes, so the saved list is on disk when this method
        // returns.
        editor.commit();
    }
}
