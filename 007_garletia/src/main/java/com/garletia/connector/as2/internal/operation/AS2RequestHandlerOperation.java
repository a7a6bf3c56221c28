/*
 * Handles an incoming AS2 HTTP request. Headers are copied into a case-insensitive map, and keys
 * and certificates are loaded from PEM parameters into a RequestKeyStore. An optional duplicate
 * check records a from-to-message-id key in a shared store. A ReceiveHandler then processes the
 * content and reports back through an anonymous ReceiveHandlerCallback, which builds the MDN,
 * stores it in the receive attributes and fills a Result builder; its error callbacks throw
 * AS2ExtensionException. The operation returns whatever that callback wrote into the builder while
 * receiveAS2Message ran.
 */
package com.garletia.connector.as2.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.ANY;

import com.garletia.b2b.sync.DuplicatedKeyCheck;
import com.garletia.b2b.sync.SyncSingleton;
import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;
import com.garletia.connector.as2.api.AS2ReceiveAttributes;
import com.garletia.connector.as2.internal.enums.RequiredSecurityLevel;
import com.garletia.connector.as2.internal.error.DispositionType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.error.provider.ReceiveErrorTypeProvider;
import com.garletia.connector.as2.internal.mime.MimePart;
import com.garletia.connector.as2.internal.mime.builder.AS2MDNBuilder;
import com.garletia.connector.as2.internal.mime.builder.AS2MessageIdGeneratorFactory;
import com.garletia.connector.as2.internal.mime.builder.BoundaryIdentifierGeneratorFactory;
import com.garletia.connector.as2.internal.model.builder.ReceiveAttributesBuilder;
import com.garletia.connector.as2.internal.param.RequestHandlerParameters;
import com.garletia.connector.as2.internal.receive.MDN;
import com.garletia.connector.as2.internal.receive.ReceiveHandler;
import com.garletia.connector.as2.internal.receive.ReceiveHandlerCallback;
import com.garletia.connector.as2.internal.receive.RequestKeyStore;
import com.garletia.connector.as2.internal.receive.SignedMimeMessageAttributes;
import com.garletia.connector.as2.internal.utils.PemParserUtil;

import java.io.InputStream;
import java.security.cert.Certificate;

import javax.inject.Inject;

import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.CaseInsensitiveMultiMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AS2RequestHandlerOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(AS2RequestHandlerOperation.class);

  /**
   * Name passed to SyncSingleton, together with the configured object store, to obtain the
   * duplicate-key checker.
   */
  private static final String ID_OBJECT_STORE = "PartnerManagerOperationsConnectorIdentifierObjectStore";

  @Inject
  private ObjectStoreManager objectStoreManager;

  private ObjectStoreWithLockManager keyManager;
  /**
   * Assigned by getDuplicateCheck and read by cacheIdentifier, so it must be set before
   * cacheIdentifier runs; requestHandler calls them in that order.
   */
  private DuplicatedKeyCheck duplicatedKeyCheck;

  @Throws(ReceiveErrorTypeProvider.class)
  @MediaType(value = ANY, strict = false)
  public Result<InputStream, AS2ReceiveAttributes> requestHandler(
                                                                  @ParameterGroup(
                                                                      name = "Request Parameters") RequestHandlerParameters parameters,
                                                                  @Content(
                                                                      primary = true) @DisplayName("Http Request Content") InputStream requestContent,
                                                                  @DisplayName("Http Request Headers") MultiMap<String, String> headers) {

    LOGGER
        .trace("\nRequest Handler: Self PEM Content present: " + (parameters.getSelfPemContent() != null));
    LOGGER
        .trace("\nRequest Handler: Partner PEM Content:\n" + parameters.getPartnerPemContent());
    LOGGER
        .trace("\nPrepare SEND: Validate Certificate expiration: " + parameters.getValidateCertificate());

    // With the case-insensitive copy, the lowercase lookups below, such as "message-id" and
    // "as2-from", match whatever header casing the client sent.
    CaseInsensitiveMultiMap httpHeaders = getCaseInsensitiveHttpHeadersMap(headers);

    final ReceiveAttributesBuilder receiveAttributesBuilder = new ReceiveAttributesBuilder();

    // Keys and certificates are loaded on every request, before duplicate detection runs.
    RequestKeyStore requestKeyStore = getRequestKeyStore(parameters);

    boolean isDuplicatedMessage = false;
    // Duplicate detection runs only when that parameter group is configured. getDuplicateCheck is
    // called for its side effect of assigning the duplicatedKeyCheck field, and its return value
    // is ignored.
    if (parameters.getCheckForDuplicateMessages() != null) {
      getDuplicateCheck(parameters);
      String messageId = httpHeaders.get("message-id");
      // For example, AS2-From "A", AS2-To "B" and Message-ID "<1@x>" give the key "A-B-<1@x>". A
      // missing header appears as "null" in the key, because String.format renders null that way.
      String key =
          String.format("%s-%s-%s", httpHeaders.get("as2-from"), httpHeaders.get("as2-to"),
              messageId);
      // A key seen before makes keyNotDuplicated return false. The request is not rejected here:
      // it is only logged and flagged, and the flag is passed on to receiveAS2Message.
      if (!cacheIdentifier(key)) {
        LOGGER.error(String
            .format("An AS2 message with the message ID '%s' has been already processed successfully",
                messageId));
        isDuplicatedMessage = true;
      }
    }

    // The callback captures this builder and fills it from inside; the method returns it after
    // receiveAS2Message.
    Result.Builder<InputStream, AS2ReceiveAttributes> resultBuilder = Result.builder();

    ReceiveHandlerCallback receiveHandlerCallback = new ReceiveHandlerCallback() {

      // A non-PROCESSED disposition is only logged, and the attributes and content are still set.
      // The caller must attach the MDN to the attributes first, because it is read here without a
      // null check.
      private void notifyResult(InputStream content, SignedMimeMessageAttributes signedMimeMessageAttributes,
                                DispositionType dispositionType, MimePart mimePart) {
        if (dispositionType != null && dispositionType != DispositionType.PROCESSED) {
          if (LOGGER.isErrorEnabled()) {
            LOGGER.error(String.format("Will not execute the rest of the flow as there is an AS2 processing error:\n"
                + "Status: %s\n" + "Status Modifier: %s\n" + "Description: %s",
                                       dispositionType.getStatus(), dispositionType.getStatusModifier(),
                                       dispositionType.getStatusDescription()));
          }
        }
        MDN mdn = signedMimeMessageAttributes.getMdn();
        receiveAttributesBuilder.withProcessed(mdn.isProcessed());
        // MDN response text and headers are added only when the MDN has a MIME part; its content
        // is read fully into a string.
        if (mdn.getMdnMimePart() != null) {
          receiveAttributesBuilder.withMdnResponse(IOUtils.toString(mdn.getMdnMimePart()
              .getContent()))
              .withMdnHeaders(mdn.getMdnHttpHeaders());
        }

        resultBuilder.attributes(receiveAttributesBuilder.build())
            .output(content);
      }

      @Override
      public void notifyError(Throwable exception, MimePart mimePart) {
        // An AS2ExtensionException is rethrown unchanged to keep its error type, and any other
        // throwable is wrapped as an unexpected receive error.
        if (exception instanceof AS2ExtensionException) {
          throw (AS2ExtensionException) exception;
        } else {
          throw new AS2ExtensionException("Unexpected error receiving AS2 message", exception);
        }
      }

      @Override
      public void notifySyncMDNResult(InputStream content, SignedMimeMessageAttributes signedMimeMessageAttributes,
                                      DispositionType dispositionType, MimePart as2Message, AS2MDNBuilder as2MDNBuilder) {
        // The synchronous and asynchronous MDN paths both build the full MDN and then share
        // notifyResult.
        final MDN mdn = as2MDNBuilder.build();
        signedMimeMessageAttributes.setMdn(mdn);
        notifyResult(content, signedMimeMessageAttributes, dispositionType, as2Message);
      }

      // No action is needed here, because this operation returns its response through the Result
      // builder.
      @Override
      public void notifyReadyForOkHttpResponse() {}

      @Override
      public void notifyAsyncMDNResult(InputStream content, SignedMimeMessageAttributes signedMimeMessageAttributes,
                                       DispositionType dispositionType, MimePart as2Message, AS2MDNBuilder as2MDNBuilder) {
        final MDN mdn = as2MDNBuilder.build();

        signedMimeMessageAttributes.setMdn(mdn);

        notifyResult(content, signedMimeMessageAttributes, dispositionType, as2Message);
      }

      @Override
      public void notifyNoMDNResult(InputStream content, SignedMimeMessageAttributes signedMimeMessageAttributes,
                                    MimePart as2Message, AS2MDNBuilder as2MDNBuilder) {

        // When no MDN is requested, an empty MDN is attached and the disposition is always treated
        // as PROCESSED.
        final MDN mdn = as2MDNBuilder.buildEmpty();

        signedMimeMessageAttributes.setMdn(mdn);

        notifyResult(content, signedMimeMessageAttributes, DispositionType.PROCESSED, as2Message);
      }

      @Override
      public void notifyException(AS2ExtensionException throwable) {
        // The interface's default handling runs first; the exception is then rethrown so that the
        // operation fails.
        ReceiveHandlerCallback.super.notifyException(throwable);
        throw throwable;
      }

    };

    // Null when no security level is configured.
    RequiredSecurityLevel securityLevel = getRequiredSecurityLevel(parameters);
    ReceiveHandler receiveHandler =
        createReceiveHandler(httpHeaders,
                             parameters.isIncludeAS2ServerNames(),
                             parameters.isIncludeOriginalMessageId());
    // The duplicate flag goes into the handler, which decides what to do with a repeated message.
    // Results reach the flow only through the callback.
    receiveHandler.receiveAS2Message(httpHeaders, requestContent, receiveAttributesBuilder, requestKeyStore,
                                     receiveHandlerCallback, false, securityLevel, isDuplicatedMessage);
    return resultBuilder.build();
  }

  /**
   * Synchronized because it assigns the shared duplicatedKeyCheck field. It replaces that field on
   * each call with the checker that SyncSingleton holds for this store name and object store.
   */
  private synchronized DuplicatedKeyCheck getDuplicateCheck(RequestHandlerParameters parameters) {
    if (parameters.getCheckForDuplicateMessages() != null) {
      SyncSingleton syncSingleton =
          SyncSingleton.getInstance(ID_OBJECT_STORE, parameters.getCheckForDuplicateMessages()
              .getObjectStore());
      duplicatedKeyCheck = syncSingleton.getDuplicatedKeyCheck();
    }
    return duplicatedKeyCheck;
  }

  private boolean cacheIdentifier(String ident) {
    // Message is not duplicate if keyNotDuplicated returns true
    // Store messages identifiers in cache to avoid double processing of messages
    return duplicatedKeyCheck.keyNotDuplicated("AS2", ident);
  }

  /**
   * Maps the API security level to the internal enum by constant name, and returns null when none
   * is set.
   */
  private RequiredSecurityLevel getRequiredSecurityLevel(RequestHandlerParameters parameters) {
    RequiredSecurityLevel securityLevel = null;
    if (parameters.getSecurityLevel() != null) {
      securityLevel =
          RequiredSecurityLevel.findRequiredSecurityLevel(parameters.getSecurityLevel().name());
    }
    return securityLevel;
  }

  /**
   * Package-private. It fills the self key pair, the partner certificate and the MDN signing key
   * pair. MDN keys come from the dedicated MDN key detail when present, and otherwise from the
   * self PEM and password, which are parsed a second time. A null holder leaves the matching
   * fields unset, and the validateCertificate flag applies to all three lookups.
   */
  RequestKeyStore getRequestKeyStore(RequestHandlerParameters parameters) {
    RequestKeyStore requestKeyStore = new RequestKeyStore();

    PemParserUtil.KeyPairHolder selfKeyPairHolder =
        PemParserUtil.getKeyPairFromPemContent(parameters.getSelfPemContent(),
                                               parameters.getPrivateKeyPassword(),
                                               parameters.getValidateCertificate());

    if (selfKeyPairHolder != null) {
      requestKeyStore.setSelfCertificate(selfKeyPairHolder.getCertificate());
      requestKeyStore.setSelfPrivateKey(selfKeyPairHolder.getPrivateKey());
    }

    //Get Certificate from Partner PEM_Content
    Certificate partnerCertificate =
        PemParserUtil.getCertificateFromPemContent(parameters.getPartnerPemContent(),
                                                   parameters.getValidateCertificate());
    requestKeyStore.setPartnerCertificate(partnerCertificate);

    //Get MDN PrivateKey and Certificate from PEM Content
    PemParserUtil.KeyPairHolder mdnSelfKeyPairHolder = null;
    if (parameters.getMdnKeyDetail() != null) {
      mdnSelfKeyPairHolder =
          PemParserUtil.getKeyPairFromPemContent(parameters.getMdnKeyDetail().getMdnPemContent(),
                                                 parameters.getMdnKeyDetail().getMdnPrivateKeyPassword(),
                                                 parameters.getValidateCertificate());
    } else {
      mdnSelfKeyPairHolder =
          PemParserUtil.getKeyPairFromPemContent(parameters.getSelfPemContent(),
                                                 parameters.getPrivateKeyPassword(),
                                                 parameters.getValidateCertificate());
    }
    if (mdnSelfKeyPairHolder != null) {
      requestKeyStore.setSelfCertificateForMDN(mdnSelfKeyPairHolder.getCertificate());
      requestKeyStore.setSelfPrivateKeyForMDN(mdnSelfKeyPairHolder.getPrivateKey());
    }
    return requestKeyStore;
  }

  /**
   * putAll copies every header entry into the case-insensitive map, which is what the later
   * lookups read from.
   */
  private CaseInsensitiveMultiMap getCaseInsensitiveHttpHeadersMap(MultiMap headers) {
    CaseInsensitiveMultiMap httpHeaders = new CaseInsensitiveMultiMap();
    httpHeaders.putAll(headers);
    return httpHeaders;
  }

  /**
   * Each request gets a handler built from its own headers and option flags, with fresh boundary
   * and message-id generator factories.
   */
  private ReceiveHandler createReceiveHandler(CaseInsensitiveMultiMap httpHeaders, boolean isIncludeAS2ServerNames,
                                              boolean isIncludeOriginalMessageId) {
    ReceiveHandler receiveHandler =
        new ReceiveHandler.ReceiveHandlerFactory()
            .createReceiveHandler(httpHeaders, isIncludeAS2ServerNames, isIncludeOriginalMessageId)
            .withBoundaryIdentifierGeneratorFactory(new BoundaryIdentifierGeneratorFactory())
            .withAS2MessageIdGeneratorFactory(new AS2MessageIdGeneratorFactory());
    return receiveHandler;
  }
}
