package app.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import db.ApiException;
import db.DefaultResponseHandler;
import db.ResponseHandler;

import java.io.IOException;

import lime.taxi.key.lib.dao.WrappedPublicException;
import lime.taxi.key.lib.dao.WrongAPIProtocolVersionException;
import lime.taxi.taxiclient.webAPIv2.err.PublicException;

import app.http.HttpResponse2;

/**
 * An {@link ResponseHandler} providing custom client exceptions in case of HTTP error codes
 */
public class ErrorInterceptor implements ResponseHandler {
    private final DefaultResponseHandler delegate = new DefaultResponseHandler();
    private final ObjectMapper mapper;

    public ErrorInterceptor(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void checkResponse(HttpResponse2 resp) throws IOException {
        int code = resp.getStatusCode();
        // Codes 418 and 420 are mapped here before the default handler sees them. Everything else
        // follows the default handling.
        if (code == 418) {
            throw new WrongAPIProtocolVersionException("Неправильная версия протокола. "+resp.getStatusText());
        } else if (code==420) {
            // A 420 body carries a serialized PublicException. A body that cannot be parsed is
            // reported as ApiException instead.
            try {
                PublicException publicException = mapper.readValue(resp.getBody(), PublicException.class);
                throw new WrappedPublicException(publicException);
            } catch (JsonProcessingException e) {
                throw new ApiException("Can't parse json result", e);
            }
        } else {
            delegate.checkResponse(resp);
        }
    }

    @Override
    public boolean isHandled(HttpResponse2 resp) throws IOException {
        // Keep these codes in step with checkResponse. Any other status is judged by the default
        // handler.
        int code = resp.getStatusCode();
        if (code == 418) {
            return true;
        }
        if (code==420) {
            return true;
        }
        return delegate.isHandled(resp);
    }
}
