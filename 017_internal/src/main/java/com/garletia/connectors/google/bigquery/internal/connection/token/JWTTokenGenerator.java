/*
 * Makes a signed RS256 service-account JWT and exchanges it for an access token. generate calls
 * createJwt for a fresh assertion each time, posts it as a form to the audience URL and maps the
 * JSON answer to a Token. createJwt re-parses the PEM key through readKey on each call and encodes
 * every part with b64. Nothing is cached, so each token costs one signature and one HTTP round
 * trip.
 */
package com.garletia.connectors.google.bigquery.internal.connection.token;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garletia.connectors.google.bigquery.internal.error.RestErrorType;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Signs a service-account JWT (RS256) and trades it at the audience URL (the token endpoint) for an
 * access token.
 */
public class JWTTokenGenerator {

  private static final ObjectMapper MAPPER = new ObjectMapper();
  private static final String SCOPE = "https://www.googleapis.com/auth/bigquery";
  /**
   * Grant type for trading a signed JWT assertion for a token.
   */
  private static final String GRANT_TYPE = "urn:ietf:params:oauth:grant-type:jwt-bearer";

  private final String privateKeyId;
  private final String issuer;
  private final String subject;
  private final String audienceUrl;
  private final String privateKey;

  public JWTTokenGenerator(String privateKeyId, String issuer, String subject, String audienceUrl, String privateKey) {
    this.privateKeyId = privateKeyId;
    this.issuer = issuer;
    this.subject = subject;
    this.audienceUrl = audienceUrl;
    this.privateKey = privateKey;
  }

  public String createJwt() throws Exception {
    // Seconds since the epoch; the claims make the JWT valid for one hour, e.g. an iat of 1000
    // gives an exp of 4600.
    long now = System.currentTimeMillis() / 1000;
    ObjectNode header = MAPPER.createObjectNode().put("alg", "RS256").put("typ", "JWT").put("kid", privateKeyId);
    ObjectNode claims = MAPPER.createObjectNode().put("iss", issuer).put("sub", subject).put("aud", audienceUrl)
        .put("scope", SCOPE).put("iat", now).put("exp", now + 3600);
    // The signing input is base64url(header), a dot and base64url(claims); the signature over its
    // ASCII bytes is appended after a second dot.
    String content = b64(MAPPER.writeValueAsBytes(header)) + "." + b64(MAPPER.writeValueAsBytes(claims));
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(readKey(privateKey));
    signature.update(content.getBytes(StandardCharsets.US_ASCII));
    return content + "." + b64(signature.sign());
  }

  /** Trades a new JWT for an access token. */
  public Token generate() throws Exception {
    // The JWT needs no encoding, since base64url characters and dots are already safe in a form
    // body.
    String form = "grant_type=" + URLEncoder.encode(GRANT_TYPE, StandardCharsets.UTF_8) + "&assertion=" + createJwt();
    // A new JDK HTTP client per call, with a 30 second timeout, separate from the host HTTP
    // client.
    HttpResponse<String> response = HttpClient.newHttpClient()
        .send(HttpRequest.newBuilder(URI.create(audienceUrl)).timeout(Duration.ofSeconds(30))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    // Only 200 counts as success; 500 and above map to SERVER_ERROR, and any other status, e.g.
    // 400 or 401, maps to UNAUTHORIZED.
    if (response.statusCode() != 200) {
      throw new ModuleException("Token endpoint answered " + response.statusCode() + ": " + response.body(),
                                response.statusCode() >= 500 ? RestErrorType.SERVER_ERROR : RestErrorType.UNAUTHORIZED);
    }
    JsonNode json = MAPPER.readTree(response.body());
    // A missing expires_in defaults to 3600 seconds, and a missing access_token yields an empty
    // string, because path returns a missing node.
    return new Token(json.path("access_token").asText(), json.path("expires_in").asLong(3600));
  }

  private static PrivateKey readKey(String pem) throws Exception {
    // Strips the BEGIN/END armour lines, literal backslash-n pairs such as those in keys copied
    // from JSON, and all whitespace, which leaves the Base64 of the key.
    String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replace("\\n", "").replaceAll("\\s", "");
    // The bytes must form a PKCS#8 RSA key; any other layout fails in generatePrivate.
    return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
  }

  private static String b64(byte[] bytes) {
    // JWT segments use the URL-safe alphabet without '=' padding.
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
