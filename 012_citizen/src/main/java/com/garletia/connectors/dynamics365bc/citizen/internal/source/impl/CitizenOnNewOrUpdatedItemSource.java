/*
 * Item listener that takes its polling, watermark handling and stream cleanup from the base
 * source. It supplies only the items resource path, the item output metadata resolver and the item
 * sample data provider.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.source.impl;

import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.ItemSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.source.CitizenPollingSourceWrapper;
import com.garletia.connectors.dynamics365bc.internal.metadata.source.SimpleItemTypeMetadataResolver;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType("application/json")
@DisplayName("On New or Updated Item")
@Alias("c-on-new-or-updated-item-listener")
@MetadataScope(outputResolver = SimpleItemTypeMetadataResolver.class)
@SampleData(ItemSampleDataProvider.class)
public class CitizenOnNewOrUpdatedItemSource extends CitizenPollingSourceWrapper {
    public CitizenOnNewOrUpdatedItemSource() {
        // The template keeps {id} unresolved; the worker receives it with the company ID chosen on
        // the source.
        super("/companies({id})/items");
    }
}
