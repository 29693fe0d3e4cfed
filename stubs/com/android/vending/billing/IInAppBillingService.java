// Stands in for the store's billing service: unpaid, it owns no purchases unless a test adds some.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class IInAppBillingService {
    public final ArrayList<String> items = new ArrayList<>();
    public final ArrayList<String> data = new ArrayList<>();

    /**
     * It ignores all four arguments and always returns code 0, while the real service filters by
     * package and type.
     */
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", 0);
        owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(items));
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(data));
        return owned;
    }
}
