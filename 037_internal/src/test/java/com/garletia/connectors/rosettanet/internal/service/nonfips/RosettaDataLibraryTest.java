/*
 * Checks that the non-FIPS facade's builder signs an RNIF message, parses it back from raw bytes
 * and validates it to the signer, and that changing one content byte breaks validation.
 * signedMessage adds four parts, signs them and lays the MimeData out as HTTP text. The same
 * builder then reads those bytes back.
 */
package com.garletia.connectors.rosettanet.internal.service.nonfips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;
import com.garletia.connectors.rosettanet.internal.crypto.signature.ValidationInformation;
import com.garletia.connectors.rosettanet.internal.rnif.MessageConstants;
import com.garletia.connectors.rosettanet.internal.rnif.RosettaData;
import com.garletia.connectors.rosettanet.internal.service.RosettaDataBuilder;

import jakarta.mail.internet.MimeMultipart;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;

import org.junit.Test;

/** Job 7: the Jakarta Mail library (037 on 038 and 039) builds, signs, reads back and validates an RNIF message. */
public class RosettaDataLibraryTest {

  /**
   * A missing resource gives a null stream, and KeyStore.load with null creates an empty store.
   */
  static KeyStore keys() throws Exception {
    KeyStore ks = KeyStore.getInstance("JKS");
    try (InputStream in = RosettaDataLibraryTest.class.getResourceAsStream("/rosetta.jks")) {
      ks.load(in, "changeit".toCharArray());
    }
    return ks;
  }

  /** The signed message as sent over HTTP: its header pairs, a blank line, then its body. */
  static byte[] signedMessage(RosettaDataBuilder builder, KeyStore keys) throws Exception {
    RosettaData<MimeMultipart> data = builder.newRosettaData("msg-1", null, null);
    data.addPart("<Preamble/>".getBytes(StandardCharsets.UTF_8), "preamble", MessageConstants.LOCATION_PREAMBLE);
    data.addPart("<DeliveryHeader/>".getBytes(StandardCharsets.UTF_8), "delivery", MessageConstants.LOCATION_DELIVERY);
    data.addPart("<ServiceHeader/>".getBytes(StandardCharsets.UTF_8), "service", MessageConstants.LOCATION_SERVICE);
    data.addPart("<Order>widgets=12</Order>".getBytes(StandardCharsets.UTF_8), "content", MessageConstants.LOCATION_CONTENT);
    // The alias passed here is the one that validation must later report as the signer.
    MimeData mime = data.sign(keys, "111111111", "changeit".toCharArray(), SigningAlgorithm.SHA256).buildMimeData(true);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Headers come as name and value pairs, so the loop steps by two and writes a Name: value line
    // for each, followed by the blank line that ends the header block.
    for (int i = 0; i < mime.getHeaders().length; i += 2) {
      out.write((mime.getHeaders()[i] + ": " + mime.getHeaders()[i + 1] + "\r\n").getBytes(StandardCharsets.US_ASCII));
    }
    out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
    out.write(mime.getBody());
    return out.toByteArray();
  }

  @Test
  public void signedMessageReadBackValidatesToTheSignerAndAChangedByteFails() throws Exception {
    RosettaBCNonFipsFacade facade = new RosettaBCNonFipsFacade();
    assertFalse(facade.isFips());
    RosettaDataBuilder builder = facade.getRosettaDataBuilder();
    KeyStore keys = keys();
    byte[] message = signedMessage(builder, keys);

    RosettaData<MimeMultipart> received = builder.getRosettaDataFrom(message);
    assertTrue(received.isSigned(keys));
    List<ValidationInformation> signers = received.validateSignature(keys);
    assertEquals(1, signers.size());
    assertEquals("111111111", signers.get(0).getCertificateAlias());
    RosettaData<MimeMultipart> content = received.getSignedContent(keys);
    // The signed content must give back the exact bytes that were added.
    assertEquals("<Order>widgets=12</Order>", new String(content.getServiceContent().readAllBytes(), StandardCharsets.UTF_8));
    assertEquals("<Preamble/>", new String(content.getPreambleHeader().readAllBytes(), StandardCharsets.UTF_8));

    // ISO-8859-1 maps each byte to one char and back, so only the replaced text changes. The match
    // uses the quoted-printable form, where = is written =3D.
    String text = new String(message, StandardCharsets.ISO_8859_1);
    byte[] changed = text.replace("widgets=3D12", "widgets=3D13").getBytes(StandardCharsets.ISO_8859_1);
    // Fails early if the replace matched nothing, so any later failure points at validation and
    // not at the edit.
    assertFalse(text.equals(new String(changed, StandardCharsets.ISO_8859_1)));
    List<ValidationInformation> tampered;
    // Tampering may show as an exception whose cause mentions a mismatch or as an empty signer
    // list; both paths leave tampered empty.
    try {
      tampered = builder.getRosettaDataFrom(changed).validateSignature(keys);
    } catch (RuntimeException e) {
      assertTrue(String.valueOf(e.getCause()), String.valueOf(e.getCause()).contains("does not match"));
      tampered = List.of();
    }
    assertTrue(tampered.isEmpty());
  }
}
