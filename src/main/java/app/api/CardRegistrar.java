/*
 * Sends an order id, card number, expiry and CVC as a URL-encoded form POST to a base URL plus
 * /processform.do, and reads the JSON reply into RegisterCardSBRFResp. Each registerCard call runs
 * initSecurity first, then posts through the RestTemplate built once in the constructor. When the
 * reply has a non-empty acsUrl, a RegisterCard3dsInfo is attached that holds the fields for the
 * 3-D Secure step.
 */
package app.api;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.web.RegisterCard3dsInfo;
import lime.taxi.key.lib.web.RegisterCardSBRFResp;

import app.geo.CrashLogger;

import com.google.android.gms.security.ProviderInstaller;

import app.http.HttpTransport;

import org.apache.http.impl.client.HttpClientBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

/**
 * Posts card details to a payment form endpoint and maps the JSON reply. Each instance holds one
 * RestTemplate that all of its calls share.
 */
public class CardRegistrar {

    private CrashLogger logger = CrashLogger.getInstance();
    private RestTemplate restClient;

    public CardRegistrar() {
        // The same value, 10000, is used for both the connect timeout and the read timeout of the
        // transport.
        restClient = createRestClient(10000);
    }

    private RestTemplate createRestClient(int timeout) {
        HttpTransport ht = new HttpTransport(HttpClientBuilder.create().build());
        ht.setConnectTimeout(timeout);
        ht.setReadTimeout(timeout);

        // The true argument requests the default message converters, which registerCard needs to
        // write its form map as the request body.
        RestTemplate restClient = new RestTemplate(true);
        restClient.setRequestFactory(ht);

        return restClient;
    }


    /**
     * Static, so it runs without an instance. Each failure is only printed as a stack trace, so
     * callers carry on whether or not the Play services provider update worked.
     */
    public static void initSecurity(Context context) {
        // only probes that TLS 1.2 is available; the result is not kept
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            ProviderInstaller.installIfNeeded(context.getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    public RegisterCardSBRFResp registerCard(String url, String mdOrder, String pan, String mm, String yyyy, String cvc) throws Exception {
        // Runs on every registration, using the application context of the ClientApplication
        // singleton.
        initSecurity(ClientApplication.getInstance());

        // card number and CVC are masked, this string is only written to the log
        String param = "MDORDER=" + mdOrder +
                "&$PAN=***" +
                "&$CVC=***" +
                "&YYYY=" + yyyy +
                "&MM=" + mm +
                "&TEXT=Card Holder" +
                "&language=ru";

        // Appends the form path as given, so a base URL that ends in a slash gets a double slash.
        url = url + "/processform.do";

        logger.log(true, "REST SBRF POST invoke beg url=" + url + " with " + param);

        try {
            HttpHeaders restRequest = new HttpHeaders();
            restRequest.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

            // The real values go here, unlike in the masked log string. LinkedMultiValueMap keeps
            // insertion order, so the fields are encoded in the order they are added.
            MultiValueMap<String, String> requestEntity = new LinkedMultiValueMap<String, String>();
            requestEntity.add("MDORDER", mdOrder);
            requestEntity.add("$PAN", pan);
            requestEntity.add("$CVC", cvc);
            requestEntity.add("YYYY", yyyy);
            requestEntity.add("MM", mm);
            requestEntity.add("TEXT", "Card Holder");
            requestEntity.add("language", "ru");

            HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(requestEntity, restRequest);
            // With the default error handler, a 4xx or 5xx status throws instead of returning, and
            // the generic catch below handles it.
            ResponseEntity<String> response = restClient.postForEntity(url, request, String.class);


            logger.log(true, "REST SBRF POST invoke s" + response);
            RegisterCardSBRFResp resp = new ObjectMapper().readValue(response.getBody(), RegisterCardSBRFResp.class);
            // A null or empty acsUrl means no extra step, and the reply is returned with
            // regCardInfo left unset.
            if (resp.acsUrl != null && !"".equals(resp.acsUrl)) {
                // 3-D Secure check required: pass the ACS form parameters on
                resp.regCardInfo = new RegisterCard3dsInfo();
                resp.regCardInfo.url = resp.acsUrl;
                // MD comes from the caller's mdOrder, not from the reply. PaReq and TermUrl are
                // copied from the reply and may be null.
                resp.regCardInfo.params.put("MD", mdOrder);
                resp.regCardInfo.params.put("PaReq", resp.paReq);
                resp.regCardInfo.params.put("TermUrl", resp.termUrl);
                return resp;
            }
            return resp;

        } catch (ResourceAccessException e) {
            // Network-level failures such as timeouts are rethrown without being logged.
            throw e;
        }
        catch (Exception e) {
            // Any other failure, including a JSON parse error or an HTTP error status, is logged
            // and then rethrown unchanged.
            logger.log(true, "exception=" + e);
            throw e;
        }

    }

}
