package app.lifecycle;

/**
 * A unit of work that is run by calling execute.
 */
public abstract class AbstractTask {
    public abstract void execute();
}
