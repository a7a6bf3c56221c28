/*
 * Base for file and folder resolvers that lists document and picture libraries as metadata keys.
 * The key is the library's root folder name plus an optional suffix, and the display name is the
 * library title. Subclasses add the entity descriptions and choose the suffix.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.api.SharepointListBaseTemplate;
import com.garletia.connectors.sharepoint.api.output.SharepointList;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.resolving.QueryEntityResolver;

public abstract class EntityMetadataResolver implements QueryEntityResolver {

  public Set<MetadataKey> getDocumentsLists(SharepointService client) {
    return getDocumentsLists("", client);
  }

  public Set<MetadataKey> getDocumentsLists(String metadataKeySuffix, SharepointService client) {
    String documentLibraryTemplate = SharepointListBaseTemplate.DOCUMENT_LIBRARY.getValue();
    String pictureLibraryTemplate = SharepointListBaseTemplate.PICTURE_LIBRARY.getValue();
    // Selects Title and RootFolder/Name, filters to either library base template, and expands
    // RootFolder so the folder name comes back in the same response.
    List<SharepointList> documentsLists =
        client.getLists("$select=Title,RootFolder/Name&$filter=BaseTemplate eq " +
            documentLibraryTemplate + " or BaseTemplate eq " +
            pictureLibraryTemplate + "&$expand=RootFolder");

    // If the service returns null, an empty immutable set is returned; for example, a library with
    // root folder "Docs" and suffix "_F" yields the key "Docs_F".
    Set<MetadataKey> metadataKeys = Collections.emptySet();
    if (documentsLists != null) {
      metadataKeys =
          documentsLists.stream().map(documentList -> MetadataKeyBuilder
              .newKey(documentList.getRootFolder().get("Name").toString()
                  + metadataKeySuffix)
              .withDisplayName(documentList.getTitle()).build())
              .collect(Collectors.toSet());
    }

    return metadataKeys;
  }
}
