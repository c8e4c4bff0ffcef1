/*
 * Holds the parameters of an address search. It has only a no-argument constructor, so every value
 * comes from setters or JSON, and each field left unset keeps its default: null for the auth
 * record, template and filterulicaid, 0 for filtercityid and limit.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Asks for addresses that start with template, optionally within one street or city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqSuggestAdr implements Serializable {
    private static final long serialVersionUID = 1L;

    private ParamReqAuthRec authrec;
    /**
     * The text the search matches; null or empty is not rejected here.
     */
    private String template;
    /**
     * Boxed Integer, so it can be null when no filter is given, unlike filtercityid.
     */
    private Integer filterulicaid;
    /**
     * A primitive int, so it is never null and reads 0 when unset.
     */
    private int filtercityid;
    /**
     * Also 0 when never set; this class does not check it against any bound.
     */
    private int limit;

    public ParamReqSuggestAdr() {
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public Integer getFilterulicaid() {
        return filterulicaid;
    }

    public void setFilterulicaid(Integer filterulicaid) {
        this.filterulicaid = filterulicaid;
    }

    public int getFiltercityid() {
        return filtercityid;
    }

    public void setFiltercityid(int filtercityid) {
        this.filtercityid = filtercityid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "ParamReqSuggestAdr [authrec=" + authrec + ", template=" + template + ", filterulicaid=" + filterulicaid + ", filtercityid=" + filtercityid + ", limit=" + limit + "]";
    }
}
