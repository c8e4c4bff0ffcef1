/*
 * Abstract base class holding no fields; only an empty public constructor.
 */
package lime.taxi.key.lib.dao;

public abstract class AbstractDaoResponse {
    public AbstractDaoResponse() {
    }
}
