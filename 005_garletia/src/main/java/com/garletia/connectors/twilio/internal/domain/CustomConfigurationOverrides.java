/*
 * Per-operation overrides that hold a response timeout and its unit, both fixed at construction,
 * and always report automatic streaming whatever values were given.
 */
package com.garletia.connectors.twilio.internal.domain;

import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;

import java.util.concurrent.TimeUnit;

public class CustomConfigurationOverrides 
		extends ConfigurationOverrides {
	
	private final int responseTimeout;
    private final TimeUnit responseTimeoutTimeUnit;
    
    public CustomConfigurationOverrides(final int responseTimeout, 
    		final TimeUnit responseTimeoutTimeUnit) {
        this.responseTimeout = responseTimeout;
        this.responseTimeoutTimeUnit = responseTimeoutTimeUnit;
    }
    
    @Override
    public int getResponseTimeoutAsMillis() {
        // Converts through the unit and then narrows the long to int. For example, 30 with SECONDS
        // gives 30000, but durations above Integer.MAX_VALUE milliseconds, about 24.8 days, do not
        // survive the cast.
        return (int)this.responseTimeoutTimeUnit.toMillis(responseTimeout);
    }
    
    @Override
    public Integer getResponseTimeout() {
        return responseTimeout;
    }
    
    @Override
    public TimeUnit getResponseTimeoutUnit() {
        return responseTimeoutTimeUnit;
    }
    
    @Override
    public StreamingType getStreamingType() {
        // Constant, so every operation using these overrides gets automatic streaming.
        return StreamingType.AUTO;
    }

}
