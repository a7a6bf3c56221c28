/*
 * Creates CryptoSigners: the four-argument form sets up a signing key for RosettaData.sign, and
 * the one-argument form takes certificates for checking and unwrapping signatures.
 */
package com.garletia.connectors.rosettanet.internal.service;

import com.garletia.connectors.rosettanet.internal.crypto.signature.CryptoSigner;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;

import java.security.KeyStore;

public interface CryptoSignerBuilder<A> {

    CryptoSigner<A> createCryptoSigner(KeyStore keyStore, String signAlias, char[] keyPass, SigningAlgorithm signingAlgorithm);

    CryptoSigner<A> createCryptoSigner(KeyStore certificateStore);
}
