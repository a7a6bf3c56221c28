/*
 * Gives RosettaFacade callers the non-FIPS signer builder and reports whether FIPS mode is set
 * through the mule.security.model system property.
 */
package com.garletia.connectors.rosettanet.internal.service.nonfips;

import com.garletia.connectors.rosettanet.internal.jakartamail.CryptoSignerBuilderJakarta;
import com.garletia.connectors.rosettanet.internal.service.RosettaFacade;
import com.garletia.connectors.rosettanet.internal.utils.FipsUtilsNonFips;

public class RosettaBCNonFipsFacade extends RosettaFacade {

    /**
     * Created once in the constructor, so every getCryptoSignerBuilder call on this facade returns
     * the same builder.
     */
    private final BCNonFipsCryptoSignerBuilder cryptoSignerBuilder;

    public RosettaBCNonFipsFacade() {
        this.cryptoSignerBuilder = new BCNonFipsCryptoSignerBuilder();
    }

    @Override
    public CryptoSignerBuilderJakarta getCryptoSignerBuilder() {
        return cryptoSignerBuilder;
    }

    /**
     * Reads the same property that sign checks, so true means sign rejects algorithms not marked
     * FIPS-supported.
     */
    public boolean isFips() {
        return FipsUtilsNonFips.isFipsMode();
    }
}
