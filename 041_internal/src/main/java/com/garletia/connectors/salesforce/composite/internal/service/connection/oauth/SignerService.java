/*
 * Loads a key store from a stream, selects an entry by alias, and signs either raw bytes with
 * java.security.Signature or a SAML object with OpenSAML XML signature support. Both public
 * methods share loadKeyStore, extractAlias and getCertificateAlias for this setup. Both also
 * require the entry's certificate to be an X509Certificate. signPayload further requires the
 * certificate's signature algorithm name to equal an expected one, while signSAMLObject maps that
 * name to an XML signature algorithm URI through the global OpenSAML signing configuration.
 * Failures in either public method surface as ModuleExceptions of type CONNECTIVITY.
 */
package com.garletia.connectors.salesforce.composite.internal.service.connection.oauth;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.mule.runtime.extension.api.exception.ModuleException;
import org.opensaml.core.xml.config.XMLObjectProviderRegistrySupport;
import org.opensaml.saml.common.SignableSAMLObject;
import org.opensaml.security.x509.BasicX509Credential;
import org.opensaml.xmlsec.SecurityConfigurationSupport;
import org.opensaml.xmlsec.SignatureSigningConfiguration;
import org.opensaml.xmlsec.SignatureSigningParameters;
import org.opensaml.xmlsec.algorithm.AlgorithmSupport;
import org.opensaml.xmlsec.signature.support.SignatureSupport;
import org.opensaml.xmlsec.signature.support.Signer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for signing payloads and SAML objects.
 */
public class SignerService {

  /**
   * Used only for the warning when no alias was requested and several exist.
   */
  private final static Logger logger = LoggerFactory.getLogger(SignerService.class);

  /**
   * Signs a payload by using the alias provided.
   *
   * @param allowedAlg Signature algorithm the certificate is expected to use.
   * @param payload Payload to be signed.
   * @param keyStoreStream InputStream of the KeyStore.
   * @param keyStoreType KeyStore type.
   * @param storePass Password of the KeyStore.
   * @param certificateAlias Alias of the certificate to be used for signing.
   */
  public byte[] signPayload(String allowedAlg, byte[] payload, InputStream keyStoreStream, String keyStoreType,
                            char[] storePass, String certificateAlias) {
    byte[] result = null;
    try {
      KeyStore keystore = loadKeyStore(keyStoreStream, keyStoreType, storePass);

      String aliasName = extractAlias(keystore, certificateAlias);

      // The store password doubles as the key password; an entry that is not a private key fails
      // the cast, and the catch below wraps the error.
      PrivateKey privateKey = (PrivateKey) keystore.getKey(aliasName, storePass);

      String signAlgorithm = null;
      Certificate cert = keystore.getCertificate(aliasName);
      if (cert instanceof X509Certificate) {
        // The certificate's own algorithm name (for example "SHA256withRSA") decides both the
        // check below and the Signature instance.
        signAlgorithm = ((X509Certificate) cert).getSigAlgName();
      } else {
        // Thrown only so the catch below wraps it like every other failure.
        throw new IOException("Unknown certificate type: " + cert.getClass().getName());
      }

      // Case-insensitive, so an expected "sha256withrsa" accepts a certificate reporting
      // "SHA256withRSA".
      if (!allowedAlg.equalsIgnoreCase(signAlgorithm)) {
        throw new IOException(String
            .format("Algorithm used by keystore: \"%s\", not allowed. Expected algorithm: \"%s\"", signAlgorithm, allowedAlg));
      }

      Signature signature = Signature.getInstance(signAlgorithm);
      signature.initSign(privateKey);
      signature.update(payload);
      result = signature.sign();

      return result;
    } catch (Exception e) {
      throw new ModuleException("Failed signing payload", CompositeErrorType.CONNECTIVITY, e);
    }
  }

  /**
   * Separate try blocks for creating and loading the store; both map to CONNECTIVITY. The stream
   * is read but not closed here.
   */
  private KeyStore loadKeyStore(InputStream keyStoreStream, String keyStoreType, char[] storePass) {
    KeyStore keystore;

    try {
      keystore = KeyStore.getInstance(keyStoreType);
    } catch (KeyStoreException e) {
      throw new ModuleException(CompositeErrorType.CONNECTIVITY, e);
    }

    try {
      keystore.load(keyStoreStream, storePass);
    } catch (Exception e) {
      throw new ModuleException(CompositeErrorType.CONNECTIVITY, e);
    }
    return keystore;
  }

  /**
   * Rejects an empty store first, so getCertificateAlias can call nextElement in its no-alias
   * branch without checking.
   */
  private String extractAlias(KeyStore keyStore, String certificateAlias) {
    Enumeration<String> aliases = null;

    try {
      aliases = keyStore.aliases();
    } catch (KeyStoreException e) {
      throw new ModuleException(CompositeErrorType.CONNECTIVITY, e);
    }

    String aliasName = null;
    if (aliases.hasMoreElements()) {
      aliasName = getCertificateAlias(aliases, certificateAlias);
    } else {
      throw new ModuleException("Keystore contains no certificate", CompositeErrorType.CONNECTIVITY);
    }
    return aliasName;
  }

  /**
   * With an alias given, searches for an exact, case-sensitive match and fails if none is found.
   * Without one, it takes the first alias in the store's enumeration order and only logs a warning
   * when more remain. The enumeration is consumed in either case.
   */
  private String getCertificateAlias(Enumeration<String> aliases, String certificateAlias) {
    String aliasName = null;

    if (certificateAlias != null) {
      String currentAlias = null;

      while (aliases.hasMoreElements()) {
        currentAlias = aliases.nextElement();
        if (currentAlias.equals(certificateAlias)) {
          aliasName = currentAlias;
          break;
        }
      }

      if (aliasName == null) {
        throw new ModuleException(String.format("Keystore doesn't contain a certificate with alias %s", certificateAlias),
                                  CompositeErrorType.CONNECTIVITY);
      }
    } else {
      aliasName = aliases.nextElement();

      if (aliases.hasMoreElements()) {
        logger.warn("There are more than one alias, picked first one with name: {}", aliasName);
      }
    }
    return aliasName;
  }

  /**
   * Signs SAMLObject.
   *
   * @param samlObject The object to be signed.
   * @param keyStoreStream InputStream of the KeyStore.
   * @param keyStoreType KeyStore type.
   * @param storePass Password of the KeyStore.
   * @param certificateAlias Alias of the certificate to be used for signing.
   */
  public void signSAMLObject(SignableSAMLObject samlObject, InputStream keyStoreStream, String keyStoreType,
                             char[] storePass, String certificateAlias) {
    try {
      KeyStore keystore = loadKeyStore(keyStoreStream, keyStoreType, storePass);

      String aliasName = extractAlias(keystore, certificateAlias);

      PrivateKey privateKey = (PrivateKey) keystore.getKey(aliasName, storePass);

      X509Certificate x509Certificate = null;
      Certificate cert = keystore.getCertificate(aliasName);
      if (cert instanceof X509Certificate) {
        x509Certificate = (X509Certificate) cert;
      } else {
        throw new IOException("Unknown certificate type: " + cert.getClass().getName());
      }

      // Pairs the certificate with its private key so the SAML signature can embed key info and
      // sign with the key.
      BasicX509Credential credential = new BasicX509Credential(x509Certificate, privateKey);

      org.opensaml.xmlsec.signature.Signature signature =
          (org.opensaml.xmlsec.signature.Signature) XMLObjectProviderRegistrySupport.getBuilderFactory()
              .getBuilder(org.opensaml.xmlsec.signature.Signature.DEFAULT_ELEMENT_NAME)
              .buildObject(org.opensaml.xmlsec.signature.Signature.DEFAULT_ELEMENT_NAME);

      signature.setSigningCredential(credential);

      SignatureSigningConfiguration configuration = SecurityConfigurationSupport.getGlobalSignatureSigningConfiguration();

      SignatureSigningParameters signatureSigningParameters = new SignatureSigningParameters();
      signatureSigningParameters.setSigningCredential(credential);
      // Passes null as the algorithm if getAlgorithmURI finds no configured URI for the
      // certificate's algorithm name.
      signatureSigningParameters.setSignatureAlgorithm(getAlgorithmURI(((X509Certificate) cert).getSigAlgName()));
      // HMAC output length and canonicalization come from the global OpenSAML configuration, not
      // from the key store.
      signatureSigningParameters.setSignatureHMACOutputLength(configuration.getSignatureHMACOutputLength());
      signatureSigningParameters.setSignatureCanonicalizationAlgorithm(configuration.getSignatureCanonicalizationAlgorithm());

      SignatureSupport.prepareSignatureParams(signature, signatureSigningParameters);

      // The signature must be attached and the object marshalled to DOM before Signer.signObject,
      // which computes over that marshalled DOM.
      samlObject.setSignature(signature);

      XMLObjectProviderRegistrySupport.getMarshallerFactory().getMarshaller(samlObject).marshall(samlObject);
      Signer.signObject(signature);
    } catch (Exception e) {
      throw new ModuleException("Failed signing SAML object", CompositeErrorType.CONNECTIVITY, e);
    }
  }

  /**
   * Walks the globally configured signature algorithm URIs and returns the first whose Java
   * algorithm ID matches the certificate's name case-insensitively, or null if none does.
   */
  private String getAlgorithmURI(String algorithm) {
    SignatureSigningConfiguration configuration = SecurityConfigurationSupport.getGlobalSignatureSigningConfiguration();

    for (String alg : configuration.getSignatureAlgorithms()) {
      if (algorithm.equalsIgnoreCase(AlgorithmSupport.getAlgorithmID(alg))) {
        return alg;
      }
    }
    return null;
  }
}
