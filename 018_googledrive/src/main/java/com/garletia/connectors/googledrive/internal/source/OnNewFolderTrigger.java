/*
 * Polls the same /files listing as the new-file trigger but keeps only entries whose mimeType is
 * the Drive folder type. The constructor's expressions take items from payload.files, use
 * createdTime as the watermark and id as the identity. getParameterValues feeds created and fields
 * into the bindings built by getParameterBinding, and those bindings form the fields projection
 * and the q filter for every GET.
 */
package com.garletia.connectors.googledrive.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.googledrive.internal.metadata.OnNewFolderTriggerOutputMetadataResolver;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

/**
 * The OnNewFolderTrigger polls the Google Drive endpoint using 'files.list' method in order to retrieve the recently added folders.
 * <p>
 * The request only retrieves folders created after the last watermark; if there is no watermark yet,
 * the configured created value is used, or the current UTC time when none is configured
 * (See {@link #getParameterBinding()}).
 */
@MetadataScope(outputResolver = OnNewFolderTriggerOutputMetadataResolver.class)
public class OnNewFolderTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/files";
  private static final String ITEMS_EXPRESSION = "#[payload.files]";
  /**
   * The watermark is a createdTime string, and the q filter asks for createdTime strictly greater
   * than it. A folder created in the same second as the last one seen is therefore filtered out.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.createdTime]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Created time of the folder cannot be less than the value provided.
   */
  @Parameter
  @DisplayName("Created")
  @Summary("Datetime value as lower bound for a new file, e.g. 2020-06-30T12:41:53Z.")
  @Optional
  private String created;

  @Parameter
  @DisplayName("Fields")
  @Summary("Comma separated list of field names to be retrieved. By default id, createdTime, kind, name, mimeType are returned.")
  @Optional
  private String fields;

  public OnNewFolderTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    // Combines the connection's base URI with the /files path template. Filtering happens only
    // through the query parameters.
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // Always requests id, createdTime, kind, name and mimeType, adding any user fields after a
    // comma. Removing id or createdTime would leave the identity or watermark expression with
    // nothing to read.
    parameterBinding.addQueryParamBinding("fields", "#['files(id,createdTime,kind,name,mimeType' ++ (if(parameters.fields != null) ',' ++ parameters.fields else '') ++ ')']");
    // Uses equality on the folder mimeType, where the file trigger uses !=. The lower bound is the
    // watermark, otherwise created, otherwise now in UTC formatted with yyyy-MM-dd'T'HH:mm:ssXXX,
    // which gives a value like 2020-06-30T12:41:53Z. Without created, folders that already exist
    // at the first poll are skipped.
    parameterBinding.addQueryParamBinding("q",
        "#['mimeType=\\'application/vnd.google-apps.folder\\' and createdTime >\\'' ++ " +
            "(if (watermark == null) (if (parameters.created == null) now() >> 'UTC' as String {format: \"yyyy-MM-dd'T'HH:mm:ssXXX\"} else parameters.created) else watermark) " +
            "++ '\\'']");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // These keys are the names the bindings test against null to choose their defaults.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));
    parameterValues.put("fields", RestSdkUtils.getTypedValueOrNull(fields));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

}
