package callback;

/**
 * Stands where RoomAddressDatabase_Impl hands a registered RoomDatabase.Callback its event; it
 * only checks that the callback is there.
 */
public final class RoomCallbackDispatcher {

    private RoomCallbackDispatcher() {
    }

    public static void check(Object callback) {
        if (callback == null)
            throw new NullPointerException("callback");
    }
}
