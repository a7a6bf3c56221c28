/*
 * Builds a signed JWT assertion from the header, claim and token-request groups, posts it to the
 * token endpoint, and turns the returned access token into an Authorization header.
 * connect(HttpClient) drives the whole flow through the abstract getters, then hands that header
 * map to connect(HttpClient, MultiMap), which implementors supply to build the connection.
 */
package com.garletia.connectors.http.commons.connection.provider.jwt;

import static com.garletia.extensions.request.builder.RequestBuilder.post;
import static java.lang.String.format;
import static java.util.Optional.ofNullable;
import static java.util.stream.Collectors.joining;
import static org.apache.commons.lang3.RandomUtils.nextBytes;

import com.garletia.connectors.http.commons.connection.ConnectorHttpConnection;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.io.JacksonSerializer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyPair;
import java.security.Security;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMReader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;

public interface JwtTemplate<CONNECTION extends ConnectorHttpConnection> {

  /**
   * Each call signs a fresh assertion and requests a new token; a missing key file, a timeout or
   * other I/O failures surface as ConnectionException.
   */
  default CONNECTION connect(HttpClient httpClient) throws ConnectionException {
    try {
      // Bouncy Castle must be registered so PEMReader can decode the key file;
      // Security.addProvider does nothing when the provider is already installed.
      Security.addProvider(new BouncyCastleProvider());

      MultiMap<String, String> result = new MultiMap<>();

      Map<String, Object> headers = new HashMap<>();
      JwtHeadersParameterGroup headersGroup = getHeadersGroup();

      ofNullable(headersGroup.getAlg()).ifPresent(alg -> headers.put("alg", alg));
      ofNullable(headersGroup.getTyp()).ifPresent(typ -> headers.put("typ", typ));
      ofNullable(headersGroup.getCty()).ifPresent(cty -> headers.put("cty", cty));
      // Custom headers go in last, so a custom entry named typ or cty replaces the standard value
      // set above.
      headers.putAll(headersGroup.getCustomHeaders());

      Map<String, Object> claims = new HashMap<>();
      JwtClaimsParameterGroup claimsGroup = getClaimsGroup();

      ofNullable(claimsGroup.getIss()).ifPresent(iss -> claims.put("iss", iss));
      ofNullable(claimsGroup.getAud()).ifPresent(aud -> claims.put("aud", aud));
      // Without a configured expiration the token expires one minute from now
      claims.put("exp",
                 ofNullable(claimsGroup.getExp()).map(Long::valueOf).orElse(Instant.now().getEpochSecond() + 60));
      // iat and nbf are parsed as Integer while exp uses Long; 1700000000 parses, but 3000000000
      // throws NumberFormatException, which is not turned into ConnectionException.
      ofNullable(claimsGroup.getIat()).map(Integer::valueOf).ifPresent(iat -> claims.put("iat", iat));
      // Without a configured jti, 128 random bytes become a String in the platform charset, giving
      // a new identifier on each call.
      claims.put("jti", ofNullable(claimsGroup.getJti()).orElse(new String(nextBytes(128))));
      ofNullable(claimsGroup.getNbf()).map(Integer::valueOf).ifPresent(nbf -> claims.put("nbf", nbf));
      ofNullable(claimsGroup.getSub()).ifPresent(sub -> claims.put("sub", sub));
      // Custom claims are merged last, so they replace a standard claim of the same name,
      // including the defaulted exp and jti.
      claims.putAll(claimsGroup.getCustomClaims());

      Map<String, String> accessTokenRequestBodyParameters = new HashMap<>();
      // Configured parameters are copied first, so the assertion put next replaces any configured
      // parameter named assertion.
      accessTokenRequestBodyParameters.putAll(getAccessTokenRequestParameters().getParameters());
      // The file's first PEM object must read as a KeyPair whose private key signs the token;
      // getAlg must match a SignatureAlgorithm constant name such as RS256.
      accessTokenRequestBodyParameters.put("assertion", Jwts.builder()
          .signWith(((KeyPair) new PEMReader(new FileReader(new File(getKeystorePath()))).readObject()).getPrivate(),
                    SignatureAlgorithm.valueOf(headersGroup.getAlg()))
          .setHeaderParams(headers).addClaims(claims).serializeToJsonWith(new JacksonSerializer()).compact());

      // The body joins entries as key=value with &, in HashMap order, so {a=1, assertion=x} gives
      // a=1&assertion=x in some order; the parsed response must hold access_token.
      result.put("Authorization",
                 format("Bearer %s",
                        parseTokenResponse(post(httpClient,
                                                getAccessTokenRequestParameters().getUrl())
                                                    .entity(accessTokenRequestBodyParameters.entrySet().stream()
                                                        .map(entry -> format("%s=%s", entry.getKey(), entry.getValue()))
                                                        .collect(joining("&")))
                                                    .execute()).get("access_token").toString()));

      return connect(httpClient, result);
    } catch (FileNotFoundException e) {
      // FileNotFoundException must be caught before IOException, its superclass, or the code would
      // not compile.
      throw new ConnectionException("Unable to find keystore file.", e);
    } catch (TimeoutException te) {
      throw new ConnectionException("Timeout.", te);
    } catch (IOException e) {
      throw new ConnectionException("An error occurred while retrieving the access token.", e);
    }
  }

  /**
   * Turns the token endpoint's response body into the map from which connect reads access_token.
   */
  Map<Object, Object> parseTokenResponse(String responseBody) throws ConnectionException;

  String getKeystorePath();

  CONNECTION connect(HttpClient httpClient, MultiMap<String, String> headers);

  JwtHeadersParameterGroup getHeadersGroup();

  JwtClaimsParameterGroup getClaimsGroup();

  AccessTokenRequestParameterGroup getAccessTokenRequestParameters();

}
