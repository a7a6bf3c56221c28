/*
 * Builds a Gmail send request from the operation's inputs and reports the result through a
 * completion callback. sendEmail joins and parses the recipients through validateEmail, assembles
 * a MIME multipart message from the body text and each attachment, and serializes it. It then
 * rejects oversized output, wraps the Base64 of the MIME bytes in a JSON object, and POSTs it
 * asynchronously. On success the response is reshaped into an emailId object before the callback
 * receives it. One MimeMessage session, held per instance, is shared across calls; it is used only
 * to build messages, never to send them.
 */
package com.garletia.connectors.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.api.EmailAttachment;
import com.garletia.connectors.internal.connection.ExtendedOAuthRestConnection;
import com.garletia.connectors.internal.metadata.sidecar.SendMessageOutputMetadataResolver;
import com.garletia.connectors.internal.operation.sidecar.sampledata.SendMessageSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.logging.log4j.util.Strings;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Operation class that implements logic for send email
 */
public class SendMessageOperation extends BaseRestOperation {

  /**
   * Reported for both a parse failure and a null input in validateEmail, whatever the actual
   * address text was.
   */
  private static final String INVALID_EMAIL = "Email address 'null' specify at least one correct email address, e.g. example@example.com";
  private static final String MESSAGE_ERROR = "Error sending message";
  private static final String ATTACHMENT_MESSAGE_ERROR = "The size for all attachments and message body content must be less than 25MB";
  /**
   * Evaluates in int arithmetic to 26214400 bytes, well inside int range, then widens to long for
   * the comparison.
   */
  private static final long MAX_ATTACHMENT_SIZE = 25 * 1024 * 1024; // 25MB
  private static final String RESOURCE = "/gmail/v1/users/me/messages/send";
  /**
   * Applied to the JSON response in the success branch, so callers receive only the message id
   * under the key emailId.
   */
  private static final String ID_EXPRESSION = "#[output application/json --- {\"emailId\": payload.id}]";
  private static final String MULTIPART_MEDIA_TYPE = MediaType.MULTIPART_RELATED.toString();
  private static final String DEFAULT_MEDIA_TYPE = MediaType.APPLICATION_JSON.toString();
  /**
   * Passed to the request builder so query parameters are serialized in MULTIMAP form.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  /**
   * Built from empty Properties because the session only backs MimeMessage construction; delivery
   * goes over REST, not through a mail transport.
   */
  private final Session session = Session.getDefaultInstance(new Properties());

  private static final Logger logger = LoggerFactory.getLogger(SendMessageOperation.class);

  /**
   * Sends an email to recipients from user.
   */
  @Ignore
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Send email")
  @Summary("Sends the specified message to the recipients in the <code>To</code> headers.")
  @SampleData(SendMessageSampleDataProvider.class)
  @OutputResolver(output = SendMessageOutputMetadataResolver.class)
  @org.mule.runtime.extension.api.annotation.param.MediaType("application/json")
  public void sendEmail(@Config RestConfiguration config, @Connection RestConnection connection,
                        @DisplayName("Recipients") @Summary("Email address of the recipients.") List<String> recipients,
                        @DisplayName("Subject") @Summary("Subject of the email.") String subject,
                        @DisplayName("Body") TypedValue<String> body,
                        @NullSafe @Optional @DisplayName("Attachment list") @Summary("Attachment List") List<EmailAttachment> attachments,
                        @ParameterGroup(
                            name = "Request Parameters") EntityRequestParameters parameters,
                        @ParameterGroup(
                            name = "Connector Overrides") ConfigurationOverrides overrides,
                        StreamingHelper streamingHelper,
                        CompletionCallback<InputStream, HttpResponseAttributes> completionCallback) {
    // The same buffer is used twice: first for the serialized MIME message, then, after reset, for
    // the JSON envelope, so its bytes must be copied out before the reset.
    try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
      MimeMessage email = new MimeMessage(session);
      // The literal "me" is set as the From address as is; it is not run through validateEmail.
      email.setFrom(new InternetAddress("me"));
      email.setSubject(subject);
      email.addRecipients(Message.RecipientType.TO, validateEmail(String.join(", ", recipients)));
      // Email with Attachment this is required as multipart message
      MimeMultipart multipart = new MimeMultipart();

      // Add the content of the email
      MimeBodyPart mailBodyPart = new MimeBodyPart();
      // A null body becomes an empty text part, so the multipart always has a first part, labelled
      // text/plain with the configured charset.
      mailBodyPart
          .setDataHandler(new DataHandler(new ByteArrayDataSource(java.util.Optional.ofNullable(body).map(TypedValue::getValue).orElse(""),
                                                                  String.format("%s; charset=%s", "text/plain", config.getCharset()))));
      multipart.addBodyPart(mailBodyPart);

      // Add the content of the attachment
      for (EmailAttachment attachment : attachments) {
        // An explicit filetype wins; only an empty or null one triggers the lookup below.
        String fileContentType = attachment.getFiletype();
        if (Strings.isEmpty(fileContentType)) {
          // The type is guessed from the attachment name alone via a file URL connection; the file
          // itself need not exist for the name to be used.
          File file = new File(attachment.getName());
          URLConnection fileUrlConn = file.toURL().openConnection();
          fileContentType = fileUrlConn.getContentType();
        }
        logger.debug("MIME type : " + fileContentType);
        MimeBodyPart fileBodyPart = new MimeBodyPart();
        DataSource fileSource = new ByteArrayDataSource(attachment.getContent(), fileContentType);
        fileBodyPart.setDataHandler(new DataHandler(fileSource));
        // Both the content type and the disposition carry the attachment name, so the part is
        // shown as a named attachment rather than inline content.
        fileBodyPart.setHeader("Content-Type", fileContentType + "; name=\"" + attachment.getName() + "\"");
        fileBodyPart.setHeader("Content-Transfer-Encoding", "base64");
        fileBodyPart.setHeader("Content-Disposition", "attachment; filename=\"" + attachment.getName() + "\"");
        fileBodyPart.setFileName(attachment.getName());
        multipart.addBodyPart(fileBodyPart);
      }
      // this will wrap the multipart with the mail message
      email.setContent(multipart);
      // Writes headers and all parts, so the size check below measures the whole message, not just
      // the attachments.
      email.writeTo(outputStream);

      // Copied before the reset below, which would otherwise discard these bytes.
      byte[] outputStreamBytes = outputStream.toByteArray();
      // The limit is checked on the raw MIME bytes before Base64 encoding; a message of exactly
      // 26214400 bytes is already rejected. This ModuleException is not caught by the catch below
      // and reaches the caller unchanged.
      if (outputStreamBytes.length >= MAX_ATTACHMENT_SIZE) {
        throw new ModuleException(ATTACHMENT_MESSAGE_ERROR, MuleErrors.CONNECTIVITY);
      }

      // Standard Base64 output uses only ASCII letters, digits, '+', '/' and '=', so it can sit
      // inside the JSON string without escaping.
      byte[] base64EncodedEmail = Base64.getEncoder().encode(outputStreamBytes);
      outputStream.reset();
      outputStream.write("{\"raw\":\"".getBytes());
      outputStream.write(base64EncodedEmail);
      outputStream.write("\"}".getBytes());

      // The outgoing body is a JSON object, labelled application/json with the configured charset,
      // matching the Content-Type header below (the send URL takes JSON, not multipart/related).
      DataType dataType = DataType.builder()
          .type(InputStream.class)
          .mediaType(DEFAULT_MEDIA_TYPE + "; charset=" + config.getCharset().name())
          .build();
      // Re-reads the buffer after the JSON envelope was written, so the request body is
      // {"raw":"<base64>"}.
      TypedValue<InputStream> finalBodyTypedValue =
          new TypedValue<>(new ByteArrayInputStream(outputStream.toByteArray()), dataType);

      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), RESOURCE, HttpConstants.Method.POST, parameters)
          .setQueryParamFormat(QUERY_PARAM_FORMAT)
          .addHeader("Content-Type", DEFAULT_MEDIA_TYPE)
          .addHeader("Accept", DEFAULT_MEDIA_TYPE)
          .addQueryParam("alt", "json")
          .addQueryParam("$.xgafv", "1")
          .setBody(finalBodyTypedValue, overrides.getStreamingType());

      // The request runs asynchronously; any failure of the request itself is passed straight to
      // the callback, and this method returns without waiting.
      connection.request(builder, overrides.getResponseTimeoutAsMillis(), MediaType.ANY, streamingHelper).whenComplete((result, error) -> {
        if (error != null) {
          completionCallback.error(error);
        } else {
          // Any failure while reshaping the response, including the cast when the connection is
          // not an ExtendedOAuthRestConnection, is routed to the callback instead of being lost in
          // the async thread.
          try {
          completionCallback.success(Result.builder()
              .output((InputStream) ((ExtendedOAuthRestConnection) (connection))
                  .applyExpression(ID_EXPRESSION,
                                   new TypedValue<>(result.getOutput(), DataType.JSON_STRING))
                  .getValue())
              .attributes(result.getAttributes().orElse(null))
              .build());
          } catch (Throwable t) {
            completionCallback.error(t);
          }
        }
      });

    } catch (MessagingException | IOException e) {
      // Only failures during message building and serialization land here; they are wrapped as
      // CONNECTIVITY errors with the original cause attached.
      throw new ModuleException(MESSAGE_ERROR, MuleErrors.CONNECTIVITY, e);
    }
  }

  /**
   * InternetAddress.parse accepts a comma-separated list and returns one address per entry; a
   * parse error or a null input is turned into a BAD_REQUEST ModuleException.
   */
  private InternetAddress[] validateEmail(String emails) {
    try {
      return InternetAddress.parse(emails);
    } catch (NullPointerException | AddressException e) {
      throw new ModuleException(INVALID_EMAIL, RestError.BAD_REQUEST, e);
    }
  }

}
