/*
 * Starts StandInTaxiServer before each test and stops it afterwards, and builds a RestTemplate
 * whose only message converter and whose ErrorInterceptor share one ObjectMapper. The single test
 * then sends two requests that the server refuses and checks which exception each refusal turns
 * into.
 */
package app.api;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.http.HttpTransport;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.WrappedPublicException;
import lime.taxi.key.lib.dao.WrongAPIProtocolVersionException;
import lime.taxi.taxiclient.webAPIv2.ParamReqAuthRec;
import lime.taxi.taxiclient.webAPIv2.ParamRespCardBinds;
import lime.taxi.taxiclient.webAPIv2.ParamRespDistricts;
import lime.taxi.taxiclient.webAPIv2.err.NeedReloginError;

import org.apache.http.impl.client.HttpClientBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

import taxiserver.StandInTaxiServer;

/**
 * ErrorInterceptor on a REST client wired as TaxiApiClient wires its own, against the stand-in
 * taxi server: HTTP 418 and 420 become the client's own exceptions.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorInterceptorTest {
    private StandInTaxiServer server;
    private RestTemplate rest;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new StandInTaxiServer(StandInTaxiServer.MAIN_PORT);
        server.start();
        // Every request path below is appended to this prefix, as in base + "getcardbinds".
        base = server.getUrl() + "taxiclient/2/";
        ObjectMapper mapper = new ObjectMapper();
        rest = new RestTemplate(new HttpTransport(HttpClientBuilder.create().build()));
        // The interceptor reads error bodies with the same mapper that the JSON converter uses for
        // normal bodies.
        rest.setErrorHandler(new ErrorInterceptor(mapper));
        MappingJackson2HttpMessageConverter json = new MappingJackson2HttpMessageConverter();
        json.setObjectMapper(mapper);
        List<HttpMessageConverter<?>> converters = new ArrayList<>();
        converters.add(json);
        rest.setMessageConverters(converters);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reloginAndOldProtocolAnswersBecomeExceptions() {
        ParamReqAuthRec unknown = new ParamReqAuthRec();
        unknown.setPhone("+79990001122");
        // This phone was never registered and this pincode is no issued token, so the server
        // answers with an auth error.
        unknown.setPincode("no token");
        try {
            rest.postForObject(base + "getcardbinds", unknown, ParamRespCardBinds.class);
            fail();
        } catch (WrappedPublicException e) {
            // The raw RestTemplate surfaces the auth error wrapped in WrappedPublicException, with
            // NeedReloginError as its cause.
            assertTrue(e.getCause() instanceof NeedReloginError);
        }

        // From here on, the server announces protocol version 3, which the interceptor turns into
        // WrongAPIProtocolVersionException even for a request with a null body.
        server.setProtocolVersion(3);
        try {
            rest.postForObject(base + "getdistricts", null, ParamRespDistricts.class);
            fail();
        } catch (WrongAPIProtocolVersionException expected) {
        }
    }
}
