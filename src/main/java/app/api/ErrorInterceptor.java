/*
 * Turns two custom HTTP status codes from the taxi API into client exceptions and hands every
 * other status to Spring's DefaultResponseErrorHandler. RestTemplate calls hasError first and
 * calls handleError only when it returns true, so both methods must agree on 418 and 420.
 * TaxiApiClient.createRestClient installs one instance per template with that template's mapper,
 * and post and callPublic react to the exceptions thrown here.
 */
package app.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;


import java.io.IOException;

import lime.taxi.key.lib.dao.WrappedPublicException;
import lime.taxi.key.lib.dao.WrongAPIProtocolVersionException;
import lime.taxi.taxiclient.webAPIv2.err.PublicException;

import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestClientException;

/**
 * An {@link ResponseErrorHandler} providing custom client exceptions in case of HTTP error codes
 */
public class ErrorInterceptor implements ResponseErrorHandler {
    private final DefaultResponseErrorHandler delegate = new DefaultResponseErrorHandler();
    private final ObjectMapper mapper;

    public ErrorInterceptor(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void handleError(ClientHttpResponse resp) throws IOException {
        int code = resp.getRawStatusCode();
        if (code == 418) {
            // The body is not read for 418; only the status text is added to the message.
            throw new WrongAPIProtocolVersionException("Неправильная версия протокола. "+resp.getStatusText());
        } else if (code==420) {
            try {
                // A 420 body is decoded as JSON into a PublicException with the same mapper that
                // decodes normal replies; callPublic later unwraps it.
                PublicException publicException = mapper.readValue(resp.getBody(), PublicException.class);
                throw new WrappedPublicException(publicException);
            } catch (JsonProcessingException e) {
                throw new RestClientException("Can't parse json result", e);
            }
        } else {
            delegate.handleError(resp);
        }
    }

    @Override
    public boolean hasError(ClientHttpResponse resp) throws IOException {
        // Keep these codes in step with handleError. Any other status is judged by the default
        // handler.
        int code = resp.getRawStatusCode();
        if (code == 418) {
            return true;
        }
        if (code==420) {
            return true;
        }
        return delegate.hasError(resp);
    }
}
