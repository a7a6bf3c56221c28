/*
 * Declares the Mule extension configuration named sdc-config, which ties the connector's REST
 * operations to its connection options. The class body is empty, so any behaviour at run time is
 * inherited from RestConfiguration. The annotations do the remaining work. @Operations makes the
 * runtime expose each listed class as an operation bound to this configuration.
 * @ConnectionProviders lets a user pick either the JWT bearer flow provider or the username and
 * password provider when a connection is set up.
 */
package com.garletia.connectors.sdc.internal.config;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.sdc.internal.connection.provider.custom.JwtBearerFlowConnectionProvider;
import com.garletia.connectors.sdc.internal.connection.provider.custom.UserNamePasswordConnectionProvider;
import com.garletia.connectors.sdc.internal.operation.DeleteBulkJobOperation;
import com.garletia.connectors.sdc.internal.operation.DeleteObjectsOperation;
import com.garletia.connectors.sdc.internal.operation.GetAllCalculatedInsightMetadataOperation;
import com.garletia.connectors.sdc.internal.operation.GetBulkJobOperation;
import com.garletia.connectors.sdc.internal.operation.GetCalculatedInsightMetadataOperation;
import com.garletia.connectors.sdc.internal.operation.GetCalculatedInsightWithFiltersFieldsAndLimitOperation;
import com.garletia.connectors.sdc.internal.operation.GetComputedViewForProfileOperation;
import com.garletia.connectors.sdc.internal.operation.GetMetaByCategoryOperation;
import com.garletia.connectors.sdc.internal.operation.GetMetaOperation;
import com.garletia.connectors.sdc.internal.operation.GetParentAndChildOperation;
import com.garletia.connectors.sdc.internal.operation.GetParentOperation;
import com.garletia.connectors.sdc.internal.operation.GetParentWithFiltersOperation;
import com.garletia.connectors.sdc.internal.operation.InsertObjectsOperation;
import com.garletia.connectors.sdc.internal.operation.QueryOperation;
import com.garletia.connectors.sdc.internal.operation.UploadDataBulkJobOperation;
import com.garletia.connectors.sdc.internal.operation.custom.CreateBulkJobOperation;
import com.garletia.connectors.sdc.internal.operation.custom.UpdateBulkOperationJobOperation;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * Seventeen operation classes are registered here, two of them from the custom package. An
 * operation class that is not listed is not exposed under sdc-config, so a new one must be added
 * to this array.
 */
@Configuration(name = "sdc-config")
@Operations({InsertObjectsOperation.class, DeleteObjectsOperation.class, QueryOperation.class,
    CreateBulkJobOperation.class, GetBulkJobOperation.class, UpdateBulkOperationJobOperation.class,
    DeleteBulkJobOperation.class, UploadDataBulkJobOperation.class, GetAllCalculatedInsightMetadataOperation.class,
    GetCalculatedInsightMetadataOperation.class, GetCalculatedInsightWithFiltersFieldsAndLimitOperation.class,
    GetMetaByCategoryOperation.class, GetMetaOperation.class, GetParentWithFiltersOperation.class,
    GetParentOperation.class, GetParentAndChildOperation.class, GetComputedViewForProfileOperation.class})
@ConnectionProviders({JwtBearerFlowConnectionProvider.class, UserNamePasswordConnectionProvider.class})
public class SalesforceDataCloudConfiguration extends RestConfiguration {

}
