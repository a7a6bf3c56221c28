/*
 * Location header values naming the four RosettaNet message parts; only constants, with no
 * instances created outside.
 */
package com.garletia.connectors.rosettanet.internal.rnif;

public final class MessageConstants
{
	public static final String LOCATION_PREAMBLE = "RN-Preamble"; 
	public static final String LOCATION_DELIVERY = "RN-Delivery-Header"; 
	public static final String LOCATION_SERVICE = "RN-Service-Header"; 
	public static final String LOCATION_CONTENT = "RN-Service-Content"; 
	
	private MessageConstants()
	{
	}
}
