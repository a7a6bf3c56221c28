/*
 * Supplies sample data for record search. All of the behaviour is inherited from
 * PaginatedSampleDataProvider.
 */
package com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata;

import com.garletia.connectors.servicenow.internal.metadata.sidecar.sampledata.PaginatedSampleDataProvider;

public class SearchRecordSampleDataProvider extends PaginatedSampleDataProvider {

}
