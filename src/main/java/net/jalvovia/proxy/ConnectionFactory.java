package net.jalvovia.proxy;

import conn.Abortable;
import conn.ClosableResponse;
import conn.WrappedRequest;

import org.apache.http.conn.routing.HttpRoute;

import protocol.ExecContext;

public
interface ConnectionFactory {

    /**
     * Opens a connection for the route and returns a closable response for the request.
     */
    ClosableResponse createConnection(
            HttpRoute route,
            WrappedRequest connFactory,
            final ExecContext config,
            final Abortable context);

}
