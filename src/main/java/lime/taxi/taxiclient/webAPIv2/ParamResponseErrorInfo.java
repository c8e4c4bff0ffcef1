/*
 * Holds one error found in a checked order: a string code, an optional title and a message.
 * Jackson fills it through the no-argument constructor and setters.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * An error the server found in a checked order. Codes "01" and "02" are coupon errors; title may
 * be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamResponseErrorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so "01" and "1" are different codes; parsing it to a number would merge
     * them. Compare with "01".equals(getCode()), which also copes with a null code.
     */
    private String code;
    /**
     * Can be null, so callers need a fallback before displaying it.
     */
    private String title;
    private String message;

    public ParamResponseErrorInfo() {
    }

    /**
     * Arguments run code, title, message; all three are Strings, so their order is not checked by
     * the compiler.
     */
    public ParamResponseErrorInfo(String code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ParamResponseErrorInfo [code=" + code + ", title=" + title + ", message=" + message + "]";
    }
}
