/*
 * Builds MIME multipart signers for the non-FIPS Bouncy Castle path. Both factory methods return a
 * new MultiPartCryptoSignerNonFips: one takes a key store, alias, key password and algorithm for
 * signing, and the other takes only a certificate store.
 */
package com.garletia.connectors.rosettanet.internal.service.nonfips;

import com.garletia.connectors.rosettanet.internal.crypto.signature.CryptoSigner;
import com.garletia.connectors.rosettanet.internal.crypto.signature.MultiPartCryptoSignerNonFips;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;
import com.garletia.connectors.rosettanet.internal.jakartamail.CryptoSignerBuilderJakarta;

import jakarta.mail.internet.MimeMultipart;

import java.security.KeyStore;

public class BCNonFipsCryptoSignerBuilder implements CryptoSignerBuilderJakarta {

    public CryptoSigner<MimeMultipart> createCryptoSigner(KeyStore keyStore, String signAlias, char[] keyPass, SigningAlgorithm signingAlgorithm) {
        return new MultiPartCryptoSignerNonFips(keyStore, signAlias, keyPass, signingAlgorithm);
    }

    /**
     * The signer gets a null alias and password and SHA1, so it suits isSigned, getSignedContent
     * and validateSignature, which read only the store's certificates.
     */
    public CryptoSigner<MimeMultipart> createCryptoSigner(KeyStore certificateStore) {
        return new MultiPartCryptoSignerNonFips(certificateStore);
    }
}
