/*
 * Adapts the zas hook so that subclasses supply their work through execute.
 */
package app.lifecycle;

import com.google.android.gms.common.api.internal.zabr;

public abstract class AbstractTask extends zabr {
    public abstract void execute();

    @Override
    public final void zas() {
        execute();
    }
}
