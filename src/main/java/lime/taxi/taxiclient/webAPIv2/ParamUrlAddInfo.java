/*
 * Holds one extra link as a caption and an address. The no-argument constructor and setters let
 * Jackson fill it, unknown keys are ignored, and the two-argument constructor builds it in code.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * An extra menu link from the config: caption and address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamUrlAddInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The caption shown for the link; stored as given.
     */
    private String name;
    /**
     * Stored as given; nothing here checks that it is a well-formed address.
     */
    private String url;

    public ParamUrlAddInfo() {
    }

    public ParamUrlAddInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ParamUrlAddInfo [name=" + name + ", url=" + url + "]";
    }
}
