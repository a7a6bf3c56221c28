/*
 * Changes one ServiceNow record by building an "update" message from a field map and sending it
 * for the named table. The flow mirrors the create operation: build the message, invoke with a
 * matching service group, and return the raw XML response with transport attributes. Which record
 * changes depends on the fields supplied, since the map is the only data sent. Its output type
 * comes from UpdateOperationMetadataResolver, and sample data from UpdateRecordSampleDataProvider.
 */
package com.garletia.connectors.servicenow.internal.operation.sidecar;

import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.error.provider.InvocationErrorProvider;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.TableNameMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.UpdateOperationMetadataResolver;
import com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata.UpdateRecordSampleDataProvider;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.soap.api.message.SoapResponse;

/**
 * This class represents an extension operation
 */
public class UpdateRecordOperation {

  @Ignore
  @DisplayName("Update Record")
  @Summary("Update a single record in the ServiceNow system using it's System ID.")
  @Throws(InvocationErrorProvider.class)
  @SampleData(UpdateRecordSampleDataProvider.class)
  @OutputResolver(output = UpdateOperationMetadataResolver.class)
  @MediaType(value = "application/xml")
  public Result<InputStream, SoapAttributes> updateRecord(@Connection ServiceNowConnection connection,
                                                          @DisplayName("Table name") @MetadataKeyId(TableNameMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String tableName,
                                                          @DisplayName("Record Fields") @TypeResolver(UpdateOperationMetadataResolver.class) @Content(
                                                              primary = true) Map<String, Object> recordFields,
                                                          StreamingHelper streamingHelper) {
    // "update" must be the same here and in the service group below, or the message body and the
    // target service would disagree.
    MessageBuilder messageBuilder = new MessageBuilder(tableName, "update");
    // Every entry is copied as a field in map order. The record identifier has to travel as one of
    // these entries, because no separate id parameter exists. For example, {sys_id: "x", state: 3}
    // sends two fields. A null map throws a NullPointerException before any network call.
    recordFields.forEach(messageBuilder::withField);
    // The service group pairs the table with "update", and its third argument is null.
    SoapResponse response = connection.invoke(new ServiceTypeGroup(tableName, "update", null), messageBuilder.build());
    // The response stream is passed through unparsed as application/xml, and the headers and
    // additional transport data become the SoapAttributes.
    return Result.<InputStream, SoapAttributes>builder()
        .output(response.getContent())
        .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData()))
        .build();
  }

}
