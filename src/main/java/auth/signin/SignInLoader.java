package auth.signin;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends AsyncTaskLoader implements SignInConnectionListener {

    private Set clients;
    private Semaphore semaphore;

    public SignInLoader(Context context, Set clients) {
        super(context);
        semaphore = new Semaphore(0);
        this.clients = clients;
    }

    @Override
    public final void onComplete() {
        semaphore.release();
    }

    @Override
    public final Object loadInBackground() {
        int pendingCount = 0;
        // Each client whose maybeSignIn returns true is counted, and onComplete must then run once per
        // counted client to release a permit.
        for (GoogleApiClient client : (Set<GoogleApiClient>) clients) {
            if (client.maybeSignIn(this)) {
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
    protected final void onStartLoading() {
        // Discards leftover permits so the next load starts counting from zero.
        semaphore.drainPermits();
        forceLoad();
    }
}
