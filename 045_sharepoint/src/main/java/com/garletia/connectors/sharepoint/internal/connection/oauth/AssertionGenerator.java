/*
 * Builds a signed JWT client assertion for OAuth client authentication from a certificate and RSA
 * private key kept in a keystore. generate loads the keystore from a file path, or from the
 * classpath when no such file exists, and reads the certificate and key under one alias. It then
 * signs a short-lived RS256 token that names the client as issuer and subject and the token URL as
 * audience. Each call reloads the keystore and issues a new token.
 */
package com.garletia.connectors.sharepoint.internal.connection.oauth;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.garletia.connectors.sharepoint.api.KeyStoreType;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointValidationException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.mule.runtime.core.api.util.StringUtils;

public class AssertionGenerator {

  private static final String CLIENT_ASSERTION_TYPE = "urn:ietf:params:oauth:client-assertion-type:jwt-bearer";
  private static final String SHA_1 = "SHA-1";

  private final String keyStorePath;
  private final String keyStorePassword;
  private final String keyStoreAlias;
  private final KeyStoreType keyStoreType;
  private final String keyPassword;
  private final String clientId;
  private final String tokenUrl;

  public AssertionGenerator(String keyStorePath, String keyStorePassword, String keyStoreAlias, KeyStoreType type,
                            String keyPassword, String clientId, String tokenUrl) {
    this.keyStorePath = keyStorePath;
    this.keyStorePassword = keyStorePassword;
    this.keyStoreAlias = keyStoreAlias;
    this.keyStoreType = type;
    // A blank key password falls back to the store password, so a keystore whose key shares the
    // store password needs only one.
    this.keyPassword = StringUtils.isBlank(keyPassword) ? keyStorePassword : keyPassword;
    this.clientId = clientId;
    this.tokenUrl = tokenUrl;
  }

  public String generate() {
    try {
      // The enum constant's name is passed as the keystore type, so it must match a type the JVM's
      // providers support.
      KeyStore keystore = KeyStore.getInstance(keyStoreType.name());
      try (InputStream stream = getStream()) {
        keystore.load(stream, keyStorePassword.toCharArray());
      }

      Certificate cert = keystore.getCertificate(keyStoreAlias);
      // The alias must hold an RSA private key; another key type fails this cast and is reported
      // as the generic assertion failure below.
      RSAPrivateKey privateKey = (RSAPrivateKey) keystore.getKey(keyStoreAlias, keyPassword.toCharArray());

      final Map<String, Object> jwtHeaders = new HashMap<>();
      jwtHeaders.put("alg", "RS256");
      jwtHeaders.put("typ", "JWT");
      // The x5t header is the base64url SHA-1 digest of the encoded certificate, which lets the token
      // endpoint tell which registered certificate signed the assertion.
      jwtHeaders.put("x5t", Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance(SHA_1).digest(cert.getEncoded())));

      ZonedDateTime now = ZonedDateTime.now();

      // The token is valid for five minutes from now, since issued-at and not-before are now and
      // expiry is now plus 5 minutes. A random UUID jti makes each assertion unique.
      return JWT.create()
          .withHeader(jwtHeaders)
          .withAudience(tokenUrl)
          .withExpiresAt(now.plusMinutes(5).toInstant())
          .withIssuer(clientId)
          .withJWTId(UUID.randomUUID().toString())
          .withNotBefore(now.toInstant())
          .withSubject(clientId)
          .withIssuedAt(now.toInstant())
          .sign(Algorithm.RSA256((RSAPublicKey) cert.getPublicKey(), privateKey));
    } catch (Exception e) {
      // Any failure, including a bad password, a missing alias (null certificate) or a digest
      // error, becomes one validation exception carrying the cause.
      throw new SharepointValidationException("Failed to generate the JWT assertion.", e);
    }
  }

  private InputStream getStream() throws IOException {
    try {
      // The path is tried on the file system first; only a missing file triggers the classpath
      // fallback, and other I/O errors propagate to generate.
      return Files.newInputStream(Paths.get(keyStorePath));
    } catch (NoSuchFileException e) {
      // Fall back to a keystore bundled on the classpath
      if (getClass().getClassLoader().getResource(keyStorePath) != null) {
        return getClass().getClassLoader().getResourceAsStream(keyStorePath);
      } else {
        throw new SharepointException("Path to keystore is empty.");
      }
    }
  }

  /**
   * Constant assertion type identifying the generated token as a JWT bearer client assertion.
   */
  public String getAssertionType() {
    return CLIENT_ASSERTION_TYPE;
  }
}
