/*
 * Holds a per-operation encoding that, through the config-override mechanism, takes the
 * configuration's encoding when unset. During initialisation it falls back further to the
 * runtime's default encoding. The runtime injects defaultEncoding, then calls initialise, and
 * callers read the result through getEncoding.
 */
package com.garletia.connectors.smb.internal.config.parametergroup;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.param.ConfigOverride;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Supports all overrides available in the {@link SmbConfiguration} configuration
 * element.
 */

public class ConfigurationOverrides implements Initialisable {

    /**
     * Injected by the runtime with its default encoding and read only as the last fallback in
     * initialise.
     */
    @DefaultEncoding
    String defaultEncoding;

    @Parameter
    @Placement(tab = "General", order = 1)
    @ConfigOverride
    @Summary("character encoding of content")
    @Example("UTF-8")
    String encoding;


    public void initialise() throws InitialisationException {
        // Null only when neither the operation nor the configuration supplied a value. initialise
        // must run before getEncoding, otherwise null can be returned.
        if(encoding==null){
            encoding = defaultEncoding;
        }
    }

    public String getEncoding() {
        return encoding;
    }
}
