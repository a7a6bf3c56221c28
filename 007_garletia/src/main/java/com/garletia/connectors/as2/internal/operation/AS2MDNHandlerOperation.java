/*
 * Handles a received MDN. The request body is buffered first, because it is read twice: once by
 * the MIME parser and once more as the operation's output. The parsed message has its signature
 * checked against the partner's public key whenever the Content-Type is multipart/signed. Next the
 * disposition report is located and its fields are copied into AS2MdnAttributes. Failures surface
 * as AS2ExtensionException with STREAM or SEND error types, and verification runs before the
 * report is searched.
 */
package com.garletia.connectors.as2.internal.operation;

import static com.garletia.connectors.as2.internal.stream.InputStreamResource.saveToResource;
import static org.mule.runtime.extension.api.annotation.param.MediaType.ANY;
import static org.slf4j.LoggerFactory.getLogger;

import com.garletia.connectors.as2.api.AS2MdnAttributes;
import com.garletia.connectors.as2.api.MdnHandlerAttributes;
import com.garletia.connectors.as2.internal.crypto.AS2PEMParser;
import com.garletia.connectors.as2.internal.enums.HashAlgorithm;
import com.garletia.connectors.as2.internal.error.AS2ErrorType;
import com.garletia.connectors.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connectors.as2.internal.error.provider.AS2ErrorTypeProvider;
import com.garletia.connectors.as2.internal.mime.MDNReport;
import com.garletia.connectors.as2.internal.mime.MimePart;
import com.garletia.connectors.as2.internal.mime.parse.MimeParserController;
import com.garletia.connectors.as2.internal.mime.validate.MimeValidatorController;
import com.garletia.connectors.as2.internal.mime.validate.SignedMimeMultipartValidator;
import com.garletia.connectors.as2.internal.model.builder.AS2MdnAttributesBuilder;
import com.garletia.connectors.as2.internal.param.MdnHandlerParameters;
import com.garletia.connectors.as2.internal.stream.InputStreamResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.Base64;
import org.mule.runtime.core.api.util.CaseInsensitiveHashMap;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.slf4j.Logger;

public class AS2MDNHandlerOperation {

    private static final Logger LOGGER = getLogger(AS2MDNHandlerOperation.class);

    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    private static final String MULTIPART_SIGNED = "multipart/signed";
    /**
     * Lower-case is enough here, because the headers are looked up in a case-insensitive map.
     */
    private static final String MESSAGE_ID_HEADER = "message-id";

    @Throws(AS2ErrorTypeProvider.class)
    @MediaType(value = ANY, strict = false)
    public Result<InputStream, AS2MdnAttributes> receivedMDN(@ParameterGroup(name = "MDN Handler Parameters") MdnHandlerParameters mdnHandlerParameters,
                                                            @Content(primary = true) InputStream mdnInputStream) {
        // The incoming stream can only be read once, so it is saved to a resource that hands out
        // new streams for both the parser and the returned output.
        InputStreamResource savedMDNResource = saveToResource(mdnInputStream);
        // Copying into a case-insensitive map lets the Content-Type and message-id lookups match
        // whatever casing the sender used.
        CaseInsensitiveHashMap<String, String> httpHeaders = getCaseInsensitiveMap(mdnHandlerParameters.getHeaders());
        MdnHandlerAttributes mdnHandlerAttributes = mdnHandlerParameters.getMdnHandlerAttributes();
        MimePart multipartReport = getMultipartPart(savedMDNResource, httpHeaders);
        verifySignedMessage(httpHeaders, mdnHandlerAttributes, multipartReport);

        MDNReport mdnReport = MDNReport.findMDNReport(multipartReport);
        // Names, headers and message id are gathered before the null check, but the builder is
        // simply discarded if no report is found.
        AS2MdnAttributesBuilder as2MdnAttributes = buildAs2MdnAttributes(mdnHandlerAttributes, httpHeaders);
        // A message with no disposition report is rejected as a STREAM error instead of returning
        // empty attributes.
        if (mdnReport == null) {
            String errorMessage = "The mdn block was not found";
            LOGGER.error(errorMessage);
            throw new AS2ExtensionException(errorMessage, AS2ErrorType.STREAM);
        }
        // Converts from the internal enum to the public one by algorithm name; mdnAlg stays null
        // when the report names no digest algorithm.
        HashAlgorithm digestAlgorithm = mdnReport.getDigestAlgorithm();
        com.garletia.connectors.as2.api.HashAlgorithm mdnAlg = null;
        if (digestAlgorithm != null) {
            mdnAlg = com.garletia.connectors.as2.api.HashAlgorithm.findByAlgorithm(digestAlgorithm.algorithm());
        }
        as2MdnAttributes
                .withOriginalAS2MessageId(mdnReport.getOriginalMessageId())
                .withMdnProcessed(mdnReport.isProcessed())
                .withDispositionContent(mdnReport.getDispositionNotificationContent())
                .withMdnAlg(mdnAlg)
                .withReportText(mdnReport.getReportText());
        // The MIC is set only when the report carries a digest, so mdnMic is null otherwise. An
        // encoding failure is reported as a SEND error.
        if (mdnReport.getDigest() != null) {
            try {
                as2MdnAttributes.withMdnMic(getBase64EncodedDigestFrom(mdnReport));
            } catch (IOException e) {
                throw new AS2ExtensionException("Could not decode a base64 encoded digest from the mdn.", AS2ErrorType.SEND, e);
            }
        } else {
            LOGGER.debug("No Calculated Digest was found. MDN mic wont be returned.");
        }

        // The output is a fresh stream over the saved raw MDN, not the parsed parts, so callers
        // receive the message exactly as it arrived.
        return Result.<InputStream, AS2MdnAttributes>builder()
                .attributes(as2MdnAttributes.build())
                .output(savedMDNResource.asInputStream()).build();
    }

    /**
     * Turns a checked parse failure into a STREAM-typed extension error, so receivedMDN does not
     * have to declare IOException.
     */
    private MimePart getMultipartPart(InputStreamResource savedMDNResource, CaseInsensitiveHashMap<String, String> httpHeaders) {
        try {
            final MimePart multipartReport = getMultiPartReport(savedMDNResource, httpHeaders);
            return multipartReport;
        } catch (IOException e) {
            throw new AS2ExtensionException("Could not parse the received MDN report", AS2ErrorType.STREAM, e);
        }
    }

    /**
     * Encodes the raw digest bytes from the report as Base64 text for the mdnMic attribute.
     */
    private String getBase64EncodedDigestFrom(MDNReport mdnReport) throws IOException {
        return Base64.encodeBytes(mdnReport.getDigest());
    }

    /**
     * The parser gets the headers as well as the body, and a new stream is taken from the saved
     * resource, which leaves the resource readable again afterwards.
     */
    private MimePart getMultiPartReport(InputStreamResource savedMDNResource,
                                        CaseInsensitiveHashMap<String, String> httpHeaders) throws IOException {
        MimeParserController mimeParserController = new MimeParserController();
        return mimeParserController.parse(httpHeaders, savedMDNResource.asInputStream());
    }

    private CaseInsensitiveHashMap<String, String> getCaseInsensitiveMap(MultiMap headers) {
        CaseInsensitiveHashMap<String, String> httpHeaders = new CaseInsensitiveHashMap<>();
        httpHeaders.putAll(headers);
        return httpHeaders;
    }

    /**
     * Unsigned MDNs skip this check entirely. For signed ones the partner's PEM supplies the
     * public key, and the validator controller runs the signed-multipart validator over the parsed
     * message.
     */
    private void verifySignedMessage(CaseInsensitiveHashMap<String, String> httpHeaders,
                                     MdnHandlerAttributes mdnHandlerAttributes,
                                     MimePart multipartReport) {
        if (isMultipartSigned(httpHeaders)) {
            AS2PEMParser pemParser = new AS2PEMParser().withPemContent(mdnHandlerAttributes.getPartnerPemContent()).build();

            SignedMimeMultipartValidator signedMimeMultipartValidator = new SignedMimeMultipartValidator()
                    .withPublicKey(pemParser.getPublicKey());

            MimeValidatorController validatorController = new MimeValidatorController()
                    .withValidator(signedMimeMultipartValidator);
            validatorController.validate(multipartReport);
        }
    }

    /**
     * Returns false when Content-Type is absent. Otherwise it trims the value and tests only the
     * prefix, so " multipart/signed; protocol=..." gives true, while the value comparison is
     * case-sensitive and "Multipart/Signed" gives false.
     */
    private boolean isMultipartSigned(CaseInsensitiveHashMap<String, String> httpHeaders) {
        if (httpHeaders.get(CONTENT_TYPE_HEADER) == null) {
            return false;
        }
        return (httpHeaders.get(CONTENT_TYPE_HEADER)).trim().startsWith(MULTIPART_SIGNED);
    }

    /**
     * Builds an AS2MdnAttributesBuilder filled with the names and HTTP headers of the received MDN.
     *
     * @param httpHeaders map of the HTTP headers
     * @return AS2MdnAttributesBuilder with the initial AS2 Mdn attributes
     */
    private AS2MdnAttributesBuilder buildAs2MdnAttributes(MdnHandlerAttributes mdnHandlerAttributes,
                                                          CaseInsensitiveHashMap<String, String> httpHeaders) {
        // Each header value is wrapped in a single-element list before it is put into the raw
        // MultiMap that becomes the headers attribute.
        MultiMap newHttpHeadersMap = new MultiMap();
        httpHeaders.forEach((key, value) -> {
            List<String> list = Collections.singletonList(value);
            newHttpHeadersMap.put(key, list);
        });
        return new AS2MdnAttributesBuilder().withHeaders(newHttpHeadersMap)
                .withFromName(mdnHandlerAttributes.getFromName())
                .withToName(mdnHandlerAttributes.getToName())
                .withAs2MessageId(httpHeaders.get(MESSAGE_ID_HEADER));
    }
}
