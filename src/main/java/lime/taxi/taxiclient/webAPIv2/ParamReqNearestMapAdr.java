/*
 * Pairs the caller's auth record with one coordinate; there is only the implicit no-arg
 * constructor, so both fields are filled through the setters or by Jackson.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqNearestMapAdr implements Serializable {

    private static final long serialVersionUID = 1L;

    ParamReqAuthRec authrec;
    ParamPoint coord;

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public ParamPoint getCoord() {
        return coord;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public void setCoord(ParamPoint coord) {
        this.coord = coord;
    }

    @Override
    public String toString()
    {
        // Each field prints through its own toString, or as null when unset.
        return "ParamReqNearestMapAdr{" +
                "authrec=" + authrec +
                ", coord=" + coord +
                '}';
    }
}
