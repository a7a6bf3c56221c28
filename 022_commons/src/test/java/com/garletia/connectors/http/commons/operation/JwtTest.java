/*
 * Runs the JWT provider against a local REST server that holds the public half of a freshly
 * generated RSA key pair, while the connector reads the whole pair from a PEM file. One test
 * decodes the signed assertion from the token request, checks its issuer and expiry, and checks
 * that the following request carries a bearer token. The other test points the connector at a
 * missing key file and expects the failure message.
 */
package com.garletia.connectors.http.commons.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;

import mulehost.Host;
import org.bouncycastle.openssl.PEMWriter;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import restserver.RestServer;

public class JwtTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private RestServer server;
  private File pem;

  @Before
  public void start() throws Exception {
    KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
    // A new 2048-bit key pair is made before each test, so no key material is kept with the tests.
    rsa.initialize(2048);
    KeyPair keys = rsa.generateKeyPair();
    pem = tmp.newFile("key.pem");
    try (PEMWriter out = new PEMWriter(new FileWriter(pem))) {
      // Writes the key pair in PEM form to the file that is later passed as keystorePath.
      out.writeObject(keys);
    }
    // Port 0 lets the server pick a free port. The public key's encoded bytes are wrapped in PEM
    // markers and registered for the issuer records-client.
    server = new RestServer(0).user("ann", "secret").jwtKey("records-client", "-----BEGIN PUBLIC KEY-----\n"
        + Base64.getMimeEncoder().encodeToString(keys.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----\n").start();
  }

  @After
  public void stop() {
    server.close();
  }

  private Host host(String keystorePath) {
    String base = server.baseUri();
    return Host.start(RecordsConnector.class, Map.of("baseUri", base, "keystorePath", keystorePath,
                                                     "tokenUrl", base + "/oauth/token", "issuer", "records-client"))
        .withProvider("JwtProvider");
  }

  @Test
  public void signedAssertionGetsATokenSentAsBearer() throws Throwable {
    try (Host host = host(pem.getPath())) {
      assertEquals("201 {\"n\":1,\"id\":1}", host.run("send", VerbsTest.call("POST", "/records", "body", "{\"n\":1}")));
    }
    RestServer.Seen grant = server.seen().get(0);
    // The regex keeps the text between the first and second dot after assertion=, which is the JWT
    // payload, then base64url-decodes it and parses it as JSON. This path applies only when the
    // grant request had no query parameters.
    JsonNode claims = new ObjectMapper().readTree(Base64.getUrlDecoder().decode(grant.query().isEmpty()
        ? grant.body().replaceAll(".*assertion=[^.]+\\.([^.]+)\\..*", "$1") : ""));
    assertEquals("records-client", claims.get("iss").asText());
    long exp = claims.get("exp").asLong() - Instant.now().getEpochSecond();
    // Expiry must fall in (50, 60] seconds from now. At most 60 confirms a one-minute lifetime,
    // and anything above 50 leaves slack for the time the test takes.
    assertTrue("exp is now + 60 s: " + exp, exp > 50 && exp <= 60);
    // Index 1 is the request that follows the token grant at index 0.
    assertTrue(server.seen().get(1).headers().get("Authorization").get(0).startsWith("Bearer "));
  }

  @Test
  public void noKeyFileFailsTheConnection() throws Throwable {
    try (Host host = host(new File(tmp.getRoot(), "missing.pem").getPath())) {
      host.run("send", VerbsTest.call("GET", "/records"));
      fail("no key, no token");
    } catch (Throwable t) {
      // The error line, restricted to the RECORDS namespace, must mention the missing keystore
      // file.
      assertTrue(Host.errorLine(t, "RECORDS"), Host.errorLine(t, "RECORDS").contains("Unable to find keystore file."));
    }
  }
}
