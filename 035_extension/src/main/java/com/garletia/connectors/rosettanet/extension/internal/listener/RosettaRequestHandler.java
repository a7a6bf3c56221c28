/*
 * Receives inbound RosettaNet HTTP messages for one listener and dispatches them to the PIP
 * configurations registered on it. addUsage and removeUsage add and withdraw per-PIP, per-partner
 * action or signal configurations, keyed by PIP code plus version and partner alias, and
 * reference-count partner certificates in a shared signature validator. handleRequest rejects the
 * sync response type, then interpretRequestBody reads the body, prefixes MIME headers (guessing
 * the boundary when none is declared) and passes the multipart to a new RequestProcessor. That
 * processor checks any signature, then reads the preamble, delivery and service headers in that
 * order, stopping with a 400 response at the first failure. Once service content is found it
 * replies 202, then either hands an action to the source callback and queues an acknowledgment, or
 * passes a signal's completion to the DeliveryManager.
 */
package com.garletia.connectors.rosettanet.extension.internal.listener;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.config.ForceSigning;
import com.garletia.connectors.rosettanet.extension.api.config.PipRole;
import com.garletia.connectors.rosettanet.extension.api.data.Completion;
import com.garletia.connectors.rosettanet.extension.api.data.CompletionCode;
import com.garletia.connectors.rosettanet.extension.api.data.ExceptionDetail;
import com.garletia.connectors.rosettanet.extension.crypto.signature.MultiPartCryptoSigner;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.ActionDetail;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.PipDetail;
import com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeMessageBuilder;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.extension.internal.rnif.SignedMessageValidator;
import com.garletia.connectors.rosettanet.extension.internal.rnif.acknowledge.AcknowledgmentReader;
import com.garletia.connectors.rosettanet.extension.internal.rnif.delivery.DeliveryReader;
import com.garletia.connectors.rosettanet.extension.internal.rnif.exception.ExceptionReader;
import com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleReader;
import com.garletia.connectors.rosettanet.extension.internal.rnif.service.ServiceReader;
import com.garletia.connectors.rosettanet.extension.internal.send.SendAcknowledgment;
import com.garletia.connectors.rosettanet.extension.internal.send.SendException;
import com.garletia.connectors.rosettanet.extension.internal.xml.DocumentRewriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMultipart;
import javax.xml.bind.DatatypeConverter;
import javax.xml.stream.XMLStreamException;

import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.RequestHandler;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.runtime.http.api.server.async.ResponseStatusCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Inbound request handler.
 */

public class RosettaRequestHandler implements RequestHandler
{
    private static final Logger logger = LoggerFactory.getLogger(RosettaRequestHandler.class);

    /**
     * HTML fragments used as bodies of the error responses sent back to the partner; each one
     * names the check that failed, and the text is not parsed anywhere in this class.
     */
    private static final String MISSING_CONTENT_RESPONSE = "<p>No content present</p>";
    private static final String SYNC_REPONSETYPE_RESPONSE = "<p>sync response type not supported</p>";
    private static final String MISSING_MIME_RESPONSE = "<p>Missing required MULTIPART-MIME content</p>";
    private static final String INVALID_FORMAT_RESPONSE = "<p>Invalid message format</p>";
    private static final String SECURITY_ERROR_RESPONSE = "<p>Security error</p>";
    private static final String MISSING_PREAMBLE_RESPONSE = "<p>Missing required RN-Preamble header</p>";
    private static final String INVALID_PREAMBLE_RESPONSE = "<p>Preamble header validation error</p>";
    private static final String MISSING_DELIVERY_RESPONSE = "<p>Missing required RN-Delivery-Header header</p>";
    private static final String INVALID_DELIVERY_RESPONSE = "<p>Delivery header validation error</p>";
    private static final String MISSING_SERVICE_RESPONSE = "<p>Missing required RN-Service-Header header</p>";
    private static final String INVALID_SERVICE_RESPONSE = "<p>Service header validation error</p>";
    private static final String FROMTO_MISMATCH_RESPONSE =
            "<p>Delivery header from/to indentifiers don't match configuration</p>";
    private static final String REQUIRE_SIGNED_RESPONSE = "<p>Signed message required</p>";
    private static final String REQUIRE_UNSIGNED_RESPONSE = "<p>Signed message not allowed</p>";
    private static final String REQUIRE_SECURETRANSPORT_RESPONSE = "<p>Secure transport connection required</p>";
    private static final String WRONG_USAGE_RESPONSE = "<p>Usage code doesn't match configuration</p>";
    /**
     * Exception type, error code and component placed in the exception signal that is queued when
     * the service content of a received action cannot be rewritten.
     */
    private static final String GENERAL_EXCEPTION_TYPECODE = "General Exception";
    private static final String VALIDATING_SERVICE_CONTENT_ERROR = "UNP.SCON.VALERR";
    private static final String SERVICECONTENT_COMPONENT = "ServiceContent";

    // listener reference; for informational purposes only
    private final String listenerRef;

    // map of action configurations against PIP and partner identification
    private final Map<String, PipConfiguration> actionConfig;

    // map of signal configurations against PIP and partner identification
    private final Map<String, PipConfiguration> signalConfig;

    // map of usage against partner identification
    private final Map<String, Integer> aliasUsage;

    /**
     * Shared by every registration on this listener. It holds one certificate per partner alias
     * while aliasUsage counts that alias above zero, and it detects, verifies and unwraps signed
     * messages.
     */
    private final SignedMessageValidator messageValidator;

    /**
     * Receives the Completion built from each Receipt Acknowledgment or Exception signal, together
     * with its attributes and the matching connector configuration.
     */
    private final DeliveryManager deliveryManager;

    /**
     * The three maps are ConcurrentHashMap instances, so request threads can read them while
     * registrations are being added or removed.
     */
    public RosettaRequestHandler(final String ref,
                                 final DeliveryManager delivery)
    {
        listenerRef = ref;
        actionConfig = new ConcurrentHashMap<>();
        signalConfig = new ConcurrentHashMap<>();
        aliasUsage = new ConcurrentHashMap<>();
        messageValidator = new SignedMessageValidator();
        deliveryManager = delivery;
    }

    /**
     * A missing action detail counts as not requiring a signed action, so a configuration without
     * a receive action never demands signature verification through this path.
     */
    private static boolean isSignedAction(final ActionDetail action)
    {
        return action != null && action.isRequireSignedAction();
    }

    /**
     * A null action is treated as not requiring a signed acknowledgment.
     */
    private static boolean isSignedAcknowledge(final ActionDetail action)
    {
        return action != null && action.isRequireSignedAcknowledge();
    }

    /**
     * Derives what the keystore settings allow. If all three are null, signing is neither verified
     * nor built. If keystore and keypass are both set, verification is possible, and adding the
     * private key password also allows building signed messages. Setting only one of keystore and
     * keypass throws. Example: keystore and keypass set with pripass null gives (verify true,
     * build false). pripass set alone also throws, because keystore is then null.
     */
    private static CryptoUsage checkCrypto(final RosettaNetConfig config)
    {
        final String keystore = config.getKeystorePath();
        final String keypass = config.getKeystorePass();
        final String pripass = config.getPrivatePass();

        final CryptoUsage crypto;

        if (keystore == null && keypass == null && pripass == null)
        {
            crypto = new CryptoUsage(false, false);
        }
        else if (keystore == null || keypass == null)
        {
            throw new RuntimeException(
                    "Invalid keystore configuration - both keystore and keypass required");
        }
        else if (pripass == null)
        {
            crypto = new CryptoUsage(true, false);
        }
        else
        {
            crypto = new CryptoUsage(true, true);
        }

        return crypto;
    }

    /**
     * Forms the lookup key shared by registration and dispatch. For example, pipkey "P1V1" and
     * alias "A" give "P1V1:A". Both sides must build pipkey and alias the same way, or no incoming
     * message will find its configuration.
     */
    private static String buildConfigKey(final String pipkey,
                                         final String alias)
    {
        return pipkey + ":" + alias;
    }

    /**
     * Registers one connector configuration on this listener. A non-null callback registers an
     * inbound action handler, which delivers received business documents to the flow. A null
     * callback registers a signal handler for acknowledgments and exceptions. The call throws when
     * the keystore settings cannot support the signing the configuration demands, or when an
     * action registration conflicts with an earlier one for the same key.
     */
    public void addUsage(final RosettaNetConfig config,
                         final SourceCallback<InputStream, MessageAttributes> callback)
    {
        final CryptoUsage crypto = checkCrypto(config);

        final ActionDetail send = config.getSendAction();
        final ActionDetail receive = config.getReceiveAction();
        final boolean inputIsAction = callback != null;

        final ForceSigning over = config.getSigningOverride();

        // Only action registrations sign, because they send acknowledgments. A signing override
        // takes precedence, otherwise the send action's requireSignedAcknowledge applies. Example:
        // callback set, no override, send action requiring signed acknowledgments gives sign true,
        // which fails at the next check unless a private key password is configured.
        final boolean sign = inputIsAction ? over == null ? isSignedAcknowledge(
                send) : over.isSigned() : false;
        // Verification also prefers the override. Otherwise an action handler follows the receive
        // action's requireSignedAction, and a signal handler follows the send action's
        // requireSignedAcknowledge, since the signals it receives are acknowledgments of what was
        // sent.
        final boolean verify = over != null ? over.isSigned() : inputIsAction
                ? isSignedAction(receive) : isSignedAcknowledge(send);

        if (sign && !crypto.canBuildSigned)
        {
            throw new RuntimeException(
                    "Missing keystore configuration for required message signing");
        }

        if (verify && !crypto.canVerifySigned)
        {
            throw new RuntimeException(
                    "Missing keystore configuration for required message signature verification");
        }

        final String keystore = config.getKeystorePath();
        final String keypass = config.getKeystorePass();
        final String pripass = config.getPrivatePass();

        final String bi = config.getPartnerBusinessIdentifier();
        final String li = config.getPartnerLocationId();

        // Partner alias built from the partner business identifier and optional location id;
        // handleServiceContent builds the same alias from the delivery header's from identifiers,
        // so the two must stay consistent.
        final String alias = Utility.concatenateOptional(bi, li);

        // The certificate is loaded once per alias and counted for every registration that uses
        // it, so removeUsage drops it only with the last registration. The synchronized block
        // keeps the get, the single addCertificate and the put atomic against concurrent addUsage
        // calls.
        if (crypto.canVerifySigned)
        {
            synchronized (aliasUsage)
            {
                Integer usage = aliasUsage.get(alias);

                if (usage == null)
                {
                    messageValidator.addCertificate(keystore, keypass, alias);
                    usage = 1;
                }
                else
                {
                    usage = usage + 1;
                }

                aliasUsage.put(alias, usage);
            }
        }

        MimeMessageBuilder signer = null;

        // The signer uses our own business and location identity as its key alias. Without a
        // private key password it is built with no keystore arguments.
        if (crypto.canBuildSigned)
        {
            final String myalias = Utility.concatenateOptional(
                    config.getSelfBusinessIdentifier(),
                    config.getSelfLocationId());
            signer = new MimeMessageBuilder(keystore, keypass, pripass,
                    myalias);
        }
        else
        {
            signer = new MimeMessageBuilder();
        }

        final PipDetail pipDetail = config.getPipDetail();

        // The PIP key concatenates code and version with no separator, matching the pipkey built
        // from the service header in handleServiceContent.
        final String pipkey = pipDetail.getPipCode() + pipDetail.getPipVersion();

        final String fullkey = buildConfigKey(pipkey, alias);

        // requireSigned is the verify decision. allowSigned is true only when a keystore path is
        // configured, so a signed message for a configuration without a keystore is rejected in
        // verifyConfiguration.
        final PipConfiguration pipConfig = new PipConfiguration(verify,
                keystore != null,
                config.getPipDetail(),
                config,
                callback,
                signer);

        if (inputIsAction)
        {
            // Registering the same configuration object and callback again under the same key is
            // accepted as a repeat. The comparison is by reference, so a different object with
            // equal settings counts as a conflict and throws.
            final PipConfiguration prior = actionConfig.put(fullkey,
                    pipConfig);
            logger.debug("Added action handling for PIP [" +
                         pipkey +
                         "] with partner [" +
                         alias +
                         "] to HTTP listener [" +
                         listenerRef +
                         "]");
            if (prior != null &&
                (config != prior.connectorConfig ||
                 callback != prior.sourceCallback))
            {
                throw new RuntimeException("Conflicting configuration for listener [" +
                                           config.getListenerConfigName() +
                                           "] PIP [" +
                                           pipkey +
                                           "] with partner [" +
                                           alias +
                                           "]");
            }
        }
        else
        {
            // Signal registrations replace any earlier entry for the key without a conflict check.
            signalConfig.put(fullkey, pipConfig);
            logger.debug("Added signal handling for PIP [" +
                         pipkey +
                         "] with partner [" +
                         alias +
                         "] to HTTP listener [" +
                         listenerRef +
                         "]");
        }
    }

    /**
     * Reverses addUsage for one configuration. It decrements the alias certificate count and
     * removes the certificate when the count was 1, then drops the action or signal entry for the
     * key. It returns the number of entries left in both maps, where zero means nothing remains
     * registered on this listener.
     */
    public int removeUsage(final RosettaNetConfig config,
                           final boolean action)
    {
        final CryptoUsage crypto = checkCrypto(config);

        final PipDetail pipDetail = config.getPipDetail();

        String pipkey = null;
        String fullkey = null;

        final String bi = config.getPartnerBusinessIdentifier();
        final String li = config.getPartnerLocationId();

        final String alias = Utility.concatenateOptional(bi, li);

        if (crypto.canVerifySigned)
        {
            // Example: a count of 2 becomes 1 and the certificate stays loaded; a count of 1
            // removes both the count and the certificate; an absent alias changes nothing.
            Integer usage = aliasUsage.get(alias);

            if (usage != null)
            {
                if (usage == 1)
                {
                    aliasUsage.remove(alias);
                    messageValidator.removeCertificate(alias);
                }
                else if (usage > 1)
                {
                    usage = usage - 1;
                    aliasUsage.put(alias, usage);
                }
            }
        }

        pipkey = pipDetail.getPipCode() + pipDetail.getPipVersion();
        fullkey = buildConfigKey(pipkey, alias);

        // The action flag chooses the map and should mirror whether a callback was given to
        // addUsage; removing an absent key is a no-op.
        if (action)
        {
            actionConfig.remove(fullkey);
            logger.debug("Removed action handling for PIP [" +
                         pipkey +
                         "] with partner [" +
                         alias +
                         "] to HTTP listener [" +
                         listenerRef +
                         "]");
        }
        else
        {
            signalConfig.remove(fullkey);
            logger.debug("Removed signal handling for PIP [" +
                         pipkey +
                         "] with partner [" +
                         alias +
                         "] to HTTP listener [" +
                         listenerRef +
                         "]");
        }

        logger.debug("After removal signal count is [" +
                     signalConfig.size() +
                     "] and action count is [" +
                     actionConfig.size() +
                     "]");

        return signalConfig.size() + actionConfig.size();
    }

    /**
     * Sends a response whose body is the given text encoded as UTF-8. The status callback ignores
     * both send success and failure, so a failed write is not reported anywhere.
     */
    private void sendResponse(final int code,
                              final String reason,
                              final String body,
                              final HttpResponseReadyCallback callback)
    {
        final ByteArrayHttpEntity entity = new ByteArrayHttpEntity(body.getBytes(Utility.CHARSET_UTF8));

        final HttpResponse response = HttpResponse.builder()
                .statusCode(code)
                .reasonPhrase(reason)
                .entity(entity)
                .build();

        callback.responseReady(response,
                new ResponseStatusCallback()
                {
                    public void responseSendFailure(Throwable throwable)
                    {
                    }

                    public void responseSendSuccessfully()
                    {
                    }
                });
    }

    /**
     * Prepends a minimal header block so the raw HTTP body can be parsed as a complete MIME
     * message, with the blank line ending the headers. Example: ctypes "multipart/related;
     * boundary=\"b\"" yields "MIME-Version: 1.0\nContent-type: multipart/related;
     * boundary=\"b\"\n\n" followed by the unchanged body bytes.
     */
    private byte[] mimeMessage(final String ctypes,
                               final byte[] body)
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("MIME-Version: 1.0\n");
        builder.append("Content-type: ");
        builder.append(ctypes);
        builder.append("\n\n");
        final byte[] header = builder.toString()
                .getBytes(Charset.forName("ASCII"));

        // The body is copied byte for byte after the ASCII header, so binary or signed content is
        // not re-encoded.
        byte[] data = new byte[body.length + header.length];

        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(body, 0, data, header.length, body.length);

        return data;
    }

    /**
     * Entry point called by the HTTP server for each request. Any exception thrown while reading
     * or parsing the body ends in a 400 invalid-format response. Failures found later inside
     * RequestProcessor send their own responses instead.
     */
    public void handleRequest(final HttpRequestContext context,
                              final HttpResponseReadyCallback callback)
    {
        try
        {

            final HttpRequest request = context.getRequest();

            // Builds the header dump only when debug is on, joining multiple values of one header
            // with "; ".
            if (logger.isDebugEnabled())
            {
                final StringBuilder builder = new StringBuilder(
                        "Received request message with headers:");

                for (final String name : request.getHeaderNames())
                {
                    builder.append('\n');
                    builder.append(name);
                    builder.append(": ");
                    boolean first = true;

                    for (final String value : request.getHeaderValues(name))
                    {
                        if (first)
                        {
                            first = false;
                        }
                        else
                        {
                            builder.append("; ");
                        }

                        builder.append(value);
                    }

                }

                logger.debug(builder.toString());
            }

            // Only the exact value "sync" is refused with 501. An absent header or any other value
            // takes the asynchronous path, in which the partner gets a 202 and any acknowledgment
            // is sent separately.
            final String rtype = request.getHeaderValue("x-RN-Response-Type");

            if ("sync".equals(rtype))
            {
                sendResponse(501,
                        "Not Supported",
                        SYNC_REPONSETYPE_RESPONSE,
                        callback);
            }
            else
            {
                // The scheme is recorded here and checked later against each configuration's
                // secure transport requirement.
                final boolean secure = "https".equals(context.getScheme());

                interpretRequestBody(request, secure, callback);
            }

        }
        catch (Exception e)
        {
            logger.error("Error processing message", e);
            sendResponse(400,
                    "Bad Request",
                    INVALID_FORMAT_RESPONSE,
                    callback);
        }
    }

    // checks the Content-Type and parses the multipart body, guessing the boundary if it is missing
    private void interpretRequestBody(final HttpRequest request,
                                      final boolean secure,
                                      final HttpResponseReadyCallback callback)
            throws IOException
    {
        // A request without an entity is rejected before anything is read.
        final HttpEntity streamEntity = request.getEntity();

        if (streamEntity == null)
        {
            sendResponse(400,
                    "Bad Request",
                    MISSING_CONTENT_RESPONSE,
                    callback);
        }
        else
        {
            final InputStream is = streamEntity.getContent();

            // The whole body is held in memory, because it may be parsed up to twice while
            // guessing a boundary and is later passed to the attributes as requestData.
            final byte[] data = Utility.readFully(is);

            if (logger.isTraceEnabled())
            {
                logger.trace("Encoded message data:\n" +
                             DatatypeConverter.printBase64Binary(data));
            }

            // Every Content-Type value is scanned case-insensitively for multipart/related and a
            // boundary parameter, and the original values are joined with "; " to form the
            // Content-type line of the rebuilt MIME message.
            final Collection<String> types = request.getHeaderValuesIgnoreCase(
                    "content-type");

            boolean multi = false;
            boolean boundary = false;

            final StringBuilder builder = new StringBuilder();

            for (final String type : types)
            {
                final String lower = type.toLowerCase();

                if (lower.contains("multipart/related"))
                {
                    multi = true;
                }

                if (lower.contains("boundary="))
                {
                    boundary = true;
                }

                if (builder.length() > 0)
                {
                    builder.append("; ");
                }

                builder.append(type);
            }

            logger.debug(
                    "Processing request with reported content types: " +
                    builder.toString());

            // Only multipart/related bodies are processed; any other content type, including a
            // missing one, is answered with 400.
            if (multi)
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace("Received request data:\n" +
                                 new String(data, Utility.CHARSET_UTF8));
                }

                MimeMultipart mimemp = null;

                // With a declared boundary the body is parsed once; a parse failure propagates to
                // handleRequest and becomes a 400 invalid-format response.
                if (boundary)
                {
                    final byte[] msg = mimeMessage(builder.toString(),
                            data);
                    mimemp = MimeUtils.getMimeContent(msg);
                }
                else
                {
                    final String text = new String(data,
                            Utility.CHARSET_UTF8);

                    boolean valid = false;
                    Exception ex = null;

                    // Without a declared boundary, the first line of the body is taken as the
                    // boundary if it starts with "--". Example: a body beginning "--abc\r\n" stops
                    // the scan at index 5, so ` boundary="abc";` is appended to the content type.
                    if (text.startsWith("--"))
                    {
                        int end = 2;

                        while (end < text.length() &&
                               text.charAt(end) != '\r' &&
                               text.charAt(end) != '\n')
                        {
                            end += 1;
                        }

                        // If the body has no line break at all, no boundary is guessed and the
                        // IOException below is thrown.
                        if (end < text.length())
                        {
                            builder.append(" boundary=\"");
                            builder.append(text.substring(2,
                                    end).trim());
                            builder.append("\";");

                            logger.debug("Trying Content-Type " +
                                         builder.toString());

                            byte[] msg = mimeMessage(builder.toString(),
                                    data);

                            // The first guess is accepted only if the parsed content contains a
                            // preamble header, which shows the body split into the expected
                            // RosettaNet parts.
                            try
                            {
                                mimemp = MimeUtils.getMimeContent(msg);
                                valid = MimeUtils.getPreambleHeader(mimemp) != null;
                            }
                            catch (final Exception e)
                            {
                                ex = e;
                            }

                            // Otherwise the body is retried as a signed multipart by adding
                            // type="multipart/signed" to the same builder, and the guess is
                            // accepted only if the validator sees a signed structure.
                            if (!valid)
                            {
                                builder.append(" type=\"multipart/signed\";");

                                logger.debug("Trying Content-Type " +
                                             builder.toString());

                                msg = mimeMessage(builder.toString(),
                                        data);

                                try
                                {
                                    mimemp = MimeUtils.getMimeContent(msg);
                                    valid = messageValidator.isSigned(mimemp);
                                }
                                catch (final Exception e)
                                {
                                    ex = e;
                                }
                            }
                        }
                    }

                    // ex carries the last parse failure as the cause; it is null when both
                    // attempts parsed but neither matched its test.
                    if (!valid)
                    {
                        throw new IOException(
                                "Invalid Content-Type failed finding boundary",
                                ex);
                    }
                }

                // A new processor per request holds that request's signature results, digest and
                // response state, so concurrent requests share only the handler's maps and
                // validator.
                final RequestProcessor processor = new RequestProcessor(
                        data,
                        secure,
                        callback);
                // The request headers must reach the attributes director before handleMime,
                // because attributes are generated later from the same director.
                processor.attributesDirector.setHeadersMap(request.getHeaders());
                processor.handleMime(mimemp);
            }
            else
            {
                sendResponse(400,
                        "Bad Request",
                        MISSING_MIME_RESPONSE,
                        callback);
            }
        }
    }

    /**
     * Result of checkCrypto: whether partner signatures can be verified and whether our own
     * messages can be signed.
     */
    private static class CryptoUsage
    {
        public final boolean canVerifySigned;
        public final boolean canBuildSigned;

        public CryptoUsage(final boolean verify,
                           final boolean build)
        {
            canVerifySigned = verify;
            canBuildSigned = build;
        }
    }

    /**
     * Settings stored per PIP and partner key. sourceCallback is null for signal registrations,
     * and messageSigner builds the acknowledgments and exception signals sent for received
     * actions.
     */
    private static class PipConfiguration
    {

        public final boolean requireSigned;
        public final boolean allowSigned;

        public final PipDetail pipDetail;
        public final RosettaNetConfig connectorConfig;
        public final SourceCallback<InputStream, MessageAttributes> sourceCallback;
        public final MimeMessageBuilder messageSigner;

        private PipConfiguration(final boolean require,
                                 final boolean allow,
                                 final PipDetail detail,
                                 final RosettaNetConfig config,
                                 final SourceCallback<InputStream, MessageAttributes> callback,
                                 final MimeMessageBuilder signer)
        {
            requireSigned = require;
            allowSigned = allow;
            pipDetail = detail;
            connectorConfig = config;
            sourceCallback = callback;
            messageSigner = signer;
        }

    }

    /**
     * Runs the checks for one request as a chain: handleMime, then the preamble, delivery and
     * service header steps, then the service content. Each step calls the next only on success,
     * and every failure goes through reportResponse.
     */
    private class RequestProcessor
    {
        private final HttpResponseReadyCallback responseCallback;
        private final byte[] requestData;
        private final boolean secureTransport;
        private MimeMultipart mimeMultipart;
        /**
         * Set only when the message was signed and at least one certificate verified it; null
         * marks an unsigned message for the delivery step.
         */
        private List<MultiPartCryptoSigner.ValidationInformation> validationMatches;
        /**
         * Digest of the matched signature. It stays null for unsigned messages, which
         * verifyConfiguration uses to decide whether the message was signed, and it is also passed
         * to the acknowledgment.
         */
        private byte[] messageDigest;
        private final MessageAttributesDirector attributesDirector = new MessageAttributesDirector();
        /**
         * Ensures at most one HTTP response per request.
         */
        private boolean responseSent;

        public RequestProcessor(final byte[] data,
                                final boolean https,
                                final HttpResponseReadyCallback response) throws IOException
        {
            requestData = data;
            secureTransport = https;
            responseCallback = response;
        }

        /**
         * The first call wins and later calls do nothing. Because handleServiceContent sends 202
         * before matching a configuration, later rejections from verifyConfiguration and
         * verifyUsage only log.
         */
        private void reportResponse(final int code,
                                    final String reason,
                                    final String body)
        {
            if (!responseSent)
            {
                responseSent = true;
                sendResponse(code, reason, body, responseCallback);
            }
        }

        /**
         * For a signed message, validateSignature returns the certificates that verified it. An
         * empty list is a security error; otherwise the signed content is unwrapped for the later
         * steps. An unsigned message uses its unsigned part, or the whole multipart when
         * getUnsigned returns null.
         */
        public void handleMime(final MimeMultipart mimemp)
        {
            try
            {
                if (messageValidator != null && messageValidator.isSigned(
                        mimemp))
                {
                    validationMatches = messageValidator.validateSignature(
                            mimemp);

                    if (validationMatches.size() > 0)
                    {
                        mimeMultipart = messageValidator.getSignedContent(
                                mimemp);
                        handlePreambleHeader();
                    }
                    else
                    {
                        logger.error("Signature failed verification");
                        reportResponse(400, "Bad Request", SECURITY_ERROR_RESPONSE);
                    }
                }
                else if (messageValidator != null)
                {
                    mimeMultipart = MimeUtils.getUnsigned(mimemp);

                    if (mimeMultipart == null)
                    {
                        mimeMultipart = mimemp;
                    }

                    handlePreambleHeader();
                }
                else
                {
                    logger.error(
                            "Signature not supported (may be spurious during initialization)");
                    reportResponse(400, "Bad Request", SECURITY_ERROR_RESPONSE);
                }

            }
            catch (final Exception e)
            {
                logger.error("Error processing message data", e);
                reportResponse(400, "Bad Request", INVALID_FORMAT_RESPONSE);
            }
        }

        /**
         * When debug is on, lists each part's index and Content-Location values first. A failure
         * there is only logged, so it never blocks processing.
         */
        private void handlePreambleHeader()
        {
            if (logger.isDebugEnabled())
            {
                try
                {
                    final StringBuilder builder = new StringBuilder();
                    final int count = mimeMultipart.getCount();
                    builder.append("Message contains " + count + " parts:");
                    for (int i = 0; i < count; i++)
                    {
                        final BodyPart part = mimeMultipart.getBodyPart(i);
                        builder.append("\n " + i + ":");
                        final String[] headers = part.getHeader(
                                "Content-Location");
                        if (headers != null)
                        {
                            for (final String header : headers)
                            {
                                builder.append(" ");
                                builder.append(header);
                            }
                        }

                    }

                    logger.debug(builder.toString());
                }
                catch (final MessagingException e)
                {
                    logger.debug("Unable to scan MIME multipart content", e);
                }
            }

            final InputStream prestream = MimeUtils.getPreambleHeader(
                    mimeMultipart);

            if (prestream == null)
            {
                logger.error("Preamble header not present");
                reportResponse(400, "Bad Request", MISSING_PREAMBLE_RESPONSE);
            }
            else
            {
                try
                {
                    // The preamble is read only to validate it; nothing from it is kept. XML
                    // errors become 400 responses, while other exceptions propagate to handleMime.
                    final PreambleReader prerdr = new PreambleReader(prestream);
                    prerdr.read();
                    handleDeliveryHeader();
                }
                catch (XMLStreamException e)
                {
                    logger.error("Error processing preamble header", e);
                    reportResponse(400, "Bad Request", INVALID_PREAMBLE_RESPONSE);
                }
            }
        }

        /**
         * Reads and validates the delivery header. For a signed message, one of the verifying
         * certificates must belong to the sender named in that header. On success the delivery
         * reader is handed on, because later steps take the message tracking id and partner
         * identifiers from it.
         */
        private void handleDeliveryHeader()
        {
            final InputStream delstream = MimeUtils.getDeliveryHeader(
                    mimeMultipart);

            if (delstream == null)
            {
                logger.error("Delivery header not present");
                reportResponse(400, "Bad Request", MISSING_DELIVERY_RESPONSE);
            }
            else
            {
                try
                {
                    final DeliveryReader delrdr = new DeliveryReader(delstream);
                    delrdr.read();

                    if (validationMatches != null)
                    {
                        // A certificate alias matches case-insensitively either the sender's
                        // business identifier combined with its location id, or the business
                        // identifier alone. The first match supplies messageDigest and ends the
                        // search.
                        final String fromid = delrdr.getFromBusinessIdentifier();
                        final String expect = Utility.concatenateOptional(
                                fromid,
                                delrdr.getFromLocationIdentifier());

                        MultiPartCryptoSigner.ValidationInformation match = null;

                        for (final MultiPartCryptoSigner.ValidationInformation info : validationMatches)
                        {
                            final String alias = info.getCertificateAlias();

                            if (alias.equalsIgnoreCase(expect) ||
                                alias.equalsIgnoreCase(fromid))
                            {
                                match = info;
                                messageDigest = info.getDigestValue();

                                if (logger.isTraceEnabled())
                                {
                                    String digest = DatatypeConverter.printBase64Binary(
                                            messageDigest);
                                    logger.trace("Matched alias [" +
                                                 alias +
                                                 "] with message digest [" +
                                                 digest +
                                                 "]");
                                }
                                break;
                            }
                        }

                        if (match == null)
                        {
                            logger.error(
                                    "Signing certificate does not match partner information in deliver header (found [" +
                                    validationMatches.size() +
                                    "] certificates, but none with alias [" +
                                    expect +
                                    "])");
                            reportResponse(400, "Bad Request", INVALID_DELIVERY_RESPONSE);
                            // Returning here stops the chain, so the service header is never read
                            // for a sender whose certificate did not match.
                            return;
                        }
                    }

                    handleServiceHeader(delrdr);
                }
                catch (XMLStreamException e)
                {
                    logger.error("Error processing delivery header");
                    reportResponse(400, "Bad Request", INVALID_DELIVERY_RESPONSE);
                }
            }
        }

        /**
         * Reads the service header and passes both readers on. Its PIP code, version, action
         * identity, signal code, roles and usage code drive dispatch in handleServiceContent.
         */
        private void handleServiceHeader(final DeliveryReader delrdr)
        {
            final InputStream serstream = MimeUtils.getServiceHeader(
                    mimeMultipart);

            if (serstream == null)
            {
                logger.error("Service header not present");
                reportResponse(400, "Bad Request", MISSING_SERVICE_RESPONSE);
            }
            else
            {
                try
                {
                    final ServiceReader servrdr = new ServiceReader(serstream);
                    servrdr.read();

                    handleServiceContent(delrdr, servrdr);
                }
                catch (XMLStreamException e)
                {
                    logger.error("Error processing service header");
                    reportResponse(400, "Bad Request", INVALID_SERVICE_RESPONSE);
                }
            }
        }

        /**
         * A null configured value matches anything; otherwise the values must be equal. Example:
         * configured null with header "X" gives true, configured "X" with header null gives false.
         */
        private boolean nonNullEquals(final String a,
                                      final String b)
        {
            return a == null || a.equals(b);
        }

        /**
         * Checks that the delivery header addresses this configuration. Business identifiers must
         * match exactly, partner against from and self against to, while location ids are checked
         * only when configured. It then checks signing against the configuration and the transport
         * against the secure-transport requirement. A false result means a rejection response was
         * attempted.
         */
        private boolean verifyConfiguration(final DeliveryReader delrdr,
                                            final PipConfiguration pconfig)
        {
            final RosettaNetConfig cconfig = pconfig.connectorConfig;

            if (cconfig.getPartnerBusinessIdentifier()
                    .equals(delrdr.getFromBusinessIdentifier()) &&
                cconfig.getSelfBusinessIdentifier()
                        .equals(delrdr.getToBusinessIdentifier()) &&
                nonNullEquals(cconfig.getPartnerLocationId(),
                        delrdr.getFromLocationIdentifier()) &&
                nonNullEquals(cconfig.getSelfLocationId(),
                        delrdr.getToLocationIdentifier()))
            {
                // Signing is judged by messageDigest. An unsigned message fails when signing is
                // required, and a signed message fails when no keystore was configured for this
                // registration.
                if (messageDigest == null)
                {
                    if (pconfig.requireSigned)
                    {
                        logger.error("Message signing required");
                        reportResponse(400, "Bad Request", REQUIRE_SIGNED_RESPONSE);
                        return false;
                    }

                }
                else if (!pconfig.allowSigned)
                {
                    logger.error("Message signing not allowed");
                    reportResponse(400, "Bad Request", REQUIRE_UNSIGNED_RESPONSE);
                    return false;
                }

                if (!secureTransport && cconfig.getRequireSecureTransport())
                {
                    logger.error("Secure transport required");
                    reportResponse(400,
                            "Bad Request",
                            REQUIRE_SECURETRANSPORT_RESPONSE);
                    return false;
                }

                return true;
            }

            logger.error(
                    "Delivery header from/to identification doesn't match configuration");
            reportResponse(400, "Bad Request", FROMTO_MISMATCH_RESPONSE);
            return false;
        }

        /**
         * Compares the configured global usage code's string form with the service header's usage
         * code, ignoring case.
         */
        private boolean verifyUsage(final ServiceReader servrdr,
                                    final PipConfiguration pconfig)
        {
            final RosettaNetConfig connConfig = pconfig.connectorConfig;

            if (connConfig.getGlobalUsageCode()
                    .toString()
                    .equalsIgnoreCase(servrdr.getUsageCode()))
            {
                return true;
            }

            logger.error("Global usage code doesn't match configuration");
            reportResponse(400, "Bad Request", WRONG_USAGE_RESPONSE);

            return false;
        }

        /**
         * Dispatches the service content. Actions are looked up by the full key, built from the
         * sender's business and location identifiers. Signals try that key first, then a key built
         * from the business identifier alone. The 202 is sent as soon as service content exists,
         * so every later problem is only logged or answered through an exception signal.
         */
        private void handleServiceContent(final DeliveryReader delrdr,
                                          final ServiceReader servrdr)
        {
            logger.debug(String.format(
                    "Handling service content with messageTrackingID: %s and replyMsgId: %s",
                    delrdr.getMessageTrackingID(),
                    servrdr.getReplyMsgId()));

            // Same PIP key format as addUsage, code followed by version with no separator.
            final String pipkey = servrdr.getPipCode() + servrdr.getPipVersion();
            final String alias = Utility.concatenateOptional(
                    delrdr.getFromBusinessIdentifier(),
                    delrdr.getFromLocationIdentifier());
            final String fullkey = buildConfigKey(pipkey, alias);
            final String shortKey = buildConfigKey(pipkey,
                    delrdr.getFromBusinessIdentifier());
            final InputStream cs = MimeUtils.getServiceContent(mimeMultipart);

            if (cs == null)
            {
                logger.error("Service content not present");
                reportResponse(400, "Bad Request", MISSING_CONTENT_RESPONSE);
                return;
            }

            logger.debug("Sending 202 (Accepted) response");

            // After this call the HTTP exchange is complete; nothing below can send another status
            // to the partner.
            reportResponse(202, "Accepted", "");

            // A message carrying an action identity is treated as an action, even if it also has a
            // signal code. Otherwise a signal code makes it a signal, and neither means the
            // message is only logged.
            if (servrdr.getActionIdentity() != null)
            {
                logger.debug(
                        "The Action Identity is: " + servrdr.getActionIdentity());

                logger.info("Configuration for action received with PIP [" +
                         fullkey +
                         "]");

                // Action configurations are found only by the full key, with no fallback to the
                // business-identifier-only key.
                final PipConfiguration pipConfig = actionConfig.get(fullkey);

                if (pipConfig == null)
                {
                    logger.error(
                            "No configuration found for action received with PIP [" +
                            pipkey +
                            "] and alias [" +
                            alias +
                            "]");
                    logger.warn("Configuration was null");
                    logger.info("Configuration was null");
                    logger.debug("Configuration was null");
                }
                else if (verifyConfiguration(delrdr, pipConfig) &&
                         verifyUsage(servrdr, pipConfig))
                {

                    final RosettaNetConfig connConfig = pipConfig.connectorConfig;
                    final PipDetail pip = pipConfig.pipDetail;
                    final ActionDetail action;
                    final String fromRole;
                    final String fromService;
                    final String toRole;
                    final String toService;

                    // The incoming action comes from the other side of the PIP. When we are the
                    // initiator, the expected action, sender role and sender service are the
                    // responder's, and the receiver values are the initiator's; otherwise the two
                    // sides swap.
                    if (PipRole.INITIATOR == connConfig.getPipRole())
                    {
                        action = pip.getResponderAction();

                        fromRole = pip.getResponderPartnerRole();
                        fromService = pip.getResponderServiceCode();
                        toRole = pip.getInitiatorPartnerRole();
                        toService = pip.getInitiatorServiceCode();
                    }
                    else
                    {
                        action = pip.getInitiatorAction();

                        fromRole = pip.getInitiatorPartnerRole();
                        fromService = pip.getInitiatorServiceCode();
                        toRole = pip.getResponderPartnerRole();
                        toService = pip.getResponderServiceCode();
                    }

                    // The configured action code must equal the action identity, and all four role
                    // and service values must match exactly, or the message is only logged.
                    if (action != null && action.getActionCode()
                            .equals(servrdr.getActionIdentity()))
                    {
                        if (fromRole.equals(servrdr.getFromRole()) &&
                            fromService.equals(servrdr.getFromService()) &&
                            toRole.equals(servrdr.getToRole()) &&
                            toService.equals(servrdr.getToService()))
                        {
                            final String directory = Utility.directoryPath(
                                    connConfig.getPipFile());
                            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            final ForceSigning over = connConfig.getSigningOverride();
                            // The acknowledgment follows the signing override when one is set,
                            // otherwise the received action's requireSignedAcknowledge, the same
                            // rule addUsage used to demand a private key.
                            final boolean sign = over == null ? action.isRequireSignedAcknowledge() : over.isSigned();

                            try
                            {
                                // The service content is rewritten using the action's DTD name and
                                // the directory of the configured PIP file, and the output
                                // collected in bos becomes the payload handed to the flow.
                                final DocumentRewriter rewriter = new DocumentRewriter(
                                        cs,
                                        null,
                                        action.getDtdName(),
                                        directory,
                                        bos);

                                rewriter.rewrite();

                                final byte[] data = bos.toByteArray();

                                // The acknowledgment refers back to the received action through
                                // its tracking id, PIP instance id and messageDigest, which is
                                // null for an unsigned message.
                                final SendAcknowledgment acker = new SendAcknowledgment(
                                        pipConfig.messageSigner,
                                        sign,
                                        connConfig,
                                        servrdr.getActionIdentity(),
                                        delrdr.getMessageTrackingID(),
                                        servrdr.getPipInstanceId(),
                                        messageDigest);

                                // The director already holds the request headers. The action
                                // builder adds the delivery header data and the acknowledgment's
                                // MIME bytes, and setContext adds the service header and raw
                                // request bytes before the attributes are generated.
                                final MessageAttributes attrs = attributesDirector.setBuilder(
                                                                                                 new ConcreteMessageAttributesBuilderByAction(
                                                                                                         delrdr,
                                                                                                         acker
                                                                                                                 .getMimeBytes()))
                                                                                         .setContext(
                                                                                                 servrdr,
                                                                                                 requestData)
                                                                                         .generateAttributes();

                                logger.debug(
                                        "Sending acknowledgment with messageId: " +
                                        attrs.getMessageId());
                                // The acknowledgment is queued on the configuration's executor
                                // before the flow is invoked, so sending it does not wait on flow
                                // processing.
                                connConfig.getSendExecutor().execute(acker);

                                pipConfig.sourceCallback.handle(Result.<InputStream, MessageAttributes>builder()
                                                                          .output(new ByteArrayInputStream(
                                                                                  data))
                                                                          .attributes(
                                                                                  attrs)
                                                                          .build());
                            }
                            catch (XMLStreamException | IOException e)
                            {
                                logger.error("", e);
                                final SendException except = new SendException(
                                        pipConfig.messageSigner,
                                        sign,
                                        connConfig,
                                        servrdr.getActionIdentity(),
                                        delrdr.getMessageTrackingID(),
                                        servrdr.getPipInstanceId(),
                                        GENERAL_EXCEPTION_TYPECODE,
                                        VALIDATING_SERVICE_CONTENT_ERROR,
                                        e.getMessage(),
                                        SERVICECONTENT_COMPONENT);
                                connConfig.getSendExecutor().execute(except);
                            }
                        }
                        else
                        {
                            logger.error(
                                    "Receive message roles and/or services don't match configuration");
                        }
                    }
                    else
                    {
                        logger.error("Receive message with wrong action");
                    }
                }
            }
            else if (servrdr.getSignalCode() != null)
            {
                logger.debug("The Signal Code is: " + servrdr.getSignalCode());

                final PipConfiguration pipConfig;

                // The fallback key uses the sender's business identifier alone, so a signal
                // registration keyed without a location id can still match a sender whose delivery
                // header includes one.
                if (RosettaRequestHandler.this.signalConfig.get(fullkey) != null)
                {
                    pipConfig = RosettaRequestHandler.this.signalConfig.get(
                            fullkey);
                }
                else
                {
                    pipConfig = RosettaRequestHandler.this.signalConfig.get(
                            shortKey);
                }

                if (pipConfig == null)
                {
                    logger.error(
                            "No configuration found for signal received with PIP [" +
                            pipkey +
                            "] and alias [" +
                            alias +
                            "]");
                }
                else if (verifyConfiguration(delrdr, pipConfig))
                {
                    final RosettaNetConfig connConfig = pipConfig.connectorConfig;

                    // Signal attributes are built without acknowledgment bytes, because no
                    // acknowledgment is sent for a signal.
                    final MessageAttributes attrs = attributesDirector.setBuilder(
                            new ConcreteMessageAttributesBuilderBySignal())
                            .setContext(servrdr, requestData)
                            .generateAttributes();
                    final Completion complete = new Completion();

                    // Signal codes are compared exactly. A Receipt Acknowledgment is read to
                    // validate it and reported as SUCCESS. An Exception signal is reported as
                    // EXCEPTION, with code, description, component and type copied from its
                    // reader. A read failure is only logged, and no completion reaches the
                    // DeliveryManager.
                    if ("Receipt Acknowledgment".equals(servrdr.getSignalCode()))
                    {
                        logger.debug("Handling Receipt Acknowledgment signal");
                        try
                        {
                            final AcknowledgmentReader ackver = new AcknowledgmentReader(
                                    cs);
                            ackver.read();
                            complete.setCompletionCode(CompletionCode.SUCCESS);
                            deliveryManager.handleCompletion(complete,
                                    attrs,
                                    connConfig);
                        }
                        catch (final Exception e)
                        {
                            logger.error(
                                    "Error processing acknowledgment signal",
                                    e);
                        }
                    }
                    else if ("Exception".equals(servrdr.getSignalCode()))
                    {
                        logger.debug("Handling Exception signal");

                        try
                        {
                            final ExceptionReader excver = new ExceptionReader(
                                    cs);
                            excver.read();

                            complete.setCompletionCode(CompletionCode.EXCEPTION);
                            final ExceptionDetail detail = new ExceptionDetail();
                            complete.setExceptionDetail(detail);
                            detail.setExceptionCode(excver.getExceptionCode());
                            detail.setExceptionErrorDescription(excver.getFreeFormText());
                            detail.setExceptionComponentCode(excver.getComponentCode());
                            detail.setExceptionType(excver.getExceptionType());

                            deliveryManager.handleCompletion(complete,
                                    attrs,
                                    connConfig);
                        }
                        catch (final Exception e)
                        {
                            logger.error(
                                    "Error processing acknowledgment signal",
                                    e);
                        }
                    }
                    else
                    {
                        logger.error(
                                "Unknown signal " + servrdr.getSignalCode());
                    }
                }
            }
            else
            {
                logger.error(
                        "Unknown message action " + servrdr.getActionIdentity());
            }
        }

    }
}
