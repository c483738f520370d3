package stubs;

/**
 * Test-side code only: gives a matrimony member a paid plan in the replacement server's records
 * (nothing in the app or the server can; a plan is never bought there).
 */
public final class MatrimonyPlans {

    private MatrimonyPlans() {
    }

    public static void setPlan(String userId, String planId) {
        synchronized (MatrimonyRoutes.class) {
            MatrimonyRoutes.plans.put(userId, planId);
        }
    }
}
