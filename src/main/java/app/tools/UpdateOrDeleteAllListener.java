package app.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import com.peldavan.rechargecard.scanner.pro.DataPreview;

/**
 * Click handler used by two different dialogs. {@code kind} picks
 * which listener this represents:
 * <ul>
 *   <li>{@link #UPDATE} — carries the enclosing
 *       {@code UpdateChecker} instance; on click, opens the
 *       app's Play Store page using the configured package
 *       override (falling back to the local package name), and
 *       falls back to the local package name when that fails.</li>
 *   <li>any other kind — carries the enclosing
 *       {@code DataPreview} instance; on click, deletes every row from
 *       the local SQLite "data" table, clears the in-memory list,
 *       notifies the adapter, and toggles the visibility of the
 *       "delete all" button and the "no data" hint to match the list.</li>
 * </ul>
 */
public final class UpdateOrDeleteAllListener implements DialogInterface.OnClickListener
{
    /**
     * Every kind other than UPDATE takes the delete-all branch. The target's type must match the
     * kind, or the cast throws.
     */
    static final int UPDATE = 0;

    public final int kind;
    public final Object target;

    public UpdateOrDeleteAllListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id)
    {
        switch (kind)
        {
            case UPDATE:
            {
                final UpdateChecker x = (UpdateChecker) target;


                    Context cn;
                    cn = x.activity;

                    try
                    {
                        // An empty or whitespace-only override falls back to this app's package.
                        // If opening the store throws, it is retried with this app's package.
                        x.openMarket(!UpdateChecker.packageOverride.trim().equals("") ? UpdateChecker.packageOverride.trim() : cn.getPackageName());
                    }
                    catch (Exception ex)
                    {
                        x.openMarket(cn.getPackageName());
                    }

                break;
            }
            default:
            {
                final DataPreview x = (DataPreview) target;
                SQLiteOpenHelper helper = x.dbHelper;
                Log.i("SQLite", "MyDatabaseHelper.deleteAllCard ... ");
                SQLiteDatabase db = helper.getWritableDatabase();
                // Removes every row but keeps the table.
                db.execSQL("delete from data");
                db.close();
                x.cards.clear();
                x.cardAdapter.notifyDataSetChanged();
                // The delete-all button and the no-data hint are toggled so that exactly one of
                // them is visible.
                if (x.cards.size() <= 0)
                {
                    x.deleteAllButton.setVisibility(View.GONE);
                    x.noDataText.setVisibility(View.VISIBLE);
                }
                else
                {
                    x.deleteAllButton.setVisibility(View.VISIBLE);
                    x.noDataText.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
