package com.garletia.connectors.rosettanet.internal.jakartamail;

import com.garletia.connectors.rosettanet.internal.service.CryptoSignerBuilder;

import jakarta.mail.internet.MimeMultipart;

/**
 * Represents the processes to create a Crypt Signed Message using Jakarta libraries
 *
 */
public interface CryptoSignerBuilderJakarta extends CryptoSignerBuilder<MimeMultipart> {


}
