// Stand-in for the Mule runtime's OAuth handling (its OAuth dancers and the state it injects): for a
// connection provider annotated @AuthorizationCode or @ClientCredentials (either family) it runs the
// grant against the token URL over HTTP, sets the provider's AuthorizationCodeState /
// ClientCredentialsState field to the state, and refreshes the token when an operation ends with
// AccessTokenExpiredException.
package mulehost;

import com.sun.net.httpserver.HttpServer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.http.api.utils.HttpEncoderDecoderUtils;

/** The grant of one provider; also the state object's behaviour (it backs a proxy of the state interface). */
final class OAuthGrant implements InvocationHandler {

  // ALWAYS: as a browser would, an HTTPS authorization page may redirect to the HTTP loopback callback.
  private final HttpClient http = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.ALWAYS).build();
  private final boolean authorizationCode;
  private final boolean basicAuth;
  private final String namespace;
  private final String clientId;
  private final String clientSecret;
  private final String tokenUrl;
  private final String authorizationUrl;
  private final String scopes;
  private final String resourceOwnerId;
  private final String externalCallbackUrl;
  private final Map<String, String> extra = new LinkedHashMap<>();
  private String redirectUri;
  private volatile String accessToken;
  private volatile String refreshToken;
  private volatile String expiresIn;

  private static Annotation annotation(Class<?> provider) {
    Annotation a = Ann.findOnType(provider, "connectivity.oauth.AuthorizationCode");
    return a != null ? a : Ann.findOnType(provider, "connectivity.oauth.ClientCredentials");
  }

  private static String arg(Args args, String... names) {
    Object v = args.get("", names);
    return v == null || v.toString().isEmpty() ? null : v.toString();
  }

  /** Adds the OAuth parameters an OAuth provider needs and was not given to {@code missing}. */
  static void require(Class<?> provider, Args args, List<String> missing) {
    if (annotation(provider) != null) {
      for (String[] names : new String[][] {{"clientId", "consumerKey"}, {"clientSecret", "consumerSecret"}}) {
        if (!args.has("", names)) {
          missing.add(names[0]);
        }
      }
    }
  }

  /** The OAuth parameters of a provider, for the model listing (none for other providers). */
  static List<String> params(Class<?> provider) {
    Annotation a = annotation(provider);
    List<String> out = new ArrayList<>();
    if (a != null) {
      out.addAll(List.of("clientId", "clientSecret", "tokenUrl?", "scopes?"));
      if (a.annotationType().getSimpleName().equals("AuthorizationCode")) {
        out.addAll(List.of("authorizationUrl?", "callbackPath?", "localCallbackUrl?", "externalCallbackUrl?", "resourceOwnerId?"));
      }
      for (Field f : Binder.fields(provider)) {
        if (Ann.has(f, "connectivity.oauth.OAuthParameter")) {
          out.add(f.getName() + "?");
        }
      }
    }
    return out;
  }

  /** Runs the grant for an OAuth provider and sets its state field; nothing for other providers. */
  static void give(Object provider, Args args, String namespace) throws Exception {
    Annotation a = annotation(provider.getClass());
    if (a == null) {
      return;
    }
    Field field = null;
    for (Field f : Binder.fields(provider.getClass())) {
      String type = f.getType().getSimpleName();
      if (f.getType().isInterface() && (type.equals("AuthorizationCodeState") || type.equals("ClientCredentialsState"))) {
        field = f;
      }
    }
    if (field == null) {
      throw new IllegalStateException(provider.getClass().getName() + " has no field for the OAuth state");
    }
    OAuthGrant grant = new OAuthGrant(a, provider, args, namespace);
    if (grant.authorizationCode) {
      grant.authorize(args);
    } else {
      grant.token(grant.form("grant_type", "client_credentials", "scope", grant.scopes));
    }
    Binder.set(field, provider, Proxy.newProxyInstance(field.getType().getClassLoader(), new Class<?>[] {field.getType()}, grant));
  }

  /** The grant behind the provider's state, or null when the host gave it none. */
  static OAuthGrant of(Object provider) {
    for (Field f : Binder.fields(provider.getClass())) {
      Object v = f.getType().isInterface() ? Binder.get(f, provider) : null;
      if (v != null && Proxy.isProxyClass(v.getClass()) && Proxy.getInvocationHandler(v) instanceof OAuthGrant) {
        return (OAuthGrant) Proxy.getInvocationHandler(v);
      }
    }
    return null;
  }

  /** True when the failure is (caused by) an AccessTokenExpiredException. */
  static boolean expired(Throwable t) {
    for (Throwable c = t; c != null; c = c.getCause()) {
      if (c.getClass().getSimpleName().equals("AccessTokenExpiredException")) {
        return true;
      }
    }
    return false;
  }

  private OAuthGrant(Annotation a, Object provider, Args args, String namespace) {
    this.namespace = namespace;
    authorizationCode = a.annotationType().getSimpleName().equals("AuthorizationCode");
    basicAuth = String.valueOf(Ann.value(a, "credentialsPlacement")).equals("BASIC_AUTH_HEADER");
    clientId = arg(args, "clientId", "consumerKey");
    clientSecret = arg(args, "clientSecret", "consumerSecret");
    String url = arg(args, "tokenUrl", "accessTokenUrl");
    tokenUrl = url != null ? url : Ann.string(a, authorizationCode ? "accessTokenUrl" : "tokenUrl");
    url = arg(args, "authorizationUrl");
    authorizationUrl = url != null ? url : Ann.string(a, "authorizationUrl");
    String s = arg(args, "scopes");
    scopes = s != null ? s : Ann.string(a, "defaultScopes");
    s = arg(args, "resourceOwnerId");
    resourceOwnerId = s != null ? s : "default";
    externalCallbackUrl = arg(args, "externalCallbackUrl");
    // @OAuthParameter fields go with the grant's request under their alias.
    for (Field f : Binder.fields(provider.getClass())) {
      Annotation p = Ann.find(f, "connectivity.oauth.OAuthParameter");
      if (p != null && Binder.get(f, provider) != null) {
        String alias = Ann.string(p, "requestAlias");
        extra.put(alias == null || alias.isEmpty() ? f.getName() : alias, Binder.get(f, provider).toString());
      }
    }
  }

  /** Authorization code: the code comes to a loopback listener the authorization URL redirects to. */
  private void authorize(Args args) throws Exception {
    // The runtime serves a local authorize endpoint and waits for a user to open it. This stub
    // instead requests the authorization URL itself with an HTTP GET. It then waits on a loopback
    // listener for the code, for up to mulehost.oauthTimeoutSeconds (300 by default).
    String local = arg(args, "localCallbackUrl");
    URI callback = URI.create(local != null ? local : Optional.ofNullable(arg(args, "callbackPath")).orElse("/callback"));
    CompletableFuture<String> code = new CompletableFuture<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Math.max(callback.getPort(), 0)), 0);
    server.createContext(callback.getPath(), ex -> {
      Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
      if (q.containsKey("code")) {
        code.complete(q.get("code"));
      } else {
        code.completeExceptionally(failure("the authorization URL answered " + q));
      }
      byte[] body = (q.containsKey("code") ? "Authorized; the host goes on." : "No code: " + q).getBytes(StandardCharsets.UTF_8);
      ex.sendResponseHeaders(q.containsKey("code") ? 200 : 400, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    server.start();
    try {
      redirectUri = externalCallbackUrl != null ? externalCallbackUrl
          : "http://127.0.0.1:" + server.getAddress().getPort() + callback.getPath();
      Map<String, String> q = form("response_type", "code", "client_id", clientId, "redirect_uri", redirectUri, "scope", scopes);
      String url = authorizationUrl + (authorizationUrl.contains("?") ? "&" : "?") + HttpEncoderDecoderUtils.encodeString(q, StandardCharsets.UTF_8);
      HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(url)).GET().build(), HttpResponse.BodyHandlers.ofString());
      if (!code.isDone()) { // a login page: the user authorizes in a browser
        System.err.println("[host] authorization URL answered " + r.statusCode() + "; open it in a browser: " + url);
      }
      String c = code.get(Long.getLong("mulehost.oauthTimeoutSeconds", 300), TimeUnit.SECONDS);
      token(form("grant_type", "authorization_code", "code", c, "redirect_uri", redirectUri));
    } finally {
      server.stop(0);
    }
  }

  /** A new access token: with the refresh token (authorization code), or a new grant (client credentials). */
  synchronized void refresh() throws Exception {
    if (!authorizationCode) {
      token(form("grant_type", "client_credentials", "scope", scopes));
    } else if (refreshToken != null) {
      token(form("grant_type", "refresh_token", "refresh_token", refreshToken));
    } else {
      throw failure("the access token expired and the grant gave no refresh token");
    }
  }

  private Map<String, String> form(String... pairs) {
    Map<String, String> f = new LinkedHashMap<>();
    for (int i = 0; i < pairs.length; i += 2) {
      if (pairs[i + 1] != null && !pairs[i + 1].isEmpty()) {
        f.put(pairs[i], pairs[i + 1]);
      }
    }
    return f;
  }

  private void token(Map<String, String> form) throws Exception {
    // @OAuthParameter values are sent only with a client credentials grant. With the authorization
    // code grant, the runtime sends them with the authorization request, but this stub never sends
    // them.
    if (!authorizationCode && !form.containsKey("refresh_token")) {
      form.putAll(extra);
    }
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(tokenUrl)).header("Content-Type", "application/x-www-form-urlencoded")
        .header("Accept", "application/json");
    if (basicAuth) {
      b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8)));
    } else {
      form.put("client_id", clientId);
      form.put("client_secret", clientSecret);
    }
    HttpResponse<String> r = http.send(b.POST(HttpRequest.BodyPublishers.ofString(HttpEncoderDecoderUtils.encodeString(form, StandardCharsets.UTF_8))).build(),
        HttpResponse.BodyHandlers.ofString());
    Object answer = r.statusCode() / 100 == 2 && Json.looksLikeJson(r.body()) ? Json.parse(r.body()) : null;
    if (!(answer instanceof Map) || ((Map<?, ?>) answer).get("access_token") == null) {
      throw failure("the token URL " + tokenUrl + " answered " + r.statusCode() + ": " + r.body());
    }
    Map<?, ?> m = (Map<?, ?>) answer;
    // The runtime keeps tokens in an object store keyed by resource owner. Here they live only in
    // this grant's fields, so they last as long as the provider instance and are shared by every
    // resource owner id.
    accessToken = m.get("access_token").toString();
    refreshToken = m.get("refresh_token") != null ? m.get("refresh_token").toString() : refreshToken;
    expiresIn = m.get("expires_in") != null ? m.get("expires_in").toString() : null;
  }

  private Host.ConnectionFailedException failure(String message) {
    return new Host.ConnectionFailedException(namespace + ":CONNECTIVITY: OAuth: " + message, null);
  }

  private static Map<String, String> parse(String query) {
    Map<String, String> q = new LinkedHashMap<>();
    for (String pair : query == null ? new String[0] : query.split("&")) {
      int eq = pair.indexOf('=');
      q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
          eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return q;
  }

  /** The state interface's methods, answered from the grant. */
  @Override
  public Object invoke(Object proxy, Method m, Object[] a) {
    Object v;
    switch (m.getName()) {
      case "getAccessToken":
        v = accessToken;
        break;
      case "getRefreshToken":
        v = refreshToken;
        break;
      case "getExpiresIn":
        v = expiresIn;
        break;
      case "getResourceOwnerId":
        v = resourceOwnerId;
        break;
      case "getAuthorizationUrl":
        v = authorizationUrl;
        break;
      case "getAccessTokenUrl":
        v = tokenUrl;
        break;
      case "getConsumerKey":
        v = clientId;
        break;
      case "getConsumerSecret":
        v = clientSecret;
        break;
      case "getExternalCallbackUrl":
        v = externalCallbackUrl;
        break;
      case "hashCode":
        return System.identityHashCode(proxy);
      case "equals":
        return proxy == a[0];
      case "toString":
        return "OAuth state of client " + clientId;
      default: // getState: the runtime's state parameter, which the host does not send
        v = null;
    }
    return m.getReturnType() == Optional.class ? Optional.ofNullable(v) : v;
  }
}
