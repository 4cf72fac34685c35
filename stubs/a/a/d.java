package a.a;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing helper (billing is not rebuilt; there is no store here). Set-up
 * succeeds, and a purchase ends unpaid, as cancelled by the user, unless a test's own call to
 * b(int) sets another answer: 0 paid, 7 already owned, or any other failure code. A paid or owned
 * sku stays in the inventory until it is consumed.
 */
public class d {
    /** Response code for a purchase cancelled by the user. */
    public static final int USER_CANCELLED = 1;
    /** Response code for an item already owned. */
    public static final int ITEM_ALREADY_OWNED = 7;
    /** Response code for consuming an item not owned. */
    public static final int ITEM_NOT_OWNED = 8;
    /** The answer a purchase gets. */
    int e = USER_CANCELLED;
    /** The purchases owned, by sku. */
    final Map<String, r> f = new HashMap<>();

    public d(Context context) {
    }

    /** Sets the helper up. */
    public void a(n listener) {
        listener.a(new p(0));
    }

    /** Sets the answer the next purchases get; only tests call it. */
    public void b(int response) {
        this.e = response;
    }

    /** Runs the purchase flow of the sku. */
    public void a(Activity activity, String sku, int requestCode, m listener) {
        if (e == 0 || e == ITEM_ALREADY_OWNED) {
            f.put(sku, new r(sku));
        }
        listener.a(new p(e), e == 0 ? f.get(sku) : null);
    }

    /** Queries the inventory of purchases owned. */
    public void a(o listener) {
        listener.a(new p(0), new q(new HashMap<>(f)));
    }

    /** Consumes an owned purchase. */
    public void a(r purchase, k listener) {
        listener.a(purchase, new p(f.remove(purchase.b()) != null ? 0 : ITEM_NOT_OWNED));
    }
}
