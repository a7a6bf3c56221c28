/*
 * Polls for customer records by reading two fixed JSON files on every poll and emitting each one
 * as an InputStream result whose item id is the record's RECORDNO value. The connection is opened
 * when the source starts and released when it stops. Poll relies on start having run first,
 * because it reads the connection's transformation service.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.metadata.CustomerMetadataResolver;

import com.garletia.connectors.sageintacct.internal.util.FileUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;

@DisplayName("Updated Customer")
@MediaType("application/json")
@MetadataScope(outputResolver = CustomerMetadataResolver.class)
public class UpdatedCustomerTrigger extends PollingSource<InputStream, Object> {

  @Connection
  private ConnectionProvider<SageIntacctConnection> connectionProvider;

  /**
   * Set by doStart and read by poll, so it stays null until the source has started.
   */
  protected SageIntacctConnection connection;

  @Override
  protected void doStart() throws MuleException {
    connection = connectionProvider.connect();
  }

  @Override
  protected void doStop() {
    // Releases the same connection that doStart obtained.
    connectionProvider.disconnect(connection);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void poll(PollContext<InputStream, Object> pollContext) {
    SageIntacctTransformationService service = connection.getTransformationService();

    // The list is rebuilt on each poll from the same two files, so every poll offers the same
    // records again.
    ArrayList<String> customers = new ArrayList<>();
    customers.add(FileUtils.readFile("customer1.json"));
    customers.add(FileUtils.readFile("customer2.json"));

    customers.forEach(stringItem -> {
      pollContext.accept(pollItem -> {
        // This stream becomes the result's output. The id lookup below builds its own stream so
        // that reading it does not consume this one.
        InputStream item = service.toInputStream(stringItem);

        // Evaluates RECORDNO from the JSON as a string, so a record with RECORDNO 42 gets the id
        // "42".
        String id = service.transform("#[payload.RECORDNO]",
                                      service.toInputStream(stringItem),
                                      DataType.JSON_STRING,
                                      DataType.STRING);

        pollItem.setResult(Result.builder().output(item).build());
        pollItem.setId(id);
      });
    });
  }

  /**
   * Rejected items are ignored and need no cleanup.
   */
  @Override
  public void onRejectedItem(Result<InputStream, Object> result, SourceCallbackContext callbackContext) {}
}
