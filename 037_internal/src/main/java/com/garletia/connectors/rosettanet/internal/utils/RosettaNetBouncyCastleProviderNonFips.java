/*
 * Lazily creates one shared JCA provider for building and verifying S/MIME signatures. In FIPS
 * mode it is the registered BCFIPS provider; otherwise it is a new Bouncy Castle provider, which
 * is also added to the Security provider list.
 */
package com.garletia.connectors.rosettanet.internal.utils;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton to initialize the provider.
 * 
 */
public class RosettaNetBouncyCastleProviderNonFips {

	private static final Logger LOGGER = LoggerFactory.getLogger(RosettaNetBouncyCastleProviderNonFips.class);

	/**
	 * Null until the first getBouncyCastleProvider call; after that the provider choice stays
	 * fixed even if the FIPS property later changes.
	 */
	private static RosettaNetBouncyCastleProviderNonFips instance = null;

	private Provider bouncyCastleProvider;

	private RosettaNetBouncyCastleProviderNonFips() {

		if (FipsUtilsNonFips.isFipsMode()) {
			LOGGER.error("NON fips artifact. fips mode detected");
			LOGGER.info("Fips mode detected. Using BCFIPS provider for RosettaNet");
			// Holds null if no BCFIPS provider is registered, and callers then receive null.
			bouncyCastleProvider = FipsUtilsNonFips.getFipsProvider();
		} else {

			LOGGER.info("Initializing Provider.");
			bouncyCastleProvider = new BouncyCastleProvider();
			// Security.addProvider appends at the lowest priority and adds nothing if a provider
			// with the same name is already installed.
			Security.addProvider(bouncyCastleProvider);
		}
	}

	public static Provider getBouncyCastleProvider() {
		if (instance == null) {
			instance = new RosettaNetBouncyCastleProviderNonFips();
		}
		return instance.bouncyCastleProvider;
	}
}
