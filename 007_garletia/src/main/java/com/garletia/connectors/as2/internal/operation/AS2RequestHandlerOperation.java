/*
 * Receives an inbound AS2 HTTP request, parses its MIME body with the self private key, checks the
 * partner signature when the body is multipart/signed, and returns the business content with AS2
 * attributes. A case-insensitive copy of the headers drives attribute building, the
 * signing-algorithm lookup and the MDN decision, while the raw headers and stream go to parsing.
 * When an MDN is requested it is built with a PROCESSED disposition on success. On an exception,
 * errorResult builds it with an error disposition from whatever state existed before the failure,
 * and that result carries attributes but no content.
 */
package com.garletia.connectors.as2.internal.operation;

import com.garletia.connectors.as2.api.AS2ReceiveAttributes;
import com.garletia.connectors.as2.api.HashAlgorithm;
import com.garletia.connectors.as2.internal.crypto.AS2Digest;
import com.garletia.connectors.as2.internal.crypto.AS2PEMParser;
import com.garletia.connectors.as2.internal.error.DispositionType;
import com.garletia.connectors.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connectors.as2.internal.error.provider.AS2ErrorTypeProvider;
import com.garletia.connectors.as2.internal.mime.MimePart;
import com.garletia.connectors.as2.internal.mime.MimePartFinder;
import com.garletia.connectors.as2.internal.mime.SignedMimeMultipart;
import com.garletia.connectors.as2.internal.param.RequestHandlerParameters;
import com.garletia.connectors.as2.internal.receive.ReceiveHandler;

import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.CaseInsensitiveMultiMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AS2RequestHandlerOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(AS2RequestHandlerOperation.class);
  /**
   * One handler per operation instance, used by both the success path and errorResult.
   */
  private ReceiveHandler receiveHandler = new ReceiveHandler();

  @Throws({AS2ErrorTypeProvider.class})
  @MediaType(value = "*/*", strict = false)
  public Result<InputStream, AS2ReceiveAttributes> requestHandler(@ParameterGroup(
      name = "Request Parameters") RequestHandlerParameters parameters) {

    // Declared outside the try so both catch blocks can hand errorResult whatever was set before
    // the failure; anything still null at that point stays null in the error MDN.
    AS2ReceiveAttributes receiveAttributes = null;
    AS2Digest as2Digest = null;
    HashAlgorithm mdnSigningAlgorithm = null;
    PrivateKey selfPrivateKey = null;
    Certificate selfCertificate = null;
    // Runs before the try, so a failure while copying the headers propagates instead of producing
    // an error MDN.
    CaseInsensitiveMultiMap httpHeaders = getCaseInsensitiveHttpHeadersMap(parameters.getHeaders());
    String fileName = null;
    InputStream contentStream;
    try {
      String selfPemContent = parameters.getRequestHandlerAttributes().getSelfPemContent();
      String partnerPemContent = parameters.getRequestHandlerAttributes().getPartnerPemContent();

      // Without self PEM content the private key and certificate stay null and are passed as null
      // to parsing and MDN building.
      if (selfPemContent != null) {
        AS2PEMParser selfPemParser =
            new AS2PEMParser().withPemContent(selfPemContent)
                .withPassword(parameters.getRequestHandlerAttributes().getPrivateKeyPassword())
                .build();
        selfCertificate = selfPemParser.getCertificate();
        selfPrivateKey = selfPemParser.getPrivateKey();
      }

      // Resolved before parsing so an error MDN can still use the requested algorithm when parsing
      // or validation fails; the handler's value is mapped to the API enum by its algorithm name.
      mdnSigningAlgorithm =
          HashAlgorithm.findByAlgorithm(receiveHandler.getMdnSigningAlgorithm(httpHeaders).algorithm());
      // Built before parsing so the error path keeps the From, To and Message-ID values instead of
      // rebuilding them.
      receiveAttributes = getAs2ReceiveAttributes(httpHeaders);

      MimePart receivedMimePart = receiveHandler.parseReceivedMessage(parameters.getHeaders(),
                                                                      parameters.getContent(),
                                                                      selfPrivateKey);
      // For a signed body the payload is the first nested part and the digest comes from the
      // signed multipart; otherwise the whole parsed part is the payload.
      if (receivedMimePart.getHeaders().get("Content-Type").startsWith("multipart/signed")) {
        SignedMimeMultipart receivedSignedMimeMultipart =
            findAndValidateSignedMimeMultipart(partnerPemContent, receivedMimePart);
        as2Digest = receivedSignedMimeMultipart.getContentDigest();

        fileName = receiveHandler.findFileName(receivedMimePart.getMimeParts().get(0).getHeaders());
        receiveAttributes.setFileName(fileName);
        contentStream = receivedMimePart.getMimeParts().get(0).getContent();
      } else {
        // Searches the parsed part tree for a part that carries a digest; if none matches,
        // as2Digest stays null.
        MimePart digestMimePart = new MimePartFinder(mimePart -> mimePart.hasDigest()).find(receivedMimePart);
        if (digestMimePart != null) {
          as2Digest = digestMimePart.getAs2Digest();
        }
        receiveAttributes.setFileName(receiveHandler.findFileName(receivedMimePart.getHeaders()));
        contentStream = receivedMimePart.getContent();
      }

      // The MDN reuses the digest found above and takes the internal enum form of the signing
      // algorithm, looked up by the same algorithm name.
      if (receiveHandler.isMdnRequired((MultiMap<?, ?>) httpHeaders)) {
        MimePart multipartReport =
            receiveHandler.buildMdn(selfPrivateKey, selfCertificate, httpHeaders,
                                    com.garletia.connectors.as2.internal.enums.HashAlgorithm
                                        .findByAlgorithm(mdnSigningAlgorithm.algorithm()),
                                    as2Digest, DispositionType.PROCESSED, fileName);
        MultiMap mdnHeaders = receiveHandler.generateMDNHeaders(httpHeaders, multipartReport);
        receiveAttributes.setMdnHeaders(mdnHeaders);
        // The report stream is read fully into a string, so it is consumed here.
        receiveAttributes.setMdnResponse(IOUtils.toString(multipartReport.getContent()));
      }

    } catch (AS2ExtensionException e) {
      LOGGER.error(e.getMessage(), e);
      DispositionType dispositionType = e.getDisposition();
      // Exceptions that carry no disposition are reported as an unexpected processing error.
      if (dispositionType == null) {
        dispositionType = DispositionType.PROCESSED_ERROR_UNEXPECTED_PROCESSING_ERROR;
      }
      return errorResult(receiveAttributes, selfPrivateKey, selfCertificate, httpHeaders, mdnSigningAlgorithm, as2Digest,
                         dispositionType, fileName);
    } catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      return errorResult(receiveAttributes, selfPrivateKey, selfCertificate, httpHeaders, mdnSigningAlgorithm, as2Digest,
                         DispositionType.PROCESSED_ERROR_UNEXPECTED_PROCESSING_ERROR, fileName);
    }

    // The content stream is returned unread as the output.
    return Result.<InputStream, AS2ReceiveAttributes>builder().attributes(receiveAttributes).output(contentStream).build();
  }

  /**
   * Lookups use whatever map is passed; from this class it is the case-insensitive copy, so
   * "as2-from" matches "AS2-From". Every entry is copied with its value wrapped in a one-element
   * list.
   */
  AS2ReceiveAttributes getAs2ReceiveAttributes(Map<String, String> httpHeaders) {
    AS2ReceiveAttributes receiveAttributes = new AS2ReceiveAttributes();
    receiveAttributes.setFromName(httpHeaders.get("AS2-From"));
    receiveAttributes.setToName(httpHeaders.get("AS2-To"));
    receiveAttributes.setAs2MessageId(httpHeaders.get("Message-ID"));
    MultiMap<String, String> newHttpHeadersMap = new MultiMap<>();
    for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
      List<String> list = Collections.singletonList(entry.getValue());
      newHttpHeadersMap.put(entry.getKey(), list);
    }
    receiveAttributes.setHeaders(newHttpHeadersMap);
    return receiveAttributes;
  }

  /**
   * Called from inside the catch blocks, so anything thrown here leaves requestHandler uncaught.
   * The returned result has attributes only, with no output.
   */
  private Result<InputStream, AS2ReceiveAttributes> errorResult(AS2ReceiveAttributes receiveAttributes,
                                                                PrivateKey selfPrivateKey,
                                                                Certificate selfCertificate,
                                                                CaseInsensitiveMultiMap httpHeaders,
                                                                HashAlgorithm mdnSigningAlgorithm,
                                                                AS2Digest as2Digest,
                                                                DispositionType dispositionType, String fileName) {
    // the failure may have happened before the attributes were built
    if (receiveAttributes == null) {
      receiveAttributes = getAs2ReceiveAttributes(httpHeaders);
    }
    // mdnSigningAlgorithm is null when the failure came before it was resolved, and the MDN is
    // then built with a null algorithm.
    com.garletia.connectors.as2.internal.enums.HashAlgorithm mdnAlg = null;
    if (mdnSigningAlgorithm != null) {
      mdnAlg = com.garletia.connectors.as2.internal.enums.HashAlgorithm.findByAlgorithm(mdnSigningAlgorithm.algorithm());
    }
    if (receiveHandler.isMdnRequired((MultiMap<?, ?>) httpHeaders)) {
      MimePart multipartReport =
          receiveHandler.buildMdn(selfPrivateKey, selfCertificate, httpHeaders, mdnAlg, as2Digest, dispositionType,
                                  fileName);
      MultiMap mdnHeaders = receiveHandler.generateMDNHeaders(httpHeaders, multipartReport);
      receiveAttributes.setMdnHeaders(mdnHeaders);
      receiveAttributes.setMdnResponse(IOUtils.toString(multipartReport.getContent()));
    }
    return Result.<InputStream, AS2ReceiveAttributes>builder().attributes(receiveAttributes).build();
  }

  /**
   * The partner PEM supplies the public key used to verify the signature; the same part is
   * returned typed as a signed multipart.
   */
  private SignedMimeMultipart findAndValidateSignedMimeMultipart(String partnerPemContent, MimePart receivedMimePart) {
    AS2PEMParser partnerPemParser = new AS2PEMParser().withPemContent(partnerPemContent).build();
    PublicKey partnerPublicKey = partnerPemParser.getPublicKey();
    receiveHandler.validateReceivedMessageSignature(receivedMimePart, partnerPublicKey);
    return (SignedMimeMultipart) (Object) receivedMimePart;
  }

  /**
   * Copies every header entry into a case-insensitive map so later lookups ignore header-name
   * case.
   */
  private CaseInsensitiveMultiMap getCaseInsensitiveHttpHeadersMap(MultiMap headers) {
    CaseInsensitiveMultiMap httpHeaders = new CaseInsensitiveMultiMap();
    httpHeaders.putAll(headers);
    return httpHeaders;
  }
}
