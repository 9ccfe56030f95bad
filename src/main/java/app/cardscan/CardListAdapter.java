/*
 * Shows each scanned card code as a list row with a delete button, backed by the same list object
 * the activity passes in. A delete click removes the card's database row by id, then drops the
 * same object from the list and redraws the rows.
 */
package app.cardscan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import app.tools.ScanSnapshot;

import java.util.ArrayList;

public final class CardListAdapter extends ArrayAdapter<ScanSnapshot>
{
    public final int itemLayoutId;
    public Activity activity = null;
    public ArrayList<ScanSnapshot> cards = null;
    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * activity here.
     */
    public final CardDatabaseHelper dbHelper = new CardDatabaseHelper(getContext());

    public CardListAdapter(DataPreview activity, ArrayList<ScanSnapshot> cards)
    {
        super(activity, R.layout.item_list_datapreview, cards);

        this.activity = activity;
        this.itemLayoutId = R.layout.item_list_datapreview;
        this.cards = cards;
    }

    @Override
    @SuppressLint("ViewHolder")
    public final View getView(int i, View view, ViewGroup viewGroup)
    {
        LayoutInflater inflater = activity.getLayoutInflater();

        // A fresh row is inflated on each call; the passed-in view is never reused.
        view = inflater.inflate(itemLayoutId, null);

        TextView mTxtCodeNumber = view.findViewById(R.id.txt_card_code);
        ImageButton mBtnDelete = view.findViewById(R.id.btnDelete);

        // For an empty list or a negative position, the row comes back with no text and no click
        // action.
        if(cards.size() > 0 && i >= 0)
        {
            final ScanSnapshot item = cards.get(i);

            mTxtCodeNumber.setText(item.text);

            mBtnDelete.setOnClickListener(
                    new android.view.View.OnClickListener()
                    {
                        @Override
                        public final void onClick(View view)
                        {
                            dbHelper.deleteCard(item);

                            cards.remove(item);
                            // The list is the adapter's own backing list, so this redraw drops the
                            // removed row.
                            notifyDataSetChanged();
                        }
                    }
            );
        }

        return(view);
    }
}
