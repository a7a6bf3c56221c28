/*
 * Builds a Kerberos SPNEGO "Negotiate" Authorization header for Apache HttpClient. authenticate
 * picks the proxy or target host from the HttpContext, gets a token from the abstract
 * generateToken, and Base64-encodes it into the header. generateGSSToken names the service
 * principal and opens a GSS context, and getToken logs in through the JAAS entry "Kerberos" with
 * the supplied username and password before running initSecContext as that subject. The token
 * field is shared: parseChallenge stores the decoded server challenge there, and authenticate
 * overwrites it with the new token.
 */
package com.garletia.connectors.sharepoint.internal.service.security.kerberos;

import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import java.nio.charset.StandardCharsets;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.InvalidCredentialsException;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.impl.auth.AuthSchemeBase;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.CharArrayBuffer;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SharepointGGSSchemeBase implements Kerberos SPNego authentication (Negotiate)
 *
 */
public abstract class SharepointGGSSchemeBase extends AuthSchemeBase {

  /**
   * HttpContext attribute names under which HttpClient keeps the proxy and target HttpHost.
   */
  private static final String HTTP_PROXY_HOST = "http.proxy_host";
  private static final String HTTP_TARGET_HOST = "http.target_host";
  private static final String SENDING_RESPONSE_DEBUG_MESSAGE = "Sending response back to the auth server";
  private static final String RECEIVED_CHALLENGE_DEBUG_MESSAGE = "Received challenge {} from the auth server";

  private static final Logger logger = LoggerFactory.getLogger(SharepointGGSSchemeBase.class);

  private final Base64 base64codec;

  /**
   * Set to true by authenticate on both success and failure, so the scheme reports completion
   * after one attempt.
   */
  private Boolean isComplete = false;

  private byte[] token;
  /**
   * May start blank; generateGSSToken fills it from the first host it sees and keeps it for all
   * later calls.
   */
  private String spn;

  SharepointGGSSchemeBase(String spn) {
    super();
    this.base64codec = new Base64();
    this.spn = spn;
  }

  protected GSSManager getManager() {
    return GSSManager.getInstance();
  }

  protected byte[] generateGSSToken(final Credentials credentials, final Oid oid, final String authServer)
      throws GSSException {
    // create the service principal name
    if (ConnectorUtils.isBlank(spn)) {
      // For host "sharepoint01" this gives "HTTP/sharepoint01", and the field keeps that value for
      // later calls.
      spn = "HTTP/" + authServer;
    }

    GSSManager manager = getManager();
    GSSName serverName = manager.createName(spn, null);

    // The null credential means the context takes its Kerberos credentials from the Subject that
    // getToken later runs it under.
    GSSContext gssContext = manager.createContext(serverName.canonicalize(oid), oid, null, GSSContext.DEFAULT_LIFETIME);
    gssContext.requestMutualAuth(true);
    gssContext.requestCredDeleg(true);
    return getToken(credentials, gssContext);
  }

  private byte[] getToken(Credentials credentials, final GSSContext context) throws GSSException {
    // An empty input token asks initSecContext for the first token of the exchange.
    byte[] input = new byte[0];
    LoginContext lc;

    try {
      // Needs a "Kerberos" entry in the JAAS configuration. A login failure becomes NO_CRED, which
      // authenticate turns into InvalidCredentialsException.
      lc = new LoginContext("Kerberos",
                            getUsernamePasswordHandler(credentials.getUserPrincipal().getName(), credentials.getPassword()));
      lc.login();
    } catch (LoginException e) {
      throw new GSSException(GSSException.NO_CRED, -1, e.getMessage());
    }

    try {
      // Runs initSecContext as the logged-in subject, so its Kerberos tickets are used.
      return Subject.doAs(lc.getSubject(), new CreateServiceTicketAction(context, input));
    } catch (PrivilegedActionException e) {
      logger.error(e.getMessage(), e);
      // A GSSException cause is rethrown for authenticate to classify. Any other cause yields an
      // empty token, and the header becomes "Negotiate " with nothing after it.
      if (e.getCause() instanceof GSSException) {
        throw (GSSException) e.getCause();
      } else {
        return new byte[0];
      }
    }
  }

  private CallbackHandler getUsernamePasswordHandler(final String username, final String password) {
    // Answers name and password callbacks from the captured values and ignores any other callback
    // type.
    return callback -> {
      for (Callback value : callback) {
        if (value instanceof NameCallback) {
          NameCallback nameCallback = (NameCallback) value;
          nameCallback.setName(username);
        } else if (value instanceof PasswordCallback) {
          PasswordCallback passCallback = (PasswordCallback) value;
          passCallback.setPassword(password.toCharArray());
        }
      }
    };
  }

  protected abstract byte[] generateToken(Credentials credentials, final String authServer) throws GSSException;

  public boolean isComplete() {
    return this.isComplete;
  }

  @Override
  @Deprecated
  public Header authenticate(final Credentials credentials, final HttpRequest request) throws AuthenticationException {
    // Returns no header; only the three-argument overload builds one.
    return null;
  }

  public Header authenticate(final Credentials credentials, final HttpRequest request, final HttpContext context)
      throws AuthenticationException {
    String key;
    try {
      if (this.isProxy()) {
        key = HTTP_PROXY_HOST;
      } else {
        key = HTTP_TARGET_HOST;
      }
      // The context must hold an HttpHost under the chosen key, or getHostName fails.
      HttpHost host = (HttpHost) context.getAttribute(key);
      String authServer = host.getHostName();
      logger.debug("init {}", authServer);
      token = generateToken(credentials, authServer);
      isComplete = true;
    } catch (GSSException gsse) {
      this.isComplete = true;
      // Bad or expired credentials and a failed login (NO_CRED) become
      // InvalidCredentialsException; every other GSS failure becomes a generic
      // AuthenticationException.
      if (gsse.getMajor() == GSSException.DEFECTIVE_CREDENTIAL || gsse.getMajor() == GSSException.CREDENTIALS_EXPIRED) {
        throw new InvalidCredentialsException(gsse.getMessage(), gsse);
      } else if (gsse.getMajor() == GSSException.NO_CRED) {
        throw new InvalidCredentialsException(gsse.getMessage(), gsse);
      } else {
        throw new AuthenticationException(gsse.getMessage(), gsse);
      }
    }

    String tokenString = new String(base64codec.encode(token), StandardCharsets.UTF_8);
    logger.debug(SENDING_RESPONSE_DEBUG_MESSAGE);

    return new BasicHeader("Authorization", "Negotiate " + tokenString);
  }

  @Override
  protected void parseChallenge(final CharArrayBuffer buffer, int beginIndex, int endIndex)
      throws MalformedChallengeException {
    String challenge = buffer.substringTrimmed(beginIndex, endIndex);
    logger.debug(RECEIVED_CHALLENGE_DEBUG_MESSAGE, challenge);
    // The challenge text after "Negotiate" is trimmed and Base64-decoded into the shared token
    // field.
    token = base64codec.decode(challenge.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Wraps one initSecContext call so it can run inside Subject.doAs.
   */
  private static final class CreateServiceTicketAction implements PrivilegedExceptionAction<byte[]> {

    private final GSSContext context;
    private final byte[] token;

    private CreateServiceTicketAction(GSSContext context, byte[] token) {
      this.context = context;
      this.token = token;
    }

    @Override
    public byte[] run() throws GSSException {
      return context.initSecContext(token, 0, token.length);
    }
  }

}
