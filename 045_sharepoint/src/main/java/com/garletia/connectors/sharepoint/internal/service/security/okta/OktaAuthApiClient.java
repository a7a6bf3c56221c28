package com.garletia.connectors.sharepoint.internal.service.security.okta;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;
import com.garletia.connectors.sharepoint.internal.service.security.okta.models.AuthResult;
import com.garletia.connectors.sharepoint.internal.service.utils.HtmlUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Client that wraps up okta authentication API
 */
public class OktaAuthApiClient extends OktaJsonApiClient {

  // Okta connection params
  private static final String USERNAME = "username";
  private static final String PASSWORD = "password";
  private static final String RELAY_STATE = "relayState";
  private static final String CONTEXT = "context";
  // Sharepoint Embedded params
  private static final String AUTHORIZATION = "Authorization";
  private static final String WRESULT = "wresult";
  private static final String WCTX = "wctx";
  private static final String WA = "wa";
  private static final String UTF8 = "UTF-8";

  public OktaAuthApiClient(OktaClientConfiguration config) {
    super(config);
  }

  /**
   * 500 and any other non-200 status both become ConnectionException; only 200 passes.
   */
  private static void samlFailHandler(CloseableHttpResponse responseSAML) throws ConnectionException {
    if (responseSAML.getStatusLine().getStatusCode() == 500) {
      String message = "Cannot reach Sharepoint Embedded Link.";
      throw new ConnectionException(message);
    } else if (responseSAML.getStatusLine().getStatusCode() != 200) {
      String message = "Error when trying to call Sharepoint Embedded Link. HTTP error code : "
          + responseSAML.getStatusLine().getStatusCode();
      throw new ConnectionException(message);
    }
  }

  /**
   * Primary authentication with response type and relay state.
   *
   * @param username - Okta username
   * @param password - Okta password
   * @param relayState - Optional. Specifies a relative path to redirect to after a successful authentication
   * session_token - Session token
   * @return - response formatted as a AuthResult
   */
  public AuthResult authenticate(String username, String password, String relayState) throws ConnectionException {
    return authenticate(username, password, relayState, "session_token", false);
  }

  /**
   * Primary authentication with response type and force MFA support.
   *
   * @param username - Okta username
   * @param password - Okta password
   * @param relayState - Optional. Specifies a relative path to redirect to after a successful authentication
   * @param responseType - session_token - Session token
   * @param forceMFA - indicates whether the session MUST prompt for MFA - default: false
   * @return - response formatted as a AuthResult
   */
  public AuthResult authenticate(String username, String password, String relayState,
                                 String responseType, boolean forceMFA)
      throws ConnectionException {
    return authenticate(username, password, relayState, responseType, forceMFA, null);
  }

  /**
   * Primary authentication with response type and force MFA support.
   *
   * @param username - Okta username
   * @param password - Okta password
   * @param relayState - Optional. Specifies a relative path to redirect to after a successful authentication
   * @param responseType - session_token - Session token
   * @param forceMFA - indicates whether the session MUST prompt for MFA - default: false
   * @param context - Optional. Object Contains risk assessment content of device, user and location information
   * @return - response formatted as a AuthResult
   */
  public AuthResult authenticate(String username, String password, String relayState,
                                 String responseType, boolean forceMFA, Map<String, String> context)
      throws ConnectionException {
    Map<String, Object> params = new HashMap<>();

    params.put(USERNAME, username);
    params.put(PASSWORD, password);
    // relayState and context may be null and are still put into the request map.
    params.put(RELAY_STATE, relayState);
    params.put(CONTEXT, context);

    // Both values are passed to getEncodedPath for the query string; forceMFA is sent as "true" or
    // "false".
    return post(getEncodedPath("?response_type=%s&force_mfa=%s", responseType, String.valueOf(forceMFA)), params,
                new TypeReference<AuthResult>() {});
  }

  /**
   * Used to get the SAML argument part if we use the alternative authentication flow
   *
   * @param sharepointEmbeddedLink - third party service url
   * @param sessionToken - okta session token
   * @return - Sharepoint Embedded SAML arguments as a key-value map
   */
  public Map<String, String> getSAMLArguments(String sharepointEmbeddedLink, String sessionToken)
      throws ConnectionException {
    Map<String, String> samlArguments = new HashMap<>();
    String tmpString = "", htmlLine = "";
    HtmlUtils htmlUtils = new HtmlUtils();
    // The session token is appended unencoded to the link as the onetimetoken query parameter.
    HttpGet httpget = new HttpGet(sharepointEmbeddedLink + "?onetimetoken=" + sessionToken);
    httpget.setHeader(new BasicHeader(AUTHORIZATION, String.format("SSWS %s", configuration.getApiToken())));

    CloseableHttpResponse responseSAML;

    // The client is closed when this block ends, but the response stream is still read afterwards.
    try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
      responseSAML = httpClient.execute(httpget);
      OktaAuthApiClient.samlFailHandler(responseSAML);
      responseSAML.setEntity(new BufferedHttpEntity(responseSAML.getEntity()));
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }

    try (BufferedReader brSAML = new BufferedReader(new InputStreamReader(responseSAML.getEntity().getContent(),
                                                                          StandardCharsets.UTF_8))) {
      // Scans line by line; wresult is captured when seen, and reading stops at the first line
      // containing wctx.
      while ((htmlLine = brSAML.readLine()) != null) {
        // A line containing both names sets both entries from the same input value.
        if (htmlLine.contains(WRESULT)) {
          tmpString = htmlUtils.getInputValue(htmlLine);
          samlArguments.put(WRESULT, htmlUtils.getPlainText(tmpString));
        }
        if (htmlLine.contains(WCTX)) {
          tmpString = htmlUtils.getInputValue(htmlLine);
          // Newlines are stripped from wctx so it can go into a form post as one value.
          samlArguments.put(WCTX, htmlUtils.getPlainText(tmpString).replace("\n", ""));
          break;
        }
      }
      // Always added, even when wresult or wctx were not found.
      samlArguments.put(WA, "wsignin1.0");
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }

    return samlArguments;
  }

  @Override
  protected String getFullPath(String relativePath) {
    return String.format("/api/v1/authn%s", relativePath);
  }

  /**
   * Gather SAML Assertion from Microsoft Federation Service
   *
   * @param authPayload A Map containing the required parameters for getting a SAML token.
   * @return String Assertion part of the SAML Token.
   */
  public String getSAMLToken(Map<String, String> authPayload) throws ConnectionException {
    try {
      byte[] out = buildFormBody(authPayload);
      int length = out.length;
      // The token is posted as a URL-encoded form to this fixed endpoint.
      URL url = new URL("https://login.microsoftonline.com/login.srf");
      URLConnection con = url.openConnection();
      HttpURLConnection http = (HttpURLConnection) con;
      http.setRequestMethod("POST");
      http.setDoOutput(true);
      http.setInstanceFollowRedirects(true);
      // The body length is fixed before connect, so the byte array must be built first.
      http.setFixedLengthStreamingMode(length);
      http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      http.setRequestProperty("User-agent",
                              "Mozilla/5.0 (Windows NT 5.1) AppleWebKit/535.1 (KHTML, like Gecko) Chrome/13.0.782.215 Safari/535.1");
      http.connect();
      http.getOutputStream().write(out);

      BufferedReader htmlResponseReader = new BufferedReader(new InputStreamReader(http.getInputStream(),
                                                                                   StandardCharsets.UTF_8));
      // Lines are joined without separators, so the markers below are searched in one unbroken
      // string.
      String htmlResponse = collectResponse(htmlResponseReader);
      if (!htmlResponse.contains("value=") || !htmlResponse.contains("</form>")) {
        throw new ModuleException("Unexpected response from server", SharepointErrorType.CONNECTIVITY);
      }

      // Skips the 7 characters of value=" and drops the 2 characters before </form>; for
      // value="ABC"/></form> it returns ABC. The indexes use the first value= and first </form> in
      // the page.
      return htmlResponse.substring(htmlResponse.indexOf("value=") + 7, htmlResponse.indexOf("</form>") - 2);
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  private String collectResponse(BufferedReader htmlResponseReader) throws IOException {
    StringBuilder htmlBuilder = new StringBuilder();
    String currentLine = htmlResponseReader.readLine();
    while (currentLine != null) {
      htmlBuilder.append(currentLine);
      currentLine = htmlResponseReader.readLine();
    }

    return htmlBuilder.toString();
  }

  private byte[] buildFormBody(Map<String, String> authPayload) throws UnsupportedEncodingException {
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : authPayload.entrySet()) {
      // Each pair ends with "&", so {a=1,b=2} becomes "a=1&b=2&" with a trailing separator; the
      // order follows the map's iteration order.
      builder.append(URLEncoder.encode(entry.getKey(), UTF8)).append("=").append(URLEncoder.encode(entry.getValue(), UTF8));
      builder.append("&");
    }

    return builder.toString().getBytes(StandardCharsets.UTF_8);
  }
}
