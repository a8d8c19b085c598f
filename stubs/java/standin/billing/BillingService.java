package standin.billing;

/**
 * Stand-in for the Play store's in-app billing service (not served outside Android devices).
 * It lets the old right-to-use screens run: every purchase flow ends unpaid. Only code among
 * the tests may set it to paid (its sPaid field).
 */
public final class BillingService {

    /** Response of a flow that ends without a purchase (the user cancelled). */
    public static final int RESULT_USER_CANCELED = 1;
    /** Response of a completed purchase. */
    public static final int RESULT_OK = 0;

    private static boolean sPaid = false;

    private BillingService() {
    }

    /** Runs a purchase flow for the given product and answers its response code. */
    public static int purchase(String sku) {
        return sPaid ? RESULT_OK : RESULT_USER_CANCELED;
    }

    /** Whether a purchase is held. */
    public static boolean isPurchased() {
        return sPaid;
    }
}
