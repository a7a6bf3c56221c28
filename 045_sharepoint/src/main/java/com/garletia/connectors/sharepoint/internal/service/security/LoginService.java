/*
 * Turns each kind of login into an Apache HttpContext for later SharePoint calls. The token paths
 * (Online, claims and Okta) post a WS-Trust request or an Okta exchange, send the resulting token
 * to the site, and accept only a context whose fresh cookie store gained a FedAuth cookie. The
 * NTLM and Kerberos paths make no request here: they return a context whose credentials provider
 * answers any challenge, with its own cookie store. The one injected client sends every request
 * and is never closed by this class.
 */
package com.garletia.connectors.sharepoint.internal.service.security;

import com.garletia.connectors.sharepoint.internal.service.security.okta.OktaAuthApiClient;
import com.garletia.connectors.sharepoint.internal.service.security.okta.OktaClientConfiguration;
import com.garletia.connectors.sharepoint.internal.service.security.okta.models.AuthResult;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.NTCredentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.mule.runtime.api.connection.ConnectionException;

/**
 * Signs in to SharePoint and hands back the HttpContext (cookies or credentials) later calls use: Online through
 * Microsoft's STS (a SAML token posted to the site for its FedAuth cookie), claims through an ADFS STS, Okta
 * through its session token and SharePoint's embed link, NTLM and Kerberos through credentials the client's auth
 * scheme answers challenges with.
 */
public class LoginService {

  /**
   * Used both as the address the envelope is posted to and as the value of its a:To header.
   */
  private static final String ONLINE_STS = "https://login.microsoftonline.com/extSTS.srf";
  private static final String FED_AUTH = "FedAuth";
  /**
   * Captures the token text up to the next '<'. It is still XML-escaped, so Online login unescapes
   * it, for example "&amp;" back to "&".
   */
  private static final Pattern BINARY_TOKEN = Pattern.compile("<wsse:BinarySecurityToken[^>]*>([^<]+)</wsse:BinarySecurityToken>");
  /**
   * DOTALL and a greedy ".*" match from the first opening tag to the last closing tag across
   * lines, whatever namespace prefix each uses. The whole match, tags included, becomes the
   * wresult form field.
   */
  private static final Pattern RSTR = Pattern.compile("<(\\w+:)?RequestSecurityTokenResponse[ >].*</(\\w+:)?RequestSecurityTokenResponse>", Pattern.DOTALL);
  /**
   * Finds the first Text, text or faultstring element, with any prefix, and takes its text. This
   * lets a SOAP fault's reason appear in the error.
   */
  private static final Pattern FAULT_TEXT = Pattern.compile("<(?:\\w+:)?(?:Text|text|faultstring)[^>]*>([^<]+)<");

  private final CloseableHttpClient httpClient;

  public LoginService(CloseableHttpClient httpClient) {
    this.httpClient = httpClient;
  }

  /** SharePoint Online: user and password to the STS, the token to the site. */
  public HttpContext login(URL serviceUrl, String username, String password) throws ConnectionException {
    // The site's scheme and authority form the AppliesTo address, so the token is issued for the
    // site root rather than the full service path.
    String answer = post(ONLINE_STS, requestSecurityToken(ONLINE_STS, username, password, root(serviceUrl)));
    Matcher token = BINARY_TOKEN.matcher(answer);
    if (!token.find()) {
      throw new ConnectionException("Login failed: " + faultOf(answer));
    }
    return login(serviceUrl, StringEscapeUtils.unescapeXml(token.group(1)));
  }

  /** SharePoint Online with a security token already obtained. */
  public HttpContext login(URL serviceUrl, String securityToken) throws ConnectionException {
    // The token is posted to the root's forms sign-in page. The body is sent exactly as given,
    // labelled form-urlencoded: the Okta path passes "t=" plus its token, while the Online path
    // passes the bare unescaped token.
    HttpPost post = new HttpPost(root(serviceUrl) + "/_forms/default.aspx?wa=wsignin1.0");
    post.setEntity(new StringEntity(securityToken, ContentType.APPLICATION_FORM_URLENCODED));
    return signIn(post);
  }

  /** On-premise claims: the ADFS STS's token response posted to the site's /_trust/. */
  public HttpContext login(ClaimsLogin login) throws ConnectionException {
    // The scope, not the site URL, is sent as AppliesTo to the ADFS endpoint.
    String answer = post(login.getStsUrl(),
        requestSecurityToken(login.getStsUrl(), login.getUsername(), login.getPassword(), login.getScope()));
    Matcher rstr = RSTR.matcher(answer);
    if (!rstr.find()) {
      throw new ConnectionException("Claims login failed: " + faultOf(answer));
    }
    List<NameValuePair> form = new ArrayList<>();
    form.add(new BasicNameValuePair("wa", "wsignin1.0"));
    // The token response is posted unchanged, wrapping element included, and the form entity
    // URL-encodes it as UTF-8.
    form.add(new BasicNameValuePair("wresult", rstr.group()));
    form.add(new BasicNameValuePair("wctx", root(login.getServiceUrl()) + "/_layouts/Authenticate.aspx"));
    HttpPost post = new HttpPost(root(login.getServiceUrl()) + "/_trust/");
    post.setEntity(new UrlEncodedFormEntity(form, StandardCharsets.UTF_8));
    return signIn(post);
  }

  /** NTLM: the client's NTLM scheme answers the site's challenges with these credentials. */
  public HttpContext login(NtlmLogin login) throws ConnectionException {
    return withCredentials(new NTCredentials(login.getUsername(), login.getPassword(), null, login.getDomain()));
  }

  /** Kerberos: the client's SPNEGO scheme logs in through JAAS with these credentials. */
  public HttpContext login(KerberosLogin login) throws ConnectionException {
    return withCredentials(new UsernamePasswordCredentials(login.getUsername(), login.getPassword()));
  }

  /** Okta: session token, SharePoint's embed link (SAML), Microsoft's login.srf, then the site's FedAuth cookie. */
  public OktaLoginResult login(String embedLink, String username, String password, String oktaUrl, String apiToken)
      throws ConnectionException {
    // A new Okta client is built for each call. A null session token means the authentication
    // stopped at some other status, such as a further factor, and that status is reported.
    OktaAuthApiClient okta = new OktaAuthApiClient(new OktaClientConfiguration(oktaUrl, apiToken));
    AuthResult auth = okta.authenticate(username, password, null);
    if (auth.getSessionToken() == null) {
      throw new ConnectionException("Okta login not completed: status " + auth.getStatus());
    }
    Map<String, String> saml = okta.getSAMLArguments(embedLink, auth.getSessionToken());
    String token = okta.getSAMLToken(saml);
    // The site comes from the wctx argument of the SAML form, not from any URL the caller passed
    // in.
    URL site = siteOf(saml.get("wctx"));
    return new OktaLoginResult(site, login(site, "t=" + token));
  }

  private URL siteOf(String wctx) throws ConnectionException {
    // String.valueOf turns a null wctx into "null", which holds no "wreply=" part, so the loop
    // falls through to the exception below. The 7 skipped characters are the "wreply=" prefix.
    for (String part : String.valueOf(wctx).split("&")) {
      if (part.startsWith("wreply=")) {
        String reply = URLDecoder.decode(part.substring(7), StandardCharsets.UTF_8);
        try {
          URL url = new URL(reply);
          return new URL(url.getProtocol(), url.getHost(), url.getPort(), "");
        } catch (MalformedURLException e) {
          throw new ConnectionException("Bad wreply in the SAML context: " + reply, e);
        }
      }
    }
    throw new ConnectionException("The SAML context names no SharePoint site (wreply)");
  }

  private HttpContext withCredentials(org.apache.http.auth.Credentials credentials) {
    BasicCredentialsProvider provider = new BasicCredentialsProvider();
    // AuthScope.ANY offers these credentials to every host, port and realm that challenges, so the
    // context must only be used against the intended site.
    provider.setCredentials(AuthScope.ANY, credentials);
    HttpClientContext context = HttpClientContext.create();
    context.setCredentialsProvider(provider);
    // The cookie store keeps cookies set during challenge exchanges, so later requests made with
    // the same context reuse them.
    context.setCookieStore(new BasicCookieStore());
    return context;
  }

  private HttpContext signIn(HttpPost post) throws ConnectionException {
    HttpClientContext context = HttpClientContext.create();
    // Each sign-in starts from an empty store, so the FedAuth check below can only pass on a
    // cookie set by this response or any redirects it followed.
    BasicCookieStore cookies = new BasicCookieStore();
    context.setCookieStore(cookies);
    try (CloseableHttpResponse response = httpClient.execute(post, context)) {
      // The body is drained only so the connection can be released back to the client. The status
      // code is not inspected; success is judged by the cookie alone.
      EntityUtils.consumeQuietly(response.getEntity());
    } catch (IOException e) {
      throw new ConnectionException(e.getMessage(), e);
    }
    if (cookies.getCookies().stream().noneMatch(c -> FED_AUTH.equals(c.getName()))) {
      throw new ConnectionException("The site " + post.getURI() + " gave no " + FED_AUTH + " cookie for the token");
    }
    return context;
  }

  private String post(String url, String envelope) throws ConnectionException {
    HttpPost post = new HttpPost(url);
    post.setEntity(new StringEntity(envelope, ContentType.create("application/soap+xml", StandardCharsets.UTF_8)));
    try (CloseableHttpResponse response = httpClient.execute(post)) {
      // A response with no entity yields "", which the token patterns then fail to match, so
      // faultOf reports its default message. The status is not checked, so a fault body is read
      // like any other answer.
      return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new ConnectionException("Cannot reach the STS " + url + ": " + e.getMessage(), e);
    }
  }

  private static String faultOf(String answer) {
    Matcher m = FAULT_TEXT.matcher(answer);
    // Used only after a token match has already failed, so there is always some message to show.
    return m.find() ? m.group(1) : "no token in the STS answer";
  }

  private static String root(URL url) {
    return url.getProtocol() + "://" + url.getAuthority();
  }

  /**
   * Builds a SOAP 1.2 WS-Trust Issue request carrying a UsernameToken in the security header.
   * Every inserted value goes through xml(), so markup characters in a password cannot break the
   * envelope.
   */
  private static String requestSecurityToken(String to, String username, String password, String appliesTo) {
    return "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:a=\"http://www.w3.org/2005/08/addressing\""
        + " xmlns:u=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\"><s:Header>"
        + "<a:Action s:mustUnderstand=\"1\">http://schemas.xmlsoap.org/ws/2005/02/trust/RST/Issue</a:Action>"
        + "<a:To s:mustUnderstand=\"1\">" + xml(to) + "</a:To>"
        + "<o:Security s:mustUnderstand=\"1\" xmlns:o=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
        + "<o:UsernameToken><o:Username>" + xml(username) + "</o:Username><o:Password>" + xml(password)
        + "</o:Password></o:UsernameToken></o:Security></s:Header><s:Body>"
        + "<t:RequestSecurityToken xmlns:t=\"http://schemas.xmlsoap.org/ws/2005/02/trust\">"
        + "<wsp:AppliesTo xmlns:wsp=\"http://schemas.xmlsoap.org/ws/2004/09/policy\"><a:EndpointReference><a:Address>"
        + xml(appliesTo) + "</a:Address></a:EndpointReference></wsp:AppliesTo>"
        + "<t:KeyType>http://schemas.xmlsoap.org/ws/2005/05/identity/NoProofKey</t:KeyType>"
        + "<t:RequestType>http://schemas.xmlsoap.org/ws/2005/02/trust/Issue</t:RequestType>"
        + "</t:RequestSecurityToken></s:Body></s:Envelope>";
  }

  private static String xml(String s) {
    // A null value is written as the text "null", not left empty. escapeXml10 escapes &, <, >, "
    // and ', so "a<b" becomes "a&lt;b".
    return StringEscapeUtils.escapeXml10(String.valueOf(s));
  }
}
