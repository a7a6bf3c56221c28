/*
 * Signs MIME multiparts as S/MIME multipart/signed messages with a key from a KeyStore, and
 * validates incoming signatures against that same store. sign builds a BouncyCastle generator from
 * one alias's key and certificate. validateSignature parses the message through MimeSignedUtils,
 * verifies each signer with certificates embedded in the message, then maps each verified
 * certificate back to keystore aliases. The keystore therefore serves both directions: it supplies
 * the signing key and acts as the list of accepted certificates. The static block registers the
 * same BouncyCastle mailcap handlers as MimeSignedUtils when this class loads.
 */
package com.garletia.connectors.rosettanet.extension.crypto.signature;

import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;
import com.garletia.connectors.rosettanet.extension.internal.utils.FipsUtils;
import com.garletia.connectors.rosettanet.extension.internal.utils.RosettaNetBouncyCastleProvider;

import java.security.AccessController;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.activation.CommandMap;
import javax.activation.MailcapCommandMap;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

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

public class MultiPartCryptoSigner implements CryptoSigner {

  private static final Logger logger = LoggerFactory.getLogger(MultiPartCryptoSigner.class);

  /**
   * Source of the signing key and certificate, and also the set of certificates that
   * validateSignature accepts.
   */
  private KeyStore keyStore;
  private String signAlias;
  private char[] keyPass;
  private SigningAlgorithm signingAlgorithm;
  /**
   * Turns a signer's SID into an X509CertSelector used to find that signer's certificate among
   * those embedded in the message.
   */
  private JcaX509CertSelectorConverter selectorConverter = new JcaX509CertSelectorConverter();

  static {
    /**
     * The following code ensures that the MultiPart signed handler is used and avoids handling to javax falling back to the octet
     * stream.
     */
    MailcapCommandMap mailcapCommandMap = (MailcapCommandMap) CommandMap.getDefaultCommandMap();

    mailcapCommandMap
        .addMailcap("application/pkcs7-signature;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.pkcs7_signature");
    mailcapCommandMap
        .addMailcap("application/pkcs7-mime;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.pkcs7_mime");
    mailcapCommandMap
        .addMailcap("application/x-pkcs7-signature;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.x_pkcs7_signature");
    mailcapCommandMap
        .addMailcap("application/x-pkcs7-mime;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.x_pkcs7_mime");
    mailcapCommandMap
        .addMailcap("multipart/signed;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.multipart_signed");

    AccessController.doPrivileged(new PrivilegedAction() {

      @Override
      public Object run() {
        CommandMap.setDefaultCommandMap(mailcapCommandMap);
        return null;
      }
    });

  }

  public MultiPartCryptoSigner(KeyStore keyStore, String signAlias, char[] keyPass, SigningAlgorithm signingAlgorithm) {
    this.keyStore = keyStore;
    this.signAlias = signAlias;
    this.keyPass = keyPass;
    this.signingAlgorithm = signingAlgorithm;
  }

  /**
   * Leaves the alias and key password null and the algorithm at SHA1; the validation methods read
   * only the keystore, never the alias or password.
   */
  public MultiPartCryptoSigner(KeyStore certificateStore) {
    this(certificateStore, null, null, SigningAlgorithm.SHA1);
  }

  @Override
  public MimeMultipart sign(MimeMultipart mp) {
    try {

      // The certificate and key come from the same alias. The certificate is later embedded in the
      // signature, so the receiver can locate it by signer id.
      X509Certificate cert = (X509Certificate) this.keyStore.getCertificate(this.signAlias);
      PrivateKey key = (PrivateKey) this.keyStore.getKey(this.signAlias, this.keyPass);

      SMIMESignedGenerator gen = new SMIMESignedGenerator();

      // A null algorithm defaults to SHA1, and the defaulted value still goes through the FIPS
      // check below.
      SigningAlgorithm algorithm = this.signingAlgorithm != null ? this.signingAlgorithm : SigningAlgorithm.SHA1;

      // FIPS mode validation: ensure signing algorithm is FIPS-approved
      if (FipsUtils.isFipsMode() && !algorithm.isFipsSupported()) {
        throw new RuntimeException("Signing algorithm '" + algorithm.getJcaName()
            + "' is not allowed in FIPS mode. Use SHA256withRSA instead.");
      }

      String algorithmName = algorithm.getJcaName();

      // Registers exactly one signer, built with the connector's BouncyCastle provider and the
      // algorithm's JCA name.
      gen.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder()
          .setProvider(RosettaNetBouncyCastleProvider.getBouncyCastleProvider()).build(algorithmName, key, cert));

      // Only the signing certificate is embedded, with no chain; validateSignature on the
      // receiving side finds it through signed.getCertificates.
      List<X509Certificate> certList = new ArrayList<>();
      certList.add(cert);
      JcaCertStore store = new JcaCertStore(certList);
      gen.addCertificates(store);

      // The generator signs a single MimeBodyPart, so the multipart is wrapped first. The result
      // is a new multipart/signed holding that part plus the signature.
      MimeBodyPart m = new MimeBodyPart();
      m.setContent(mp);
      MimeMultipart smp = gen.generate(m);
      return smp;

    } catch (Exception e) {
      // Keystore and generator failures, and the FIPS rejection above, are all rethrown as one
      // RuntimeException that carries the cause.
      throw new RuntimeException("Error creating message signature", e);
    }

  }

  @Override
  public boolean isSigned(MimeMultipart mimeMultipart) {
    return MimeSignedUtils.getSigned(mimeMultipart) != null;
  }

  @Override
  public MimeMultipart getSignedContent(MimeMultipart mimeMultipart) {
    return MimeSignedUtils.getSignedContent(mimeMultipart);
  }

  @Override
  public List<ValidationInformation> validateSignature(MimeMultipart mimeMultipart) {
    SMIMESigned signed = MimeSignedUtils.getSigned(mimeMultipart);
    return MimeUtils.runJavaMail(() -> {
      // Signer infos and candidate certificates both come from the parsed message; the keystore is
      // consulted only after a signature verifies.
      SignerInformationStore signers = signed.getSignerInfos();
      Iterator<SignerInformation> it = signers.getSigners().iterator();

      JcaCertStoreBuilder builder = new JcaCertStoreBuilder();
      builder.addCertificates(signed.getCertificates());
      builder.setProvider(RosettaNetBouncyCastleProvider.getBouncyCastleProvider());

      List<ValidationInformation> infos = new ArrayList<ValidationInformation>();
      try {
        CertStore certs = builder.build();
        while (it.hasNext()) {
          SignerInformation signer = it.next();
          // Several embedded certificates may match one SID. Each is tried, and each one that
          // verifies is then looked up in the keystore.
          X509CertSelector selector = this.selectorConverter.getCertSelector(signer.getSID());
          Collection<? extends Certificate> matches = certs.getCertificates(selector);
          Iterator<? extends Certificate> iter = matches.iterator();
          while (iter.hasNext()) {
            X509Certificate cert = (X509Certificate) iter.next();
            if (verifySigningCertificate(cert, signer)) {
              // Scans every alias and compares certificates with equals, so the cost grows with
              // keystore size for each verified certificate.
              Enumeration<String> aliases = keyStore.aliases();
              while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate comp = keyStore.getCertificate(alias);
                if (comp.equals(cert)) {
                  logger.debug("Found certificate in keystore with alias " + alias);
                  // getContentDigest returns the digest computed during the verify call made just
                  // above.
                  infos.add(new ValidationInformation(signer.getContentDigest(), alias));
                }
              }
            }
          }
        }
        return infos;
      } catch (Exception e) {
        // Any keystore, cert store or verification error aborts the whole validation instead of
        // skipping that signer.
        throw new RuntimeException("Error in message signature verification", e);
      }
    });
  }

  /**
   * Returns false, rather than throwing, when the signature does not match this certificate's
   * public key. Errors while building the verifier or verifying propagate to validateSignature's
   * catch block.
   */
  private boolean verifySigningCertificate(X509Certificate cert, SignerInformation signer) throws Exception {
    String principal = cert.getSubjectDN().getName();
    logger.debug("Checking signature with certificate for " + principal + " from truststore");

    JcaSimpleSignerInfoVerifierBuilder builder = new JcaSimpleSignerInfoVerifierBuilder();
    builder.setProvider(RosettaNetBouncyCastleProvider.getBouncyCastleProvider());
    SignerInformationVerifier verifier = builder.build(cert.getPublicKey());
    if (signer.verify(verifier)) {
      logger.debug("Signature validation succeeded with certificate for " + principal);
      return true;
    }
    logger.debug("Signature validation failed with certificate for " + principal);
    return false;

  }

  /**
   * Result of one successful match: the signer's computed content digest and the keystore alias of
   * its certificate. The constructor is private, so instances come only from validateSignature.
   */
  public static class ValidationInformation {
    private final byte[] digestValue;
    private final String certificateAlias;

    private ValidationInformation(byte[] digest, String alias) {
      this.digestValue = digest;
      this.certificateAlias = alias;
    }

    public byte[] getDigestValue() {
      return digestValue;
    }

    public String getCertificateAlias() {
      return certificateAlias;
    }
  }

}
