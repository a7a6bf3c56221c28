/*
 * Builds RosettaNet messages as a multipart/related MIME structure of four quoted-printable XML
 * parts (preamble, delivery header, service header, service content), optionally signed with a
 * private key from a keystore. Every message id is a random prefix, fixed once per class load,
 * followed by a hex counter shared by all instances. Action and signal messages take the same path
 * and differ only in whether a signal code and version reach the service header writer. A builder
 * made with the no-argument constructor has no keystore and rejects any request to sign.
 */
package com.garletia.connectors.rosettanet.extension.internal.rnif;

import com.garletia.connectors.rosettanet.extension.crypto.signature.CryptoSigner;
import com.garletia.connectors.rosettanet.extension.crypto.signature.MultiPartCryptoSigner;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryWriter;
import com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleWriter;
import com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceWriter;
import com.garletia.connectors.rosettanet.extension.internal.utils.FipsUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.mail.MessagingException;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MimeMessageBuilder{

    private static final Logger logger = LoggerFactory.getLogger(MimeMessageBuilder.class);
    /**
     * 32 random seed bytes encode to a 44-character Base64 string, computed once when the class
     * loads, so ids from separate loads are unlikely to collide.
     */
    private static final String prefixText;
    static {
        byte[] byts = new SecureRandom().generateSeed(32);
        prefixText = DatatypeConverter.printBase64Binary(byts);
    }
    // Provide sequential component of message ID
    private static AtomicInteger messageNumber = new AtomicInteger();
    
    private final KeyStore keyStore;
    private final String signAlias;
    private final char[] keyPass;
    private SigningAlgorithm signingAlgorithm;
    
    /**
     * With no keystore, messages can only be built unsigned; buildMessage throws if sign is true.
     */
    public MimeMessageBuilder(){
        keyStore = null;
        signAlias = null;
        keyPass = null;
    }
    
    /**
     * The keystore is loaded and the private key checked up front, so a wrong path or password
     * fails at construction instead of at the first signed send; the key itself is not kept, only
     * the store, alias and key password for later signing.
     */
    public MimeMessageBuilder(String kspath, String kspass, String pkpass, String alias){
        
        try {
            // In FIPS mode a BCFKS store is requested, otherwise JKS.
            String type = FipsUtils.isFipsMode() ? "BCFKS" : "JKS";
            keyStore = KeyStore.getInstance(type);
        } catch (KeyStoreException e) {
            String errorMsg = FipsUtils.isFipsMode() ? "The keystore you are trying to use is " +
                "not available in FIPS Mode. Consider using a BCFKS keystore" : "Unable to initialize JKS keystore";
            logger.error(errorMsg);
            throw new RuntimeException(errorMsg,e);
        }
        // kspass and pkpass must be non-null, since toCharArray is called on them.
        char[] charArray = kspass.toCharArray();
        InputStream is = Utility.findResource(kspath);
        if(is == null){
            String message = "Keystore "+kspath+" not found";
            logger.error(message);
            throw new RuntimeException(message);
        }
        try {
            keyStore.load(is, charArray);
        } catch (Exception e) {
            String message = FipsUtils.isFipsMode() ? "The keystore you are trying to use is " +
                "not available in FIPS Mode. Consider using a BCFKS keystore" :
                "Error loading keystore " + kspath + " - check keystore password";
            logger.error(message,e);
            throw new RuntimeException(message,e);
        }
        keyPass = pkpass.toCharArray();
        signAlias = alias;
        
        PrivateKey key;
        try {
            // KeyStore.getKey returns null when the alias has no key entry and throws when the key
            // cannot be recovered; both cases end in a RuntimeException with different messages.
            key = (PrivateKey) keyStore.getKey(signAlias, keyPass);
        } catch (Exception e) {
            String text = "Error attempting to load private key from keystore " + kspath;
            logger.error(text,e);
            throw new RuntimeException(text, e);
        }
        if(key == null){
            String text = "Failed loading private key " + alias + " from keystore "+ kspath +
                    " - check private key password";
            logger.error(text);
            throw new RuntimeException(text);
        }
    }
    
    /**
     * The body is encoded as quoted-printable by hand because the headers declare that encoding
     * and MimeBodyPart(headers, bytes) takes the given bytes as the already-encoded body; each
     * part also gets a fresh random UUID as Content-ID.
     */
    private static void addPart(byte[] data, String desc, String loc, MimeMultipart multi){
    
        InternetHeaders headers = new InternetHeaders();
        headers.addHeader("Content-Type", "application/xml; charset=\"utf-8\"");
        headers.addHeader("Content-Transfer-Encoding", "quoted-printable");
        headers.addHeader("Content-Description", desc);
        headers.addHeader("Content-Location", loc);
        headers.addHeader("Content-ID", UUID.randomUUID().toString());
        // QP encode the part data
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        MimeBodyPart part;
        try {
            OutputStream encode = MimeUtility.encode(bos,"quoted-printable");
            encode.write(data);
            // Closing the encoder flushes its pending output before bos is read.
            encode.close();
            // data now holds the encoded bytes, so the trace log below prints the quoted-printable
            // form.
            data = bos.toByteArray();
            part = new MimeBodyPart(headers, data);
        } catch (Exception e) {
            throw new RuntimeException("Error creating message part "+loc,e);
        }
        
        try {
            multi.addBodyPart(part);
            if(logger.isTraceEnabled()){
                logger.trace("multi now has "+multi.getCount()+" parts after adding:\n"+new String(data,Utility.CHARSET_UTF8));
            }
        } catch (MessagingException e) {
            throw new RuntimeException("Error adding message part "+loc,e);
        }
    }
    
    /**
     * The part order is fixed: preamble, delivery header, service header, then content. Each
     * writer gets a new buffer because bos is replaced before it is reused.
     */
    private RosettaData buildMessage(boolean sign, String sigCode, String sigVer, String replyAction, String replyId,
                                     String instance,
                                     RosettaNetConfig config, byte[] content){

        MimeMultipart multi = new RosettaMimeMultipart("related");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PreambleWriter preamble = new PreambleWriter(bos, 1);
        preamble.write(config);
        addPart(bos.toByteArray(),"Preamble_MP","RN-Preamble", multi);

        // For example, a counter value of 26 gives "1a", and the id is the 44-character prefix
        // followed by "1a".
        String numberHex = Integer.toHexString(MimeMessageBuilder.messageNumber.getAndIncrement());
        String msgId = MimeMessageBuilder.prefixText + numberHex;
        String pipInstance = instance;
        // A null instance means there is no reply context, so the PIP instance id becomes PIP code
        // plus PIP version plus the message id, which makes it distinct for each message.
        if(pipInstance == null){
            pipInstance = config.getPipDetail().getPipCode()+config.getPipDetail().getPipVersion()+msgId;
        }

        bos = new ByteArrayOutputStream();
        DeliveryWriter delivery = new DeliveryWriter(msgId, bos, 1);
        delivery.write(config);
        addPart(bos.toByteArray(), "DeliveryHeader_MP", "RN-Delivery-Header", multi);

        bos = new ByteArrayOutputStream();
        // Action messages reach this point with null signal code and version.
        ServiceWriter service = new ServiceWriter(sigCode, sigVer, replyAction, replyId, pipInstance, bos,
                1);
        service.write(config);
        addPart(bos.toByteArray(), "body", "RN-Service-Header", multi);

        addPart(content, "ServiceContent_MP", "RN-Service-Content", multi);
        // Signing receives the finished multipart with all four parts, and the RosettaData then
        // holds the signer's result instead of multi.
        if(sign){
            if(keyStore == null)
                throw new RuntimeException("Signing required but not supported by configuration");
            SigningAlgorithm algorithm = this.resolveAlgorithm(config);
            CryptoSigner crypto = new MultiPartCryptoSigner(keyStore, signAlias, keyPass, algorithm);
            return new RosettaData(msgId, crypto.sign(multi));
        } else 
            return new RosettaData(msgId, multi);
    }

    /**
     * Action messages pass null as the signal code and version.
     */
    public RosettaData buildActionMessage(boolean sign, String replyAction, String replyId, String instance,
                                          RosettaNetConfig config, byte[] content){
        return buildMessage(sign,null,null, replyAction, replyId, instance, config, content);
    }

    public RosettaData buildSignalMessage(boolean sign, String sigCode, String sigVer,
                                          String replyAction, String replyId, String instance, RosettaNetConfig config,
                                          byte[] content){
        return buildMessage(sign, sigCode, sigVer, replyAction, replyId, instance, config, content);
    }

    /**
     * <code>MimeMultipart</code> that overrides the method to get the content-type to fit to RosettaNet messages
     */
    private static class RosettaMimeMultipart extends MimeMultipart{

        /**
         * Constructor that passes in the subtype of the body
         * 
         * @param subtype -
         *            for instance if it's a 'mixed' type
         */
        public RosettaMimeMultipart(String subtype){
            super(subtype);
        }

        /**
         * Returns the {@code ContentType} of the message.
         * 
         * @return the {@code ContentType} of the message
         */
        @Override
        public String getContentType(){
            String acct = super.getContentType();
            // For example, "multipart/related; boundary=..." becomes "multipart/related;
            // boundary=...; type="application/xml"", the type parameter that names the root part's
            // type.
            return acct + "; type=\"application/xml\"";
        }
    }

    /**
     * A configuration with no algorithm falls back to SHA256.
     */
    private SigningAlgorithm resolveAlgorithm(RosettaNetConfig config) {
        SigningAlgorithm selected = config.getSigningAlgorithm();
        if (selected == null) {
            return SigningAlgorithm.SHA256;
        }
        return selected;
    }

}
