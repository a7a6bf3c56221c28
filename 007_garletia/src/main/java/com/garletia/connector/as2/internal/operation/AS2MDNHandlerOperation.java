/*
 * Handles an incoming AS2 MDN receipt: it buffers the body, parses it as MIME, checks its
 * signature when the Content-Type is multipart/signed, and reads the disposition report out of it.
 * The HTTP headers are first copied into a case-insensitive map, which every later step uses for
 * lookups. The report's fields, the caller's from and to names and the headers are gathered in
 * AS2MdnAttributesBuilder, and the result pairs those attributes with the full MDN body as output.
 * Parse failures, a missing report and certificate date problems surface as AS2ExtensionException
 * with an AS2ErrorType.
 */
package com.garletia.connector.as2.internal.operation;

import com.garletia.connector.as2.api.AS2MdnAttributes;
import com.garletia.connector.as2.internal.crypto.ValidCertificate;
import com.garletia.connector.as2.internal.enums.HashAlgorithm;
import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.DispositionType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.error.provider.MDNHandlerErrorTypeProvider;
import com.garletia.connector.as2.internal.mime.MDNReport;
import com.garletia.connector.as2.internal.mime.MimePart;
import com.garletia.connector.as2.internal.mime.parse.MimeParserController;
import com.garletia.connector.as2.internal.mime.validate.MimeValidatorController;
import com.garletia.connector.as2.internal.mime.validate.SignedMimeMultipartValidator;
import com.garletia.connector.as2.internal.model.builder.AS2MdnAttributesBuilder;
import com.garletia.connector.as2.internal.param.MdnHandlerParameters;
import com.garletia.connector.as2.internal.stream.InputStreamResource;
import com.garletia.connector.as2.internal.utils.PemParserUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Collections;
import java.util.List;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.CaseInsensitiveHashMap;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AS2MDNHandlerOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(AS2MDNHandlerOperation.class);

  @Throws(MDNHandlerErrorTypeProvider.class)
  @MediaType(value = "*/*", strict = false)
  public Result<InputStream, AS2MdnAttributes> receivedMDN(@ParameterGroup(name = "MDN Handler Parameters") MdnHandlerParameters mdnHandlerParameters,
                                                           @DisplayName("Http Headers") MultiMap<String, String> headers,
                                                           @Content(
                                                                    primary = true) InputStream mdnInputStream) {
    // The body is saved first because it is read twice: once by the MIME parser and again as the
    // operation's output.
    InputStreamResource savedMDNResource = InputStreamResource.saveToResource(mdnInputStream);
    CaseInsensitiveHashMap<String, String> httpHeaders = getCaseInsensitiveMap(headers);

    MimePart multipartReport = getMultipartPart(savedMDNResource, httpHeaders);

    // Runs before the report is looked up; an unsigned MDN skips this step entirely.
    this.verifySignedMessage(httpHeaders, mdnHandlerParameters.getPartnerPemContent(), multipartReport,
                             mdnHandlerParameters.getValidateCertificate());

    MDNReport mdnReport = MDNReport.findMDNReport(multipartReport);
    // The header-based attributes are started before the null check below; if no report is found,
    // they are discarded along with the exception.
    AS2MdnAttributesBuilder as2MdnAttributes =
        this.buildAs2MdnAttributes(mdnHandlerParameters.getFromName(), mdnHandlerParameters.getToName(), httpHeaders);

    if (mdnReport == null) {
      throw new AS2ExtensionException("The mdn block was not found", AS2ErrorType.MIME_PARSE);
    }

    // The report's internal algorithm enum is mapped to the public API enum by its algorithm name.
    // When the report carries no digest algorithm, mdnAlg stays null.
    HashAlgorithm digestAlgorithm = mdnReport.getDigestAlgorithm();
    com.garletia.connector.as2.api.HashAlgorithm mdnAlg = null;
    if (digestAlgorithm != null) {
      mdnAlg = com.garletia.connector.as2.api.HashAlgorithm.findByAlgorithm(digestAlgorithm.algorithm());
    }

    as2MdnAttributes.withOriginalAS2MessageId(mdnReport.getOriginalMessageId())
        .withMdnProcessed(mdnReport.isProcessed())
        .withDispositionContent(mdnReport.getDispositionNotificationContent())
        .withMdnAlg(mdnAlg)
        .withReportText(mdnReport.getReportText());

    // A missing received-content MIC is not an error: the attribute is left unset and only a debug
    // line is logged.
    if (mdnReport.getReceivedContentMic() != null) {
      as2MdnAttributes.withMdnMic(mdnReport.getReceivedContentMic());
    } else {
      LOGGER.debug("No Calculated Digest was found. MDN mic wont be returned.");
    }

    // The output is the whole saved MDN, not just the report part.
    return Result.<InputStream, AS2MdnAttributes>builder()
        .attributes(as2MdnAttributes.build())
        .output(savedMDNResource.asInputStream())
        .build();
  }

  private MimePart getMultipartPart(InputStreamResource savedMDNResource, CaseInsensitiveHashMap<String, String> httpHeaders) {
    try {
      MimeParserController mimeParserController = new MimeParserController(false, true);
      MimePart multipartReport = mimeParserController.parse(httpHeaders, savedMDNResource.asInputStream());
      return multipartReport;
    } catch (IOException e) {
      throw new AS2ExtensionException("Could not parse the received MDN report", AS2ErrorType.MIME_PARSE, e);
    }
  }

  /**
   * Copies the headers into a map with case-insensitive keys, so lookups such as "Content-Type" or
   * "Message-ID" also match "content-type". The copy holds one value per header name, as the
   * MultiMap's Map view exposes it.
   */
  private CaseInsensitiveHashMap<String, String> getCaseInsensitiveMap(MultiMap headers) {
    CaseInsensitiveHashMap<String, String> httpHeaders = new CaseInsensitiveHashMap<>();
    httpHeaders.putAll(headers);

    return httpHeaders;
  }

  /**
   * Does nothing unless the Content-Type marks the body as multipart/signed. Otherwise it loads
   * the partner certificate from PEM text, checks its validity dates when asked, and uses its
   * public key to validate the parsed multipart.
   */
  private void verifySignedMessage(CaseInsensitiveHashMap<String, String> httpHeaders, String partnerPemContent,
                                   MimePart multipartReport,
                                   boolean validateCertificate) {
    if (this.isMultipartSigned(httpHeaders)) {
      LOGGER.debug("Retrieving key information from Partner Pem content.");

      Certificate certificate =
          PemParserUtil.getCertificateFromPemContent(partnerPemContent, validateCertificate);
      if (validateCertificate) {
        checkCertValidity(certificate);
      }

      SignedMimeMultipartValidator signedMimeMultipartValidator =
          new SignedMimeMultipartValidator().withPublicKey(certificate.getPublicKey());

      MimeValidatorController validatorController =
          new MimeValidatorController()
              .withValidator(signedMimeMultipartValidator);
      validatorController.validate(multipartReport);
    }
  }

  /**
   * Turns the two date-related certificate exceptions into CONFIGURATION errors with an
   * authentication-failed disposition. The message tells an expired certificate apart from one
   * that is not yet valid.
   */
  private void checkCertValidity(Certificate cert) {
    try {
      ((ValidCertificate) (Object) cert).checkValidity();
    } catch (CertificateExpiredException e) {
      throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_AUTHENTICATION_FAILED,
                                      "The Certificate is expired. Signature Validation for the incoming MDN has failed!",
                                      AS2ErrorType.CONFIGURATION);
    } catch (CertificateNotYetValidException e) {
      throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_AUTHENTICATION_FAILED,
                                      "The Certificate is not valid yet. Signature Validation for the incoming MDN has failed!",
                                      AS2ErrorType.CONFIGURATION);
    }

  }

  /**
   * A missing Content-Type counts as unsigned. Leading spaces are trimmed, but the prefix check is
   * case-sensitive: " multipart/signed; protocol=..." matches, while "Multipart/Signed" does not.
   */
  private boolean isMultipartSigned(CaseInsensitiveHashMap<String, String> httpHeaders) {
    if (httpHeaders.get("Content-Type") == null) {
      return false;
    }

    return httpHeaders.get("Content-Type").trim().startsWith("multipart/signed");
  }

  /**
   * Each header becomes a one-element value list in a fresh MultiMap for the attributes. The AS2
   * message id is taken from the Message-ID header and is null when that header is absent.
   */
  private AS2MdnAttributesBuilder buildAs2MdnAttributes(String fromName, String toName,
                                                        CaseInsensitiveHashMap<String, String> httpHeaders) {

    MultiMap<String, String> newHttpHeadersMap = new MultiMap<>();
    httpHeaders.forEach((key, value) -> {
      List<String> list = Collections.singletonList(value);
      newHttpHeadersMap.put(key, list);
    });

    return new AS2MdnAttributesBuilder().withHeaders(newHttpHeadersMap)
        .withFromName(fromName)
        .withToName(toName)
        .withAs2MessageId(httpHeaders.get("Message-ID"));
  }

}
