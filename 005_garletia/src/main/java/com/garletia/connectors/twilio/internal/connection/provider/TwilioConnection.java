/*
 * REST connection for the Twilio connector. It behaves like the inherited default connection and
 * also keeps an account SID, which the provider fills with the configured username.
 */
package com.garletia.connectors.twilio.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

public class TwilioConnection 
		extends DefaultRestConnection  {
	
	/**
	 * Fixed for the life of the connection and available through getAccountSID.
	 */
	private final String accountSID;

	public TwilioConnection(final String baseUri, final String configName, final HttpClient httpClient,
			final HttpAuthentication authentication, final MultiMap<String, String> defaultQueryParams,
			final MultiMap<String, String> defaultHeaders, final String accountSID) {
		// All request settings go to the parent unchanged. The parent must be built first, before
		// the SID can be stored.
		super(baseUri, configName, httpClient, authentication, defaultQueryParams, defaultHeaders);
		this.accountSID = accountSID;
	}
	
	public String getAccountSID() {
		return accountSID;
	}

}
