package com.garletia.connectors.google.bigquery.internal.extension;

import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.error.RestErrorType;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * Google BigQuery connector: job operations over the BigQuery REST API.
 */
@Extension(name = "Google BigQuery")
@Xml(prefix = "bigquery")
@Configurations(RestConfiguration.class)
@ErrorTypes(RestErrorType.class)
public class BigQueryConnector {
}
