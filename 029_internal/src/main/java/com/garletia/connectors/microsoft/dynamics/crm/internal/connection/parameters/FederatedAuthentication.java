/*
 * Parameter group for the two optional settings of federated login, a metadata exchange URL and a
 * port name, each exposed through a plain getter and setter. Neither value is validated, and
 * either may be null when left unset.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Groups the required properties for federated authentication
 */
public class FederatedAuthentication {

	/**
	 * STS's metadata exchange URL
	 */
	@Parameter
	@Summary("STS's metadata exchange URL.")
	@Optional
	private String stsMetadataUrl;

	/**
	 * The name of the port that accepts username/password credentials
	 */
	@Parameter
	@Summary("The name of the port that accepts username/password credentials.")
	@Optional
	private String stsUsernamePortQname;

	/**
	 * The same two values appear as constructor arguments of OnlineCredentials.
	 */
	public String getStsMetadataUrl() {
		return stsMetadataUrl;
	}

	public void setStsMetadataUrl(String stsMetadataUrl) {
		this.stsMetadataUrl = stsMetadataUrl;
	}

	public String getStsUsernamePortQname() {
		return stsUsernamePortQname;
	}

	public void setStsUsernamePortQname(String stsUsernamePortQname) {
		this.stsUsernamePortQname = stsUsernamePortQname;
	}
}
