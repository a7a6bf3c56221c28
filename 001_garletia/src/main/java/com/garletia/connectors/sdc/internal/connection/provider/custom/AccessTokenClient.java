/*
 * Obtains a Data Cloud access token in two POSTs. A form-encoded grant is sent to the login
 * server's OAuth token endpoint, and the access token from that reply is exchanged at the
 * instance's a360 token endpoint for a second token. Both calls go through post, which accepts
 * only status 200 and parses the body into an AccessTokenResponse with getContent, unzipping gzip
 * bodies first. Any non-200 reply, missing body, or I/O or timeout failure surfaces as a
 * ConnectionProviderException tagged UNAUTHORIZED.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sdc.internal.error.exception.custom.ConnectionProviderException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class AccessTokenClient {

    // Salesforce's standard token endpoint
    private static final String TOKEN_ENDPOINT = "/services/oauth2/token";
    private String loginUrl = "https://login.salesforce.com";

    public AccessTokenClient(String loginUrl) {
        // The token endpoint path is appended to whatever is passed here, so a login URL ending in
        // a slash gives a double slash before services.
        this.loginUrl = loginUrl;
    }

    private String getTokenEndpointURL() {
        return loginUrl + TOKEN_ENDPOINT;
    }

    /**
     * Unlike DataCloudConnection, no scheme is added here, so the instance URL of the first
     * response is used exactly as returned.
     */
    private String getCDPTokenEndpoint(AccessTokenResponse response) {
        return response.getInstanceUrl() + "/services/a360/token";
    }

    public AccessTokenResponse exchangeJwtForCoreAccessTokenAndGetCdpJwt(HttpClient httpClient,
                                                                         URLEncodedRequestBody request) {
        String tokenEndPointURL = getTokenEndpointURL();
        AccessTokenResponse coreAccessTokenResponse;
        try {
            // First leg: the caller's body, for the JWT bearer flow the signed assertion and grant
            // type, goes to the login server.
            coreAccessTokenResponse = post(httpClient, tokenEndPointURL, request.toString());

            String a360TokenEndpoint = getCDPTokenEndpoint(coreAccessTokenResponse);

            URLEncodedRequestBody accessTokenExchangeParameters = new URLEncodedRequestBody();
            // Second leg: a token exchange whose subject is the access token just obtained. Only
            // this call's response is returned; the first response serves only to supply that
            // token and the instance URL.
            accessTokenExchangeParameters.put("grant_type", "urn:salesforce:grant-type:external:cdp")
                    .put("subject_token_type", "urn:ietf:params:oauth:token-type:access_token")
                    .put("subject_token", coreAccessTokenResponse.getAccessToken());

            AccessTokenResponse a360TokenResponse = post(httpClient, a360TokenEndpoint,
                                                         accessTokenExchangeParameters.toString());
            return a360TokenResponse;
        } catch (IOException | TimeoutException e) {
            // Network and timeout failures are reported as UNAUTHORIZED too, so callers see one
            // error kind for every failure of the flow.
            throw new ConnectionProviderException("Failed to authorize client.", RestError.UNAUTHORIZED, e);
        }
    }

    /**
     * Gets the content of an HttpResponse as JSON. Will automatically handle gzip.
     *
     * @param response
     *            The HTTP Response to get the content of.
     * @return The response content as a JSONObject.
     * @throws IOException
     * @throws ConnectionProviderException
     */
    private JSONObject getContent(HttpResponse response) throws IOException {
        final HttpEntity responseEntity = response.getEntity();
        if (responseEntity != null) {
            // The header value is compared with equals, so only the exact value gzip turns on
            // decompression; any other encoding is read as it is.
            final Object contentEncodingHeader = response.getHeaders().get("content-encoding");
            final InputStream inStream = (contentEncodingHeader != null && contentEncodingHeader.equals("gzip"))
                    ? new GZIPInputStream(responseEntity.getContent())
                    : responseEntity.getContent();
            // try-with-resources closes the stream, and with it any gzip wrapper, once the JSON
            // has been parsed.
            try (final InputStream inStreamClosable = inStream) {
                final JSONObject jsonObj = new JSONObject(new JSONTokener(inStreamClosable));
                return jsonObj;
            }
        } else {
            // A reply without an entity cannot hold tokens, so it is reported like a failed
            // authorization.
            throw new ConnectionProviderException("No content for HTTPResponse.", RestError.UNAUTHORIZED);
        }
    }

    private AccessTokenResponse post(HttpClient httpClient, String uri, String requestBody)
            throws IOException, TimeoutException {
        // The body is sent as UTF-8 bytes with a form content type, matching what
        // URLEncodedRequestBody produces.
        final HttpRequestBuilder requestBuilder = HttpRequest.builder().method(HttpConstants.Method.POST).uri(uri)
                .addHeader("Content-Type", "application/x-www-form-urlencoded");
        final HttpRequest request = requestBuilder
                .entity(new ByteArrayHttpEntity(requestBody.getBytes(StandardCharsets.UTF_8)))
                .build();
        final HttpResponse response = httpClient.send(request);
        // Only exactly 200 counts as success; any other status, including other 2xx codes, fails
        // before the body is read.
        if (response.getStatusCode() != 200) {
            throw new ConnectionProviderException(
                    "Call to " + uri + " failed with status code " + response.getStatusCode(),
                    RestError.UNAUTHORIZED);
        } else {
            final JSONObject content = getContent(response);
            return new AccessTokenResponse(content);
        }
    }
}
