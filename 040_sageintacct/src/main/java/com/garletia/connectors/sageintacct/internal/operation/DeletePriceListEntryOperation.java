package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.api.metadata.RecordTypeEnum;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.DeleteRecordMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Delete an existing Price List Entry using PRICE_LIST_ENTRY record type.
 * @param connection       connection to the Sage Intacct API.
 * @param priceListEntryId the id of the deleted price list entry.
 * @param callback        callback response.
 */
public class DeletePriceListEntryOperation extends AbstractDeleteOperation {

  /**
   * The record type is fixed to PRICE_LIST_ENTRY, so a price list id passed here deletes no price
   * list. The id is handed to the shared delete map without any checks.
   */
  @DisplayName("Delete Price List Entry")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRecordMetadataResolver.class)
  @Throws(RestErrorTypeProvider.class)
  public void deletePriceListEntry(
                                   @Connection SageIntacctConnection connection,
                                   @DisplayName("Price List Entry ID") String priceListEntryId,
                                   CompletionCallback<InputStream, Void> callback) {

    sendAsync(connection, createDeleteInputMap(RecordTypeEnum.PRICE_LIST_ENTRY, priceListEntryId), callback);
  }
}
