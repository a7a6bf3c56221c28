/*
 * Holds the connection settings that the Mule runtime fills in from the connector configuration.
 * The class has no setters, so the runtime writes the annotated fields directly and the rest of
 * the connector reads them through the getters. Fields marked @Optional may be left unset, and
 * then stay null (or false for the flag). Every other parameter must be supplied by the user.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.connection.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class GatewayConnectionParams {

	/**
	 * Tab label shared by the endpoint port and both timeouts, so those three settings appear
	 * apart from the main connection fields.
	 */
	private static final String ADVANCED_TAB = "Advanced";

	/**
	 * A primitive boolean, so it is never null and reads false unless set, unlike the boxed
	 * timeouts below.
	 */
	@Parameter
	@Summary("Disable SSL certificate validation")
	@DisplayName("Disable SSL Certificate validation")
	private boolean disableCnCheck;

	@Parameter
	@Summary("Gateway Router Service Address")
	private String gatewayRouterServiceAddress;

	@Parameter
	@Placement(tab = ADVANCED_TAB)
	@Summary("AOS Services Endpoint Port")
	@Optional
	private String aosEndpointPort;

	/**
	 * Boxed Long, so an unset timeout reaches callers as null rather than zero; the same applies
	 * to receiveTimeout.
	 */
	@Parameter
	@Placement(tab = ADVANCED_TAB)
	@Summary("Connection Timeout")
	@Optional
	private Long connectionTimeout;

	@Parameter
	@Placement(tab = ADVANCED_TAB)
	@Summary("Reception Timeout")
	@Optional
	private Long receiveTimeout;

	@Parameter
	@Summary("Company to use within all calls")
	@Optional
	private String company;

	@Parameter
	@Summary("AOS Services Endpoint Port")
	@Optional
	private String language;

	@Parameter
	@Summary("Log on as User within calls")
	@Optional
	private String logonAsUser;

	@Parameter
	@Summary("Message Id")
	@Optional
	private String messageId;

	@Parameter
	@Summary("Partition Key")
	@Optional
	private String partitionKey;

	@Parameter
	private String username;

	@Parameter
	@Password
	private String password;

	@Parameter
	@Summary("The Application Object Server (AOS) WSDL server name. ")
	private String aosServerName;

	@Parameter
	@Summary("The Application Object Server (AOS) WSDL port. ")
	private String aosWsdlPort;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getAosServerName() {
		return aosServerName;
	}

	public String getAosWsdlPort() {
		return aosWsdlPort;
	}

	public boolean isDisableCnCheck() {
		return disableCnCheck;
	}

	public String getGatewayRouterServiceAddress() {
		return gatewayRouterServiceAddress;
	}

	public String getAosEndpointPort() {
		return aosEndpointPort;
	}

	public Long getConnectionTimeout() {
		return connectionTimeout;
	}

	public Long getReceiveTimeout() {
		return receiveTimeout;
	}

	public String getCompany() {
		return company;
	}

	public String getLanguage() {
		return language;
	}

	public String getLogonAsUser() {
		return logonAsUser;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getPartitionKey() {
		return partitionKey;
	}
}
