/*
 * Supplies the Jakarta Mail versions of the MIME helper and crypto signer to the generic
 * RosettaNet data builder, and creates the multipart objects the generic code works on. New
 * outbound data starts as an empty related multipart, while received bytes are parsed through
 * MimeUtilsJakarta.getMimeContent.
 */
package com.garletia.connectors.rosettanet.internal.service;

import com.garletia.connectors.rosettanet.internal.jakartamail.CryptoSignerBuilderJakarta;
import com.garletia.connectors.rosettanet.internal.jakartamail.MimeUtilsJakarta;
import com.garletia.connectors.rosettanet.internal.rnif.MimeUtils;

import jakarta.mail.internet.MimeMultipart;

public class RosettaDataBuilder extends RosettaDataBuilderGeneric<MimeMultipart> {

  private final MimeUtilsJakarta mimeUtilsJakarta;
  private final CryptoSignerBuilderJakarta cryptoSignerBuilderJakarta;

  public RosettaDataBuilder(CryptoSignerBuilderJakarta cryptoSignerBuilder) {
    this.cryptoSignerBuilderJakarta = cryptoSignerBuilder;
    // Each builder gets its own MimeUtilsJakarta; the signer comes from the caller.
    mimeUtilsJakarta = new MimeUtilsJakarta();
  }

  public MimeUtils<MimeMultipart> getMimeUtils() {
    return mimeUtilsJakarta;
  }

  public CryptoSignerBuilder<MimeMultipart> getCryptoSignerBuilder() {
    return cryptoSignerBuilderJakarta;
  }

  @Override
  public MimeMultipart createAObjectToRosettaData(String id) {
    // The id is not used; each call returns a new empty related multipart.
    return new RosettaMimeMultipart("related");
  }

  @Override
  public MimeMultipart createAObjectToRosettaDataMsg(byte[] msg) {
    // Throws when the bytes are not a multipart/related MIME message.
    return mimeUtilsJakarta.getMimeContent(msg);
  }


  protected static class RosettaMimeMultipart extends MimeMultipart {

    public RosettaMimeMultipart(String subtype) {
      super(subtype);
    }

    @Override
    public synchronized String getContentType() {
      // Example: "multipart/related; boundary=b" is returned as "multipart/related; boundary=b;
      // type=\"application/xml\"".
      return super.getContentType() + "; type=\"application/xml\"";
    }
  }
}
