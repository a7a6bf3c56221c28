/*
 * Keeps an in-memory store of partner certificates and uses it to check signed multipart messages.
 * The store starts empty; addCertificate copies one certificate by alias out of a truststore file
 * into it, and removeCertificate deletes an entry by alias. Checking whether a message is signed,
 * extracting its signed content and validating its signature are delegated to one
 * MultiPartCryptoSigner built over that same store.
 */
package com.garletia.connectors.rosettanet.extension.internal.rnif;

import com.garletia.connectors.rosettanet.extension.crypto.signature.CryptoSigner;
import com.garletia.connectors.rosettanet.extension.crypto.signature.MultiPartCryptoSigner;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.utils.FipsUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.List;

import javax.mail.internet.MimeMultipart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignedMessageValidator{

    private static final Logger logger = LoggerFactory.getLogger(SignedMessageValidator.class);
    private final KeyStore certificateStore;
    private final CryptoSigner crypto;
    private final String keyStoreType;

    public SignedMessageValidator(){
        // The type depends on FIPS mode and is reused for each truststore opened in
        // addCertificate, so truststore files must be of this same type.
        keyStoreType = FipsUtils.isFipsMode() ? "BCFKS" : "JKS";
        try {
            certificateStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty, initialized store, which KeyStore
            // requires before it accepts entries.
            certificateStore.load(null, null);
        } catch (Exception e) {
            String errorMsg = FipsUtils.isFipsMode() ? "The keystore you are trying to use is " +
                    "not available in FIPS Mode. Consider using a BCFKS keystore" :
                    "Unable to initialize certificate store for signature validation";
            logger.error(errorMsg);
            throw new RuntimeException(errorMsg, e);
        }
        crypto = new MultiPartCryptoSigner(certificateStore);
    }

    /**
     * The alias must name a certificate in the truststore; it is stored under the same alias, and
     * an existing certificate entry with that alias is overwritten, as
     * KeyStore.setCertificateEntry does.
     */
    public void addCertificate(String kspath, String kspass, String alias){
        InputStream is = Utility.findResource(kspath);
        if(is == null)
            throw new RuntimeException("Truststore "+kspath+" not found");
        char[] charArray = kspass.toCharArray();
        Certificate cert;
        try {
            // A temporary store is loaded only to read the certificate; only that certificate is
            // copied into certificateStore.
            KeyStore tempStore = KeyStore.getInstance(keyStoreType);
            tempStore.load(is, charArray);
            cert = tempStore.getCertificate(alias);
        } catch (Exception e) {
            String errorMsg = FipsUtils.isFipsMode() ? "The keystore you are trying to use is " +
                "not available in FIPS Mode. Consider using a BCFKS keystore" :
                "Error accessing truststore " + kspath;
            throw new RuntimeException(errorMsg, e);
        }
        if(cert == null)
            throw new RuntimeException("No certificate found with alias "+alias+" in truststore " + kspath);
        try {
            // Changes to the shared store are synchronized on the store itself, as is the deletion
            // in removeCertificate.
            synchronized(certificateStore){
                certificateStore.setCertificateEntry(alias, cert);
            }
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed configuring certificate with alias "+alias+ " to truststore", e);
        }
    }

    public void removeCertificate(String alias) {
        try {
            synchronized (certificateStore) {
                certificateStore.deleteEntry(alias);
            }
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed configuring certificate with alias " + alias + " to truststore", e);
        }
    }

    /**
     * This and the next two methods pass the multipart unchanged to the signer built in the
     * constructor.
     */
    public boolean isSigned(MimeMultipart mimemp){
        return crypto.isSigned(mimemp);
    }
    
    public MimeMultipart getSignedContent(MimeMultipart mimemp){
        return crypto.getSignedContent(mimemp);
    }

    public List<MultiPartCryptoSigner.ValidationInformation> validateSignature(MimeMultipart mimemp){
        return crypto.validateSignature(mimemp);
    }
}
