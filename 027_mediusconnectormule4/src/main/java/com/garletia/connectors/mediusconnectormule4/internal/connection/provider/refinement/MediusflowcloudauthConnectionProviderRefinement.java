package com.garletia.connectors.mediusconnectormule4.internal.connection.provider.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.connection.provider.base.MediusflowcloudauthConnectionProviderBase;

/**
 * <p>This class is the superclass of the following: <code>MediusflowcloudauthConnectionProvider</code>
 * 
 * <p>This class is the subclass of the following: <code>MediusflowcloudauthConnectionProviderBase</code>
 */
public class MediusflowcloudauthConnectionProviderRefinement extends MediusflowcloudauthConnectionProviderBase {

}
