/*
 * Wraps an HttpResponse together with a ConnectionHandle so the pair can be handed out as a
 * ClosableResponse. Every HttpResponse method forwards unchanged to the wrapped response. The only
 * added behaviour is the ResponseEntityWrapper.wrap call in the constructor, close, which acts on
 * the connection handle rather than on the response, and toString.
 */
package net.jalvovia.proxy;

import conn.ClosableResponse;

import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.params.HttpParams;

class HttpResponseProxy implements ClosableResponse {
    /**
     * Target of every delegating method, fixed at construction.
     */
    private final HttpResponse response;
    /**
     * May be null, in which case close does nothing.
     */
    private final ConnectionHandle connection;

    public HttpResponseProxy(final HttpResponse response, final ConnectionHandle connection) {
        super();

        this.response = response;
        this.connection = connection;
        // Runs once, before any caller can read the entity, so getEntity returns whatever entity
        // the response holds after this call.
        ResponseEntityWrapper.wrap(this.response, this.connection);
    }

    public void addHeader(final Header header) {
        response.addHeader(header);
    }

    /**
     * Calls abortConnection on every call, with no guard against repeats. The wrapped response
     * itself is left untouched.
     */
    public void close() {
        if (this.connection != null) {
            this.connection.abortConnection();
        }
    }

    public boolean containsHeader(final String name) {
        return response.containsHeader(name);
    }

    public Header[] getAllHeaders() {
        return response.getAllHeaders();
    }

    public HttpEntity getEntity() {
        return response.getEntity();
    }

    public Header getFirstHeader(final String name) {
        return response.getFirstHeader(name);
    }

    public Header[] getHeaders(final String name) {
        return response.getHeaders(name);
    }

    public Header getLastHeader(final String name) {
        return response.getLastHeader(name);
    }

    public Locale getLocale() {
        return response.getLocale();
    }

    public HttpParams getParams() {
        return response.getParams();
    }

    public ProtocolVersion getProtocolVersion() {
        return response.getProtocolVersion();
    }

    public StatusLine getStatusLine() {
        return response.getStatusLine();
    }

    public HeaderIterator headerIterator() {
        return response.headerIterator();
    }

    public void removeHeader(final Header header) {
        response.removeHeader(header);
    }

    public void removeHeaders(final String name) {
        response.removeHeaders(name);
    }

    /**
     * An entity set here replaces the one present at construction and does not go through the
     * constructor's wrap call.
     */
    public void setEntity(final HttpEntity entity) {
        response.setEntity(entity);
    }

    public void setHeader(final Header header) {
        response.setHeader(header);
    }

    public void setHeaders(final Header[] headers) {
        response.setHeaders(headers);
    }

    public void setLocale(final Locale loc) {
        response.setLocale(loc);
    }

    public void setParams(final HttpParams params) {
        response.setParams(params);
    }

    public void setReasonPhrase(final String reason) {
        response.setReasonPhrase(reason);
    }

    public void setStatusCode(final int code) {
        response.setStatusCode(code);
    }

    public void setStatusLine(final StatusLine statusline) {
        response.setStatusLine(statusline);
    }



    /**
     * Embeds the wrapped response's own toString.
     */
    public String toString() {
        return "HttpResponseProxy{" + this.response + '}';
    }

    /**
     * These name-and-value overloads forward in the same way as the Header-object forms above.
     */
    @Override
    public void addHeader(String s, String s1) {
        response.addHeader(s, s1);
    }

    @Override
    public HeaderIterator headerIterator(String s) {
        return response.headerIterator(s);
    }

    @Override
    public void setHeader(String s, String s1) {
        response.setHeader(s, s1);
    }

    /**
     * Here the int is the status code for the new status line.
     */
    @Override
    public void setStatusLine(ProtocolVersion protocolVersion, int i) {
        response.setStatusLine(protocolVersion, i);
    }

    @Override
    public void setStatusLine(ProtocolVersion protocolVersion, int i, String s) {
        response.setStatusLine(protocolVersion, i, s);
    }



}
