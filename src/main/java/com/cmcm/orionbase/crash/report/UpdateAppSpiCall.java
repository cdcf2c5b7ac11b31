/*
 * Posts a settings request and returns the parsed JSON reply. The three request fields go into a
 * JSON object, together with a hex "secret" HMAC of their concatenation. That object is sent as
 * the POST body with an Accept header. The reply body is parsed only for status 200 to 203. Any
 * failure along the way yields null.
 */
package com.cmcm.orionbase.crash.report;

import com.cmcm.orionbase.OrionHawk;
import com.cmcm.orionbase.common.CommonUtils;
import com.cmcm.orionbase.network.HttpMethod;
import com.cmcm.orionbase.network.HttpRequest;
import com.cmcm.orionbase.network.HttpRequestFactory;

import java.net.HttpURLConnection;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class <code>UpdateAppSpiCall</code> represents a call to the update App API
 * on the Orion web API.
 */
public class UpdateAppSpiCall extends AbstractSpiCall {


    public UpdateAppSpiCall(String url, HttpRequestFactory requestFactory) {
        super(url, requestFactory, HttpMethod.POST);
    }

    public JSONObject invoke(SettingsRequest requestData) {
        try {
            final JSONObject queryParams = getQueryParamsFor(requestData);
            HttpRequest httpRequest = applyHeadersTo(getHttpRequest());
            httpRequest = applyMultipartDataTo(httpRequest, queryParams);
            JSONObject toReturn = handleResponse(httpRequest);
            // A null from handleResponse makes toString throw a NullPointerException, caught
            // below, so the caller receives null.
            OrionHawk.getLogger().d("OrionHawk", toReturn.toString());
            return toReturn;
        } catch (Exception e) {
            // Network, HTTP and parsing failures all collapse into null, so callers cannot tell
            // them apart.
            return null;
        }
    }

    private HttpRequest applyHeadersTo(HttpRequest request) {
        applyNonNullHeader(request, "Accept", "application/json");
        return request;
    }

    private void applyNonNullHeader(HttpRequest request, String key, String value) {
        if (value != null) {
            request.header(key, value);
        }
    }

    private JSONObject getQueryParamsFor(SettingsRequest requestData) {
        final JSONObject queryParams = new JSONObject();
        try {
            queryParams.put("corp_id", requestData.corp_id);
            queryParams.put("app_package", requestData.app_package);
            queryParams.put("app_version", requestData.app_version);
        } catch (JSONException e) {
        }
        // If signing fails, the request is still sent, just without the "secret" key.
        try {
            // Signs the request fields with HMAC-MD5
            Mac mac = Mac.getInstance("HmacMD5");
            String key = "YOUR_HMAC_KEY";
            SecretKeySpec sk = new SecretKeySpec(key.getBytes(), mac.getAlgorithm());
            mac.init(sk);
            // The fields are joined without separators, for example "7"+"com.x"+"1.2" gives
            // "7com.x1.2", and a null field contributes "null". The result is a 16-byte MD5-based
            // MAC.
            byte[] result = mac.doFinal((requestData.corp_id + requestData.app_package + requestData.app_version).getBytes());
            queryParams.put("secret", CommonUtils.hexify(result));
        } catch (Exception e) {
        }
        
        OrionHawk.getLogger().d("wrg", queryParams.toString());
        
        return queryParams;
    }

    private HttpRequest applyMultipartDataTo(HttpRequest request, JSONObject queryParams) {
    	// Writes the JSON text as the whole request body.
    	request.send(queryParams.toString());
        return request;
    }

    private JSONObject handleResponse(HttpRequest httpRequest) {
        final int statusCode = httpRequest.code();
        JSONObject toReturn = null;
        if (requestWasSuccessful(statusCode)) {
            toReturn = getJsonObjectFrom(httpRequest.body());
        } else {
            OrionHawk.getLogger().d("OrionHawk",
                    "Failed to retrieve settings from " + getUrl());
        }

        return toReturn;
    }

    private boolean requestWasSuccessful(int httpStatusCode) {
        // Only 200, 201, 202 and 203 count as success; 204 and redirects both yield null.
        return  httpStatusCode == HttpURLConnection.HTTP_OK
                    || httpStatusCode == HttpURLConnection.HTTP_CREATED
                    || httpStatusCode == HttpURLConnection.HTTP_ACCEPTED
                    || httpStatusCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE;
    }

    private JSONObject getJsonObjectFrom(String httpRequestBody) {
        try {
            // Malformed JSON is logged with the raw body and becomes null.
            return new JSONObject(httpRequestBody);
        } catch (Exception e) {
            OrionHawk.getLogger().d("OrionHawk", "Failed to parse settings JSON from " + getUrl(), e);
            OrionHawk.getLogger().d("OrionHawk", "Settings response " + httpRequestBody);
            return null;
        }
    }

}
