package com.garletia.connectors.mediusconnectormule4.internal.connection.provider;

import com.garletia.connectors.mediusconnectormule4.internal.connection.provider.refinement.MediusflowcloudauthConnectionProviderRefinement;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.ClientCredentials;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * This OAuth connection provider uses the client credentials grant flow.
 *
 * <p>This class is the subclass of the following: <code>MediusflowcloudauthConnectionProviderRefinement</code>
 *
 * @see org.mule.runtime.extension.api.annotation.param.display.DisplayName
 * @see org.mule.runtime.extension.api.annotation.Alias
 * @see org.mule.runtime.extension.api.annotation.connectivity.oauth.ClientCredentials
 */
@Alias("mediusflowcloudauth")
@DisplayName("Mediusflowcloudauth Connection Provider")
@ClientCredentials(
        tokenUrl = "https://login.medius.com/<tenant>/connect/token",
        defaultScopes = "Integration Integration.Erp Integration.DocumentImport Integration.Export openid Integration.Pay.PaymentBatchImport")
public class MediusflowcloudauthConnectionProvider extends MediusflowcloudauthConnectionProviderRefinement {

}
