package auth.signin;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends p0.a_2 implements e2.j_2 {

    private Set clients;
    private Semaphore semaphore;

    public SignInLoader(Context context, Set clients) {
        super(context);
        semaphore = new Semaphore(0);
        this.clients = clients;
    }

    @Override
    public final void for_() {
        semaphore.release();
    }

    @Override
    public final Object abstract_() {
        int pendingCount = 0;
        // Each client whose throw_ returns true is counted, and for_ must then run once per
        // counted client to release a permit.
        for (d2.e_2 client : (Set<d2.e_2>) clients) {
            if (client.throw_(this)) {
                pendingCount++;
            }
        }

        // Waits at most five seconds for a callback from each client counted above.
        try {
            // Returns null whether or not every permit arrived before the timeout.
            semaphore.tryAcquire(pendingCount, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restores the interrupt flag so callers further up still see it.
            Thread.currentThread().interrupt();
        }

        return null;
    }

    @Override
    protected final void import_() {
        // Discards leftover permits so the next load starts counting from zero.
        semaphore.drainPermits();
        catch_();
    }
}
