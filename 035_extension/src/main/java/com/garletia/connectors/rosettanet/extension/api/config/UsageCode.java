package com.garletia.connectors.rosettanet.extension.api.config;

/** Are we operating in test or production mode?
 */
public enum UsageCode {
    /** Test transactions */
    Test,

    /** Production transactions */
    Production
}
