/*
 * Tracks in-app purchases. It holds the app and billing services, a reflection handle for the
 * billing interface's getPurchases method, query flags, and lists of the purchases and tokens
 * already sent. Callers look the method up with Companion.findMethod and record each batch with
 * sendPurchases.
 */
package unnamed;

import com.android.vending.billing.IInAppBillingService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PurchaseTracker {
    public static final Companion Companion = new Companion();
    public static final String purchasesMethodName = "getPurchases";
    public final Object applicationService;
    public final PreferenceStore preferences;
    public final Object billingService;
    public Method getPurchasesMethod;
    /**
     * Volatile, so a query started on one thread is visible to others.
     */
    public volatile boolean queryRunning;
    /**
     * Starts true until a query shows otherwise.
     */
    public boolean hasExistingPurchases = true;
    public final List<String> sentTokens = new ArrayList<>();
    public final List<String> sentPurchases = new ArrayList<>();

    public PurchaseTracker(Object applicationService, PreferenceStore preferences, Object billingService) {
        this.applicationService = applicationService;
        this.preferences = preferences;
        this.billingService = billingService;
    }

    public void sendPurchases(ArrayList<String> purchases, ArrayList<String> tokens) {
        // Both lists only grow and are never deduplicated, so sending the same token twice records
        // it twice.
        sentTokens.addAll(tokens);
        sentPurchases.addAll(purchases);
    }

    public static final class Companion {
        // The billing service's public method of that name, or null.
        public static Method findMethod(Companion companion, String name) {
            // Matches on the name alone. With overloads, the first match wins, and getMethods
            // returns methods in no fixed order.
            for (Method method : IInAppBillingService.class.getMethods()) {
                if (method.getName().equals(name)) {
                    return method;
                }
            }
            return null;
        }
    }
}
