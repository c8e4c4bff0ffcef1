/*
 * Asks to change the read and archived flags of one message, identified by messageId, and carries
 * an authrec with the request.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Обновить статус чтения сообщения
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqUpdateInfoMessage implements Serializable {
    private ParamReqAuthRec authrec;
    /**
     * Primitive long, so a request built by the empty constructor or lacking this property holds 0
     * rather than null.
     */
    private long            messageId;
    /**
     * Boxed flags, so either can be left null independently of the other; nothing here turns null
     * into false.
     */
    private Boolean         read;
    private Boolean         archived;

    /**
     * No equals or hashCode is defined, so instances compare by identity.
     */
    public ParamReqUpdateInfoMessage() {
    }

    public Boolean getArchived() {
        return archived;
    }

    public ParamReqAuthRec getAuthrec() {
        return authrec;
    }

    public long getMessageId() {
        return messageId;
    }

    public Boolean getRead() {
        return read;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setAuthrec(ParamReqAuthRec authrec) {
        this.authrec = authrec;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    @Override
    public String toString() {
        return "ParamReqUpdateInfoMessage{" +
                "authrec=" + authrec +
                ", messageId=" + messageId +
                ", read=" + read +
                ", archived=" + archived +
                '}';
    }

    public ParamReqUpdateInfoMessage(ParamReqAuthRec authrec, long messageId, Boolean read, Boolean archived) {
        this.authrec = authrec;
        this.messageId = messageId;
        this.read = read;
        this.archived = archived;
    }
}
