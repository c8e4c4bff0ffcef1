/*
 * When run, checks a FallbackClient's deadline and reports a timeout if the current time is past
 * it. A deadline of -1 means none is set, so nothing is reported.
 */
package appset.service;

import app.util.SystemTimeSource;

final class TimeoutRunnable implements Runnable {
    final FallbackClient owner;

    TimeoutRunnable(FallbackClient fallbackClient, TimeoutHandle timeoutHandle) {
        this.owner = fallbackClient;
    }

    @Override
    public final void run() {
        long deadline = this.owner.getDeadline();
        if(deadline != -1L && SystemTimeSource.getInstance().currentTime() > deadline) {
            FallbackClient.reportTimeout(FallbackClient.getTimeoutTarget(this.owner));
        }
    }
}
