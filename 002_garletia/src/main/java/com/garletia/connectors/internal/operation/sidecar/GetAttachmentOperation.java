/*
 * Downloads one message attachment and returns it as an EmailAttachment that holds the decoded
 * bytes. Unlike the generated operations, this class does not extend BaseRestOperation. It calls
 * RequestStreamingUtils.doRequest directly and gets a Result back, reads the whole response body
 * into a string, and parses it into a GmailMessagePartBody with the configuration's ObjectMapper.
 * It then base64url-decodes the data field and completes the callback with the bytes wrapped in a
 * stream, alongside the caller-supplied file name and MIME type. Control runs straight through:
 * request, buffer, parse, decode, callback.
 */
package com.garletia.connectors.internal.operation.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.api.EmailAttachment;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.metadata.sidecar.GetAttachmentOutputMetadataResolver;
import com.garletia.connectors.internal.operation.sidecar.sampledata.GetAttachmentSampleDataProvider;
import com.garletia.connectors.internal.source.dto.GmailMessagePartBody;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class GetAttachmentOperation {

  /**
   * Three literal placeholders are matched, each escaped so `{` is not read as a quantifier. None
   * of them matches inside another, so the order of substitution does not change the result.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  private static final Pattern MESSAGE_ID_URI_PARAM_PATTERN = Pattern.compile("\\{messageId}");
  private static final Pattern ID_URI_PARAM_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The file name and MIME type are not read from the response; they are passed straight into the
   * result, so they are only as accurate as the caller's input. The callback carries an
   * EmailAttachment with Void attributes, so HTTP response attributes are not exposed to the
   * caller.
   */
  @Ignore
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Attachment Citizen")
  @Summary("Gets the specified message attachment content.")
  @SampleData(GetAttachmentSampleDataProvider.class)
  @OutputResolver(output = GetAttachmentOutputMetadataResolver.class)
  @MediaType("*/*")
  public void getAttachment(@Config GmailConfiguration config, @Connection RestConnection connection,
                            @DisplayName("Message Id") @Summary("The ID of the message containing the attachment.") String messageId,
                            @DisplayName("Attachment Id") @Summary("The ID of the attachment.") String attachmentId,
                            @DisplayName("Attachment File Name") @Summary("The attachment file name with extension") String fileName,
                            @DisplayName("Attachment MIME Type") @Summary("The attachment MIME type") String mimeType,
                            @ParameterGroup(
                                name = "Request Parameters") EntityRequestParameters parameters,
                            @ParameterGroup(
                                name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper, CompletionCallback<EmailAttachment, Void> completionCallback) {

    String requestPath = "/gmail/v1/users/{userId}/messages/{messageId}/attachments/{id}";
    // The user is fixed to "me" rather than taken from a parameter. For example, messageId "m1"
    // and attachmentId "a1" give "/gmail/v1/users/me/messages/m1/attachments/a1".
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll("me");
    requestPath = MESSAGE_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(messageId);
    requestPath = ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(attachmentId);

    // The request is a body-less GET that asks for JSON, because the attachment comes back wrapped
    // in a JSON envelope and not as raw bytes.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json");

    // JSON is passed here as the default media type, and the returned Result is used in place on
    // this thread.
    Result<InputStream, HttpResponseAttributes> result =
        RequestStreamingUtils.doRequest(connection, config, builder,
                                        org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON);

    // The whole response is read into one String and the stream is closed. If the result has no
    // media type, JSON is used both as the media type and as the source for the charset. The full
    // attachment is therefore held in memory, first as encoded text and then as decoded bytes.
    TypedValue<String> rawContent = RestSdkUtils.consumeStringAndClose(result.getOutput(),
                                                                       result.getMediaType()
                                                                           .orElse(org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON),
                                                                       RestSdkUtils.resolveCharset(result.getMediaType(),
                                                                                                   org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON));

    try {
      // Only JsonProcessingException is routed to completionCallback.error. Anything else thrown
      // in this block, such as a decoding failure, propagates out of the method instead.
      GmailMessagePartBody rawResponse = config.getObjectMapper().readValue(rawContent.getValue(), GmailMessagePartBody.class);
      // The attachment content comes base64url-encoded in the JSON response
      byte[] decodedOutput = Base64.getUrlDecoder().decode(rawResponse.getData());
      // The size reported in the response is converted to text with String.valueOf. The output is
      // a Java object, so it is tagged with the application/java media type rather than JSON.
      completionCallback.success(Result.<EmailAttachment, Void>builder()
          .output(new EmailAttachment(new ByteArrayInputStream(decodedOutput),
                                      String.valueOf(rawResponse.getSize()), attachmentId,
                                      fileName, mimeType))
          .mediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA)
          .build());
    } catch (JsonProcessingException e) {
      // The parse failure itself is handed to the callback, and no attachment result is produced.
      completionCallback.error(e);
    }
  }
}
