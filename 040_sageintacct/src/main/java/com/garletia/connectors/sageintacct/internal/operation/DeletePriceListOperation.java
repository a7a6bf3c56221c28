/*
 * Deletes one price list by ID as a non-blocking Mule operation. The record type used is
 * SO_PRICE_LIST, whichever price list type the entry was created with. The ID and that type go
 * through the inherited createDeleteInputMap, and the map is sent with no payload through
 * sendAsync.
 */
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
 * Delete an existing Price List using SO_PRICE_LIST record type.
 * @param connection connection to the Sage Intacct API.
 * @param priceListId the id of the deleted price list.
 * @param callback        callback response.
 */
public class DeletePriceListOperation extends AbstractDeleteOperation {

  @DisplayName("Delete Price List")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRecordMetadataResolver.class)
  @Throws(RestErrorTypeProvider.class)
  public void deletePriceList(
                                   @Connection SageIntacctConnection connection,
                                   @DisplayName("Price List ID") String priceListId,
                                CompletionCallback<InputStream, Void> callback) {

    // Every price list is deleted through the single SO_PRICE_LIST record type. The ID passes
    // through without checks here.
    sendAsync(connection, createDeleteInputMap(RecordTypeEnum.SO_PRICE_LIST, priceListId), callback);
  }
}
