/*
 * Holds one feedback theme as a Jackson-bound bean: the no-argument constructor and setters let it
 * be filled from JSON, and the two-argument constructor builds it in code. Unknown JSON keys are
 * skipped rather than failing the read.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A theme the user picks for a feedback message, with a hint for the text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamFeedbackTheme implements Serializable {
    /**
     * Kept at 1; a different value makes objects serialized before the change fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String hint;

    public ParamFeedbackTheme() {
    }

    public ParamFeedbackTheme(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public String toString() {
        return "ParamFeedbackTheme [title=" + title + ", hint=" + hint + "]";
    }
}
