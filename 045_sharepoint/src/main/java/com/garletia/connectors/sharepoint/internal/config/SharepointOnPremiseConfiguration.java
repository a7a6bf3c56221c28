/*
 * Defines the Mule extension configuration named sharepoint-onpremise, which binds the shared
 * operations class and three object sources to four connection providers. Its only user-set state
 * is the charset parameter, shown on the advanced tab and defaulting to UTF_8. The client type is
 * fixed at ONPREMISE, which lets code holding only the SharepointConfiguration interface tell this
 * configuration apart from the online one. SecurityTokenConnectionProvider is also listed in the
 * online configuration, so it is offered for both client types.
 */
package com.garletia.connectors.sharepoint.internal.config;

import static com.garletia.connectors.sharepoint.internal.service.utils.ClientType.ONPREMISE;
import static org.mule.runtime.extension.api.annotation.param.display.Placement.ADVANCED_TAB;

import com.garletia.connectors.sharepoint.api.EncodingCharset;
import com.garletia.connectors.sharepoint.internal.connection.provider.ClaimsConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.KerberosConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.NtlmConnectionProvider;
import com.garletia.connectors.sharepoint.internal.connection.provider.SecurityTokenConnectionProvider;
import com.garletia.connectors.sharepoint.internal.operation.SharepointOperations;
import com.garletia.connectors.sharepoint.internal.service.utils.ClientType;
import com.garletia.connectors.sharepoint.internal.source.specialist.CreatedObjectsSource;
import com.garletia.connectors.sharepoint.internal.source.specialist.DeletedObjectsSource;
import com.garletia.connectors.sharepoint.internal.source.specialist.ModifiedObjectsSource;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

@Operations(SharepointOperations.class)
@ConnectionProviders({ClaimsConnectionProvider.class, KerberosConnectionProvider.class, NtlmConnectionProvider.class,
    SecurityTokenConnectionProvider.class})
@Configuration(name = "sharepoint-onpremise")
@Sources({CreatedObjectsSource.class, DeletedObjectsSource.class, ModifiedObjectsSource.class})
public class SharepointOnPremiseConfiguration implements SharepointConfiguration {

  // When the user leaves the parameter out, the Mule runtime fills in the EncodingCharset constant
  // named UTF_8; order 1 places it first on the advanced tab.
  @Parameter
  @Optional(defaultValue = "UTF_8")
  @DisplayName("Charset")
  @Placement(tab = ADVANCED_TAB, order = 1)
  private EncodingCharset encodingCharset;

  @Override
  public ClientType getClientType() {
    // Constant, whichever of the four connection providers is chosen.
    return ONPREMISE;
  }

  @Override
  public EncodingCharset getEncodingCharset() {
    return encodingCharset;
  }

  // Lets the value be set directly; getEncodingCharset returns whatever was last stored here, null
  // included.
  public void setEncodingCharset(EncodingCharset encodingCharset) {
    this.encodingCharset = encodingCharset;
  }
}
