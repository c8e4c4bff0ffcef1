package app.api;

import android.content.Context;

import play.availability.ErrorCodeException;
import play.availability.ResolvableException;

import client.ClientBuilder;

import collect.LinkedParamMap;
import collect.ParamMap;

import com.fasterxml.jackson.databind.ObjectMapper;

import db.NetworkException;
import db.RestClient;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.web.RegisterCard3dsInfo;
import lime.taxi.key.lib.web.RegisterCardSBRFResp;

import app.geo.CrashLogger;

import rest.BodyFormat;
import rest.RequestHeaders;
import rest.RestEntity;

import security.SecurityPatcher;

import transport.HttpTransport;

/**
 * Posts card details to a payment form endpoint and maps the JSON reply. Each instance holds one
 * RestClient that all of its calls share.
 */
public class CardRegistrar {

    private CrashLogger logger = CrashLogger.getInstance();
    private RestClient restClient;

    public CardRegistrar() {
        // The same 10000 ms applies to both connect and read, so one call can take longer than 10
        // s in total.
        restClient = createRestClient(10000);
    }

    private RestClient createRestClient(int timeout) {
        HttpTransport ht = new HttpTransport(ClientBuilder.create().build());
        ht.setConnectTimeout(timeout);
        ht.setReadTimeout(timeout);

        RestClient restClient = new RestClient();
        restClient.setTransport(ht);

        return restClient;
    }


    /**
     * Failures are only printed and then swallowed, so callers carry on even when TLS 1.2 or the
     * patch is unavailable.
     */
    public static void initSecurity(Context context) {
        // only probes that TLS 1.2 is available; the result is not kept
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            SecurityPatcher.install(context.getApplicationContext());
        } catch (ResolvableException e) {
            e.printStackTrace();
        } catch (ErrorCodeException e) {
            e.printStackTrace();
        }
    }

    public RegisterCardSBRFResp registerCard(String url, String mdOrder, String pan, String mm, String yyyy, String cvc) throws Exception {
        // This runs on every call, before any network access.
        initSecurity(ClientApplication.getInstance());

        // card number and CVC are masked, this string is only written to the log
        String param = "MDORDER=" + mdOrder +
                "&$PAN=***" +
                "&$CVC=***" +
                "&YYYY=" + yyyy +
                "&MM=" + mm +
                "&TEXT=Card Holder" +
                "&language=ru";

        url = url + "/processform.do";

        logger.log(true, "REST SBRF POST invoke beg url=" + url + " with " + param);

        try {
            RequestHeaders restRequest = new RequestHeaders();
            restRequest.setContentType(BodyFormat.FORM_URLENCODED);

            // These field names match the masked log string above. Keep the two in step when
            // adding a field.
            ParamMap requestEntity = new LinkedParamMap();
            requestEntity.add("MDORDER", mdOrder);
            requestEntity.add("$PAN", pan);
            requestEntity.add("$CVC", cvc);
            requestEntity.add("YYYY", yyyy);
            requestEntity.add("MM", mm);
            requestEntity.add("TEXT", "Card Holder");
            requestEntity.add("language", "ru");

            RestEntity<ParamMap> request = new RestEntity<ParamMap>(requestEntity, restRequest);
            RestEntity<String> response = restClient.post(url, request, String.class);


            logger.log(true, "REST SBRF POST invoke s" + response);
            RegisterCardSBRFResp resp = new ObjectMapper().readValue(response.getBody(), RegisterCardSBRFResp.class);
            // A null or empty acsUrl means no 3-D Secure step, and resp is returned as parsed.
            if (resp.acsUrl != null && !"".equals(resp.acsUrl)) {
                // 3-D Secure check required: pass the ACS form parameters on
                resp.regCardInfo = new RegisterCard3dsInfo();
                resp.regCardInfo.url = resp.acsUrl;
                // MD carries the caller's mdOrder, not a value from the reply.
                resp.regCardInfo.params.put("MD", mdOrder);
                resp.regCardInfo.params.put("PaReq", resp.paReq);
                resp.regCardInfo.params.put("TermUrl", resp.termUrl);
                return resp;
            }
            return resp;

        } catch (NetworkException e) {
            throw e;
        }
        catch (Exception e) {
            logger.log(true, "exception=" + e);
            throw e;
        }

    }

}
