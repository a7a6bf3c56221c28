/*
 * Detects FIPS mode from a system property and looks up the Bouncy Castle FIPS provider by name
 * for callers that need it in that mode.
 */
package com.garletia.connectors.rosettanet.internal.utils;

import java.security.Provider;
import java.security.Security;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FipsUtilsNonFips {
    private static final Logger LOGGER = LoggerFactory.getLogger(FipsUtilsNonFips.class);

    private static final String BC_FIPS_PROVIDER = "BCFIPS";

    private static final String FIPS1402_MODEL = "fips140-2";
    private static final String FIPS1403_MODEL = "fips140-3";
    private static final String MULE_SECURITY_MODEL = "mule.security.model";

    /**
     * Needs an exact, case-sensitive match on either value; a missing property gives null, which
     * matches neither, so the result is false.
     */
    public static boolean isFipsMode() {
        return FIPS1402_MODEL.equals(System.getProperty(MULE_SECURITY_MODEL)) ||
                FIPS1403_MODEL.equals(System.getProperty(MULE_SECURITY_MODEL));
    }

    /**
     * Returns null when no provider named BCFIPS is registered with the JCA.
     */
    public static Provider getFipsProvider() {
        return Security.getProvider(BC_FIPS_PROVIDER);
    }
}
