/*
 * Serves two unrelated callbacks through two untyped fields whose meaning depends on which method
 * is called. For purchase acknowledgement, loader is an UpgradeVIPActivity and criteria is a
 * Purchase. On success, the purchase's first product id is matched against the activity's product
 * list to grant premium or ads removal and show a success dialog. For the store transform, loader
 * is a MetadataStore and criteria is a Criteria, and apply loads events from a database and
 * attaches each event's metadata.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;

import app.bridge.PurchaseAckListener;
import app.bridge.UpgradeChecker.BillingResponseCode;
import app.model.Criteria;
import app.model.Event;
import app.storage.EventRecord;
import app.storage.Limits;
import app.storage.MetadataCollector;
import app.storage.MetadataStore;
import app.storage.SimpleEventRecord;
import app.types.Category;
import com.android.billingclient.api.Purchase;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class AcknowledgedOrMetadataLoader implements PurchaseAckListener, MetadataStore.Transformer {
	public AcknowledgedOrMetadataLoader(Object arg1, Object arg2) {
		super();
		this.loader = arg1;
		this.criteria = arg2;
	}

	@Override
	public final void onAcknowledged(com.android.billingclient.api.a_2 billingResult) {
		UpgradeVIPActivity activity = (UpgradeVIPActivity)this.loader;
		Purchase purchase = (Purchase)this.criteria;
		// A match at index 0 of productIds sets lifetime premium and index 1 sets ads removal, so
		// dialogType becomes 1 or 2. A match at any later index returns without a dialog. A non-OK
		// result changes nothing.
		if (billingResult.responseCode == BillingResponseCode.OK) {
			for (int i = 0; i < activity.productIds.size(); i++) {
				String sku = purchase.getProducts().get(0);
				if (sku.equals(activity.productIds.get(i))) {
					if (i == 0) {
						activity.prefs.setPremiumForever();
					} else if (i == 1) {
						activity.prefs.setRemoveAdsOnly(true);
					} else return;
					int dialogType = i + 1;
					activity.runOnUiThread(new UpgradeSuccessDialogRunnable(activity, dialogType));
					return;
				}
			}
		}
	}

	@Override
	public final Object apply(Object param2Object) {
		MetadataStore metadataStore = (MetadataStore) this.loader;
		Criteria requested = (Criteria) this.criteria;
		SQLiteDatabase db = (SQLiteDatabase) param2Object;
		Limits limits = metadataStore.limits;
		// Worked example: with a limit of 10 and 4 events from the requested category, del is 6.
		// Other categories then add up to 6 more, and the loop stops once del reaches 0.
		ArrayList events = metadataStore.queryEvents(db, requested, limits.count());
		// top up with events of the other categories while the limit allows
		for (Category category : Category.values()) {
			int del = limits.count() - events.size();
			if (del <= 0)
				break;
			if (category != requested.category())
				events.addAll(metadataStore.queryEvents(db, requested.withCategory(category), del));
		}
		HashMap list = new HashMap();
		// Joins the event ids with commas. For example, ids 5 and 7 give "event_id IN (5,7)".
		StringBuilder condition = (new StringBuilder()).append("event_id IN (");
		for(int j = 0; j < events.size(); j++) {
			condition.append(((EventRecord) events.get(j)).id());
			if(j < events.size() - 1)
				condition.append(',');
		}
		condition.append(')');
		MetadataStore.readMetadata(db.query("event_metadata", new String[]{"event_id", "name", "value"}, condition.toString(), null, null, null, null), new MetadataCollector(list));
		// Events with no metadata are left unchanged. Each of the others is replaced in place by a
		// copy carrying every name/value pair stored for its id.
		ListIterator events1 = events.listIterator();
		while (events1.hasNext()) {
			EventRecord rec = (EventRecord) events1.next();
			if (!list.containsKey(rec.id())) {
				continue;
			}
			Event.Builder builder = rec.event().toBuilder();
			for (MetadataStore.Entry entry : (Set<MetadataStore.Entry>) list.get(rec.id())) {
				builder.put(entry.name, entry.value);
			}
			events1.set(new SimpleEventRecord(rec.id(), rec.criteria(), builder.build()));
		}
		return events;
	}

	public final Object loader;
	public final Object criteria;
}
