/*
 * Checks the JWT provider's connect path: the test writes a fresh RSA key pair as PEM, starts a
 * REST server that trusts the public key for issuer "soap-client", and expects testConnection to
 * post exactly one JWT-bearer grant to /oauth/token and produce a connection carrying a Bearer
 * token shaped like a UUID.
 */
package com.garletia.connectors.soap.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import mulehost.Host;
import org.bouncycastle.openssl.PEMWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import restserver.RestServer;

public class JwtSoapTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void jwtProviderRequestsATokenThenConnectsWithIt() throws Throwable {
    KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
    rsa.initialize(2048);
    KeyPair keys = rsa.generateKeyPair();
    File pem = tmp.newFile("key.pem");
    // PEMWriter writes the key pair in PEM form; the provider reads the key from this file through
    // keystorePath.
    try (PEMWriter out = new PEMWriter(new FileWriter(pem))) {
      out.writeObject(keys);
    }
    // Port 0 lets the server pick a free port; the public key goes in as Base64 of its encoded
    // form between PEM markers, so the server can verify assertions signed with the private key.
    try (RestServer server = new RestServer(0).jwtKey("soap-client", "-----BEGIN PUBLIC KEY-----\n"
             + Base64.getMimeEncoder().encodeToString(keys.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----\n").start();
         Host host = Host.start(RecordsSoapConnector.class, Map.of("keystorePath", pem.getPath(), "issuer", "soap-client",
                                                                   "tokenUrl", server.baseUri() + "/oauth/token"))
             .withProvider("JwtProvider")) {
      RecordsSoapConnector.TokenConnection connection = (RecordsSoapConnector.TokenConnection) host.testConnection();
      assertEquals(1, server.seen().size());
      assertEquals("POST /oauth/token", server.seen().get(0).method() + " " + server.seen().get(0).path());
      assertTrue(server.seen().get(0).body().contains("grant_type=urn:ietf:params:oauth:grant-type:jwt-bearer"));
      assertTrue(connection.authorization, connection.authorization.matches("Bearer [0-9a-f-]{36}"));
    }
  }
}
