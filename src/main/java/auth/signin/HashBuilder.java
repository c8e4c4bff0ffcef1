/*
 * Chains values into a running hash that starts at 1 and sets hash = 31 * hash + value;
 * addHash(null) then addBoolean(true) gives 31, then 962.
 */
package auth.signin;

public class HashBuilder {

    static int HASH_PRIME = 31;

    private int hash = 1;

    public HashBuilder addHash(Object o) {
        hash = HASH_PRIME * hash + (o == null ? 0 : o.hashCode());
        return this;
    }

    public final HashBuilder addBoolean(boolean afterEndpoint) {
        hash = HASH_PRIME * hash + (afterEndpoint ? 1 : 0);
        return this;
    }

    public int getHash() {
        return hash;
    }
}
