/*
 * Reads the OData service metadata document once per instance and answers questions about entity
 * sets from it. Each public method goes through getMetadata, which on first use fetches the base
 * URL plus /$metadata, parses it with Olingo and caches the Edm in the edm field. Later calls
 * reuse that cached Edm. Metadata, I/O and timeout failures are all rethrown as
 * DynamicsNavException.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.odata;

import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.olingo.odata2.api.edm.Edm;
import org.apache.olingo.odata2.api.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.edm.EdmEntityType;
import org.apache.olingo.odata2.api.edm.EdmException;
import org.apache.olingo.odata2.api.edm.EdmTyped;
import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderException;

/**
 * Helper class to read EDM metadata
 */
public class EdmReader {

    private final HttpClientService httpClientService;
    private final URL baseUrl;
    /**
     * Null until the first lookup, then set once and never cleared, so a metadata change on the
     * server is seen only by a new reader.
     */
    private Edm edm;

    public EdmReader(HttpClientService httpClientService, URL baseUrl) {
        this.httpClientService = httpClientService;
        this.baseUrl = baseUrl;
    }

    public List<String> getEntityNames() {
        try {
            List<String> names = new ArrayList<>();
            for (EdmEntitySet entity : getMetadata().getEntitySets()) {
                names.add(entity.getName());
            }
            return names;
        } catch (EdmException e) {
            throw new DynamicsNavException("e",e);
        }
    }

    public EdmEntitySet getEntitySet(String entityName) {
        try {
            // Only the default entity container is searched, so entity sets in any other container
            // are not found by name.
            return getMetadata().getDefaultEntityContainer().getEntitySet(entityName);
        } catch (EdmException e) {
            throw new DynamicsNavException("Error retrieving metadata", e);
        }
    }

    public List<EdmTyped> getEntityProperties(String entityName) {
        try {
            List<EdmTyped> properties = new ArrayList<>();
            // Property names come from the entity type behind the set, and each is resolved to its
            // typed definition in the order getPropertyNames returns.
            EdmEntityType entityType = getEntitySet(entityName).getEntityType();
            for (String propertyName : entityType.getPropertyNames()) {
                properties.add(entityType.getProperty(propertyName));
            }
            return properties;
        } catch (EdmException e) {
            throw new DynamicsNavException("Error retrieving metadata", e);
        }
    }

    private Edm getMetadata() {
        try {
            if (edm == null) {
                InputStream inputStream = this.httpClientService.sendGet(baseUrl + "/$metadata").getEntity().getContent();
                // The true argument asks Olingo to validate the metadata while parsing.
                edm = EntityProvider.readMetadata(inputStream, true);
                inputStream.close();
            }
            return edm;
        } catch (EntityProviderException | IOException | TimeoutException e) {
            throw new DynamicsNavException("Error retrieving OData metadata", e);
        }
    }
}
