package com.garletia.connectors.rosettanet.internal.crypto.signature;

import com.garletia.connectors.rosettanet.internal.rnif.ClassLoaderRunner;
import com.garletia.connectors.rosettanet.internal.utils.FipsUtilsNonFips;
import com.garletia.connectors.rosettanet.internal.utils.RosettaNetBouncyCastleProviderNonFips;

import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMultipart;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaCertStoreBuilder;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JcaX509CertSelectorConverter;
import org.bouncycastle.mail.smime.SMIMESigned;
import org.bouncycastle.mail.smime.SMIMESignedGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MIME Signed encoded object utility methods.
 */
public class MultiPartCryptoSignerNonFips implements CryptoSigner<MimeMultipart> {

    private final static Logger logger = LoggerFactory.getLogger(MultiPartCryptoSignerNonFips.class);

    private KeyStore keyStore;

    private String signAlias;

    private char[] keyPass;

    private SigningAlgorithm signingAlgorithm;

    private JcaX509CertSelectorConverter selectorConverter = new JcaX509CertSelectorConverter();

    public MultiPartCryptoSignerNonFips(KeyStore keyStore, String signAlias, char[] keyPass, SigningAlgorithm signingAlgorithm) {
        this.keyStore = keyStore;
        this.signAlias = signAlias;
        this.keyPass = keyPass;
        this.signingAlgorithm = signingAlgorithm;
    }


    /**
     * For validation only: no signing alias or key password is set, and the algorithm is SHA1.
     */
    public MultiPartCryptoSignerNonFips(KeyStore certificateStore) {
        this(certificateStore, null, null, SigningAlgorithm.SHA1);
    }

    @Override
    public MimeMultipart sign(MimeMultipart mp) {
        try {

            // get the signing certificate and key from the keystore and stuff them in a new SMIME signed generator
            X509Certificate cert = (X509Certificate) keyStore.getCertificate(signAlias);
            // keyPass is the password of the key entry. A missing alias, a wrong password or a
            // wrong entry type ends in the wrapping exception at the end.
            PrivateKey key = (PrivateKey)keyStore.getKey(signAlias, keyPass);

            // create the SMIME signature process and sign the message
            SMIMESignedGenerator gen   = new SMIMESignedGenerator();

            // Add a signer info generate that matches what we have.
            SigningAlgorithm algorithm = signingAlgorithm != null ? signingAlgorithm : SigningAlgorithm.SHA1;

            // If FIPS mode is enabled, validate that the algorithm is approved
            if (FipsUtilsNonFips.isFipsMode() && !algorithm.isFipsSupported()) {
                // This check runs whenever the security model property holds a FIPS value, before
                // the key is handed to the generator.
                throw new RuntimeException("Signing algorithm '" + algorithm.getJcaName() + "' is not allowed in FIPS mode. Use SHA256withRSA instead.");
            }

            String algorithmName = algorithm.getJcaName();
            // The provider comes from the shared singleton, so in FIPS mode this builds against
            // BCFIPS rather than BouncyCastleProvider.
            gen.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder().setProvider(RosettaNetBouncyCastleProviderNonFips.getBouncyCastleProvider()).build(algorithmName, key, cert));

            // create a list of the certificates we are signing with.
            List<X509Certificate> certList = new ArrayList<X509Certificate>();
            certList.add(cert);
            // Only the signer's own certificate is embedded, not a chain.
            JcaCertStore store = new JcaCertStore(certList);
            gen.addCertificates(store);

            // The generator signs a single body part, so the multipart is wrapped first. The
            // result is multipart/signed, holding the content and the signature.
            MimeBodyPart m = new MimeBodyPart();
            m.setContent(mp);

            // generate signed message
            return gen.generate(m);

        } catch (Exception e) {
            throw new RuntimeException("Error creating message signature", e);
        }
    }

    /**
     * Checks to see if a multi-part object is signed. Examines the content-type to determine if the object is a
     * multipart/signed envelope.
     *
     * @param mimemp	MimMultipart object to examine
     * @return <code>boolean</code> indicating that the message is signed
     */
    @Override
    public boolean isSigned(MimeMultipart mimemp) {
        // When the content type matches, getSigned also parses the first body part, so malformed
        // signed content throws here instead of returning false.
        return MimeSignedUtilsNonFips.getSigned(mimemp) != null;
    }

    /**
     * Extracts the signed content as a MimeMultipart object. It is expected that the input message
     * was already checked for signed content using the <code>isSigned</code> method.
     *
     * @param mimemp	the MIME message to process
     * @return the unsigned MIME message
     */
    @Override
    public MimeMultipart getSignedContent(MimeMultipart mimemp) {
        return MimeSignedUtilsNonFips.getSignedContent(mimemp);
    }

    /**
     * Verify multipart signature. This is done by iterating through all the certificates of signers
     * found within the object and attempting to match any of these signers to those loaded in the
     * local truststore. If a valid signature can be found based on a local trusted certificate, return
     * the alias.
     *
     *
     * @param mimemp S/MIME multipart message object to be verified
     * @return List of alias values corresponding to the certificate used to verify the signature on
     * the message. This will typically be a list of one but may be more.
     */
    @Override
    public List<ValidationInformation> validateSignature(MimeMultipart mimemp) {
        // Expects signed content, as checked with isSigned; getSigned returns null for anything
        // else.
        final SMIMESigned signed = MimeSignedUtilsNonFips.getSigned(mimemp);
        return ClassLoaderRunner.runJavaMail(() -> {
            SignerInformationStore signers = signed.getSignerInfos();
            Iterator<?> it = signers.getSigners().iterator();

            // parse out the signature and content
            final JcaCertStoreBuilder builder = new JcaCertStoreBuilder();
            // Candidate certificates come only from the message itself. Trust is decided below by
            // matching against the keystore.
            builder.addCertificates(signed.getCertificates());
            builder.setProvider(RosettaNetBouncyCastleProviderNonFips.getBouncyCastleProvider());
            List<ValidationInformation> infos = new ArrayList<ValidationInformation>();
            CertStore certs;
            try {
                certs = builder.build();

                while (it.hasNext()) {
                    SignerInformation signer = (SignerInformation) it.next();

                    // The signer identifier, by issuer and serial or by subject key identifier,
                    // selects among the embedded certificates.
                    X509CertSelector selector = selectorConverter.getCertSelector(signer.getSID());
                    Collection<? extends Certificate> matches = certs.getCertificates(selector);
                    Iterator<? extends Certificate> iter = matches.iterator();
                    while (iter.hasNext()) {
                        X509Certificate cert = (X509Certificate) iter.next();
                        // try to validate the signature vs the cert
                        boolean result = verifySigningCertificate(cert, signer);

                        // If true, add the certificate to the list
                        if (result) {
                            Enumeration<String> aliases = keyStore.aliases();
                            while (aliases.hasMoreElements()) {
                                String alias;
                                alias = aliases.nextElement();
                                Certificate comp = keyStore.getCertificate(alias);
                                // entries without a certificate yield null here
                                if (cert.equals(comp)) {
                                    logger.debug("Found certificate in keystore with alias " + alias);
                                    infos.add(new ValidationInformation(signer.getContentDigest(), alias));
                                }
                            }
                        }
                    }
                }
                // The list is empty when no signer verifies against a keystore certificate; that
                // case does not throw.
                return infos;
            } catch (Exception e) {
                // An exception from any signer or certificate aborts the whole validation rather
                // than skipping that signer.
                throw new RuntimeException("Error in message signature verification", e);
            }
        });
    }

    /**
     * Attempts to verify the signature from the provided signing certificate object. Dumps a debug
     * log if this cannot be done, otherwise returns a <code>true</code> if the signature verified,
     * <code>false</code> otherwise.
     *
     * @param cert certificate to use for signature verification
     * @param signer SignerInformation containing the signature to verify
     * @return boolean true if the signature can be verified, false otherwise.
     */
    private boolean verifySigningCertificate(
            final X509Certificate cert, final SignerInformation signer)
            throws Exception {
        boolean result = false;
        String principal = cert.getSubjectDN().getName();
        logger.debug("Checking signature with certificate for " + principal + " from truststore");
        JcaSimpleSignerInfoVerifierBuilder builder = new JcaSimpleSignerInfoVerifierBuilder();
        builder.setProvider(RosettaNetBouncyCastleProviderNonFips.getBouncyCastleProvider());
        SignerInformationVerifier verifier = builder.build(cert.getPublicKey());
        if (signer.verify(verifier)) {
            result = true;
            logger.debug("Signature validation succeeded with certificate for " + principal);
        } else {
            logger.debug("Signature validation failed with certificate for " + principal);
        }
        return result;
    }
}
