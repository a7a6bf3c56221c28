/*
 * Creates one RosettaDataBuilder on first use from the subclass's Jakarta signer and returns that
 * same instance on later calls.
 */
package com.garletia.connectors.rosettanet.internal.service;

import com.garletia.connectors.rosettanet.internal.jakartamail.CryptoSignerBuilderJakarta;

import jakarta.mail.internet.MimeMultipart;

public abstract class RosettaFacade extends RosettaFacadeGeneric<MimeMultipart> {
  private RosettaDataBuilder dataBuilder;

  @Override
  public abstract CryptoSignerBuilderJakarta getCryptoSignerBuilder();

  @Override
  public RosettaDataBuilder getRosettaDataBuilder() {
    if (dataBuilder == null) {
      dataBuilder = new RosettaDataBuilder(getCryptoSignerBuilder());
    }
    return dataBuilder;
  }
}
