/*
 * REST connection that also reports which resource owner it acts for.
 */
package com.garletia.connectors.xeroaccounting.internal.connection;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;

public interface XeroRestConnection extends RestConnection {

  String getResourceOwnerId();

}
