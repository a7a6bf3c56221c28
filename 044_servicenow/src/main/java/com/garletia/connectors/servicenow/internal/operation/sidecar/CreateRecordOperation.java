/*
 * Inserts one record into a named ServiceNow table by building an "insert" message from a field
 * map and sending it over the connection. The operation name "insert" is used twice, once for the
 * message and once for the service group, and the two must match. The response body is returned
 * unchanged as an XML stream, with transport headers as attributes. Sample output comes from
 * CreateRecordSampleDataProvider, and the output type comes from CreateOperationMetadataResolver.
 */
package com.garletia.connectors.servicenow.internal.operation.sidecar;

import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.error.provider.InvocationErrorProvider;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.CreateOperationMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.TableNameMetadataResolver;
import com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata.CreateRecordSampleDataProvider;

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
public class CreateRecordOperation {

  @Ignore
  @DisplayName("Create record")
  @Summary("Create a single record in ServiceNow in the given table and using the provided field data.")
  @Throws(InvocationErrorProvider.class)
  @SampleData(CreateRecordSampleDataProvider.class)
  @OutputResolver(output = CreateOperationMetadataResolver.class)
  @MediaType(value = "application/xml")
  public Result<InputStream, SoapAttributes> createRecord(@Connection ServiceNowConnection connection,
                                                          @DisplayName("Table name") @MetadataKeyId(TableNameMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String tableName,
                                                          @DisplayName("Record Fields") @TypeResolver(CreateOperationMetadataResolver.class) @Content(
                                                              primary = true) Map<String, Object> recordFields,
                                                          StreamingHelper streamingHelper) {
    // The message targets the table given by the caller. The table name cannot be an expression,
    // so it is fixed at design time, which lets TableNameMetadataResolver work out field types for
    // it.
    MessageBuilder messageBuilder = new MessageBuilder(tableName, "insert");
    // Each map entry becomes one field, in the map's own iteration order. For example,
    // {short_description: "Disk full", urgency: 2} adds two fields. An empty map still sends an
    // insert with no fields, and a null map throws here before any call is made.
    recordFields.forEach(messageBuilder::withField);
    // A new service group is built with the same table and "insert" as the message, so the service
    // chosen matches the body. The third argument is passed as null.
    SoapResponse response = connection.invoke(new ServiceTypeGroup(tableName, "insert", null), messageBuilder.build());
    // The raw response content is returned instead of a SoapOutputEnvelope, and @MediaType marks
    // it as application/xml for the runtime.
    return Result.<InputStream, SoapAttributes>builder()
        .output(response.getContent())
        .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData()))
        .build();
  }

}
