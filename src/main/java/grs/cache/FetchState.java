package grs.cache;

/**
 * Starts at 3, so isFresh is false until setState(1) is called.
 */
public class FetchState {
    private int state = STATE_INIT;
    private static final int STATE_INIT = 3;

    /**
     * indicate the value is fresh or not
     */
    public void setState(int state) {
        this.state = state;
    }

    public boolean isFresh() {
        return this.state == 1;
    }
}
