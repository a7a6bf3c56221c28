/*
 * Supplies sample data for the record listener by fetching a single record from the configured
 * table with getRecords, ordered by sys_created_on and limited to one. The record is returned as
 * XML, with the response's transport headers and data as attributes. The injected connection is
 * used as it is and is neither opened nor closed here.
 */
package com.garletia.connectors.servicenow.internal.source.sidecar.sampledata;

import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.utils.ServiceNowXMLUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.soap.api.message.SoapResponse;

public class NewOrUpdatedRecordSampleDataProvider implements SampleDataProvider<InputStream, SoapAttributes> {

  @Connection
  protected ServiceNowConnection connection;

  @Parameter
  private String tableName;

  @Override
  public String getId() {
    return NewOrUpdatedRecordSampleDataProvider.class.getSimpleName();
  }

  @Override
  public Result<InputStream, SoapAttributes> getSample() {
    // Unlike the listener, which passes its configured display-references value, this passes null
    // as the third argument.
    final ServiceTypeGroup group = new ServiceTypeGroup(tableName, "getRecords", null);

    final MessageBuilder messageBuilder = new MessageBuilder(tableName, "getRecords")
        .withField("__order_by", "sys_created_on")
        .withField("__limit", 1);
    SoapResponse response = connection.invoke(group, messageBuilder.build());

    final Elements elements = ServiceNowXMLUtil.responseElements(response);
    // An empty table yields no elements, so get(0) throws IndexOutOfBoundsException instead of
    // returning a sample.
    final Element element = elements.get(0);
    return Result.<InputStream, SoapAttributes>builder()
        .output(new ByteArrayInputStream(element.outerHtml().getBytes()))
        .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData()))
        .build();
  }

}
