/*
 * Polls the Drive file listing with a GET to /files and reports folders that are new since the
 * previous poll. The base polling source gets the expressions passed to the constructor: items
 * come from payload.files, each item's createdTime becomes the watermark and its id the identity.
 * getParameterValues supplies the created and fields values that the query bindings read as
 * parameters.created and parameters.fields. The q binding keeps folders out and asks only for
 * entries created after the watermark, or on the first poll after the created value or the current
 * UTC time.
 */
package com.garletia.connectors.googledrive.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.googledrive.internal.metadata.OnNewFileTriggerOutputMetadataResolver;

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
 * The OnNewFileTrigger polls the Google Drive endpoint using 'files.list' method in order to retrieve the recently added files.
 * <p>
 * The request filters out folders and only retrieves files created after the last watermark; if there is no watermark yet,
 * the configured created value is used, or the current UTC time when none is configured
 * (See {@link #getParameterBinding()}).
 */
@MetadataScope(outputResolver = OnNewFileTriggerOutputMetadataResolver.class)
public class OnNewFileTrigger extends RestPollingSource {

  private static final String PATH_TEMPLATE = "/files";
  private static final String ITEMS_EXPRESSION = "#[payload.files]";
  /**
   * The watermark is the raw createdTime string, which matches the String watermark type declared
   * below. The filter compares createdTime with a strict greater-than, so a later file whose
   * createdTime equals the watermark is excluded.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.createdTime]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * Passed as null because requests are plain GETs (see getRequestBuilder) with no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * Created time of the file cannot be less than the value provided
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


  public OnNewFileTrigger() {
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
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // The five default fields are always requested inside files(...), and user fields are appended
    // after a comma. For example, fields "size,owners" gives
    // files(id,createdTime,kind,name,mimeType,size,owners). id and createdTime must stay because
    // the identity and watermark expressions read them.
    parameterBinding.addQueryParamBinding("fields",
        "#['files(id,createdTime,kind,name,mimeType' ++ (if(parameters.fields != null) ',' ++ parameters.fields else '') ++ ')']");
    // Builds the filter text, for example mimeType!='application/vnd.google-apps.folder' and
    // createdTime >'2020-06-30T12:41:53Z'. The lower bound is the watermark if there is one;
    // otherwise it is created, and if created is null it is the current UTC time. In that last
    // case, files created before the first poll are never reported.
    parameterBinding.addQueryParamBinding("q",
        "#['mimeType!=\\'application/vnd.google-apps.folder\\' and createdTime >\\'' ++ " +
            "(if (watermark == null) (if (parameters.created == null) now() >> 'UTC' as String {format: \"yyyy-MM-dd'T'HH:mm:ssXXX\"} else parameters.created) else watermark) " +
            "++ '\\'']");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // The keys must match the names the bindings read. An unset parameter leaves the `!= null`
    // checks false, so the default fields and start time are used.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));
    parameterValues.put("fields", RestSdkUtils.getTypedValueOrNull(fields));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

}
