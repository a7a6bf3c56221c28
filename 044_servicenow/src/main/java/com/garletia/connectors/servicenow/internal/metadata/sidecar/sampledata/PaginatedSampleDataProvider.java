/*
 * Fetches a one-record sample of a table through getRecords, as GenericSampleDataProvider does. It
 * then splits the SOAP response into record elements and returns each one as an XML string, giving
 * a list-shaped sample. Invocation failures and parsing failures are wrapped in
 * SampleDataException under separate error codes that name the table. Concrete subclasses get
 * their id from their simple class name, and the SDK injects the connection and tableName.
 */
package com.garletia.connectors.servicenow.internal.metadata.sidecar.sampledata;

import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.utils.ServiceNowXMLUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.jsoup.select.Elements;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.soap.api.message.SoapResponse;

/**
 * Implementation for paginated getSample operations
 *
 */
public abstract class PaginatedSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  protected static final String SAMPLE_OPERATION = "getRecords";

  @Connection
  protected ServiceNowConnection connection;

  @Parameter
  private String tableName;

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {

    ServiceTypeGroup group = new ServiceTypeGroup(tableName, SAMPLE_OPERATION, null);

    // Ordering on sys_created_on with __limit 1 keeps the sample to a single record.
    MessageBuilder messageBuilder = new MessageBuilder(tableName, SAMPLE_OPERATION).withField("__order_by", "sys_created_on")
        .withField("__limit", 1);

    SoapResponse soapResponse;
    try {
      soapResponse = connection.invoke(group, messageBuilder.build());
    } catch (Exception e) {
      throw new SampleDataException(String.format("Exception while invoking getRecords for table '%s': %s", tableName,
                                                  e.getMessage()),
                                    "SN_PAGINATED_INVOKE_FAILED", e);
    }

    Elements elements;
    try {
      // Parsing happens after, and apart from, the call, so a malformed response gets its own
      // error code instead of being reported as an invocation failure.
      elements = ServiceNowXMLUtil.responseElements(soapResponse);
    } catch (Exception e) {
      throw new SampleDataException(String.format("Exception while parsing XML for table '%s': %s", tableName,
                                                  e.getMessage()),
                                    "SN_PAGINATED_PARSE_ELEMENTS_FAILED", e);
    }

    // Each element is serialised with outerHtml, tags included, and typed as an XML string. If no
    // elements are found, the list is empty. The attribute type is Void, so none are set.
    return Result.<List<TypedValue<String>>, Void>builder()
        .output(elements.stream().map(record -> new TypedValue<>(record.outerHtml(), DataType.XML_STRING))
            .collect(Collectors.toList()))
        .build();
  }

}
