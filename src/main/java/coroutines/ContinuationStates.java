/*
 * Shared marker values for continuation states, each a BracketedText built once from its label.
 */
package coroutines;

import app.support2.BracketedText;

public abstract class ContinuationStates
{
    public static final BracketedText NULL_STATE = new BracketedText("NULL");
    public static final BracketedText UNINITIALIZED_STATE = new BracketedText("UNINITIALIZED");
    public static final BracketedText DONE_STATE = new BracketedText("DONE");
}
