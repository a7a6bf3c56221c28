/*
 * Lists branding themes as values whose id is the theme's id and whose display name is the theme's
 * name, in response order.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider;

import com.garletia.connectors.xeroaccounting.internal.model.BrandingTheme;
import com.garletia.connectors.xeroaccounting.internal.model.BrandingThemes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;

public class BrandingThemeValueProvider extends AbstractXeroValueProvider {
	@Override
	protected Set<Value> processKeys() throws InterruptedException, ExecutionException, IOException {
		// A response with no theme list is given an empty one, so it yields an empty set instead
		// of failing inside the stream.
		return super.getRecords("/BrandingThemes", BrandingThemes.class, brandingThemes -> {
			if (brandingThemes.getBrandingThemes() == null) {
				brandingThemes.setBrandingThemes(new ArrayList<BrandingTheme>());
			}
			
			return brandingThemes.getBrandingThemes().stream()
					.map(brandingTheme -> ValueBuilder.newValue(brandingTheme.getBrandingThemeId())
							.withDisplayName(brandingTheme.getName()).build())
					.collect(Collectors.toCollection(LinkedHashSet::new));
		});
	}
}
