/*
 * Pages SharePoint list items for a Mule paging operation. The first getPage call translates the
 * query, splits it into list path and query string, records the internal and caller-facing select
 * fields and adds a default page size; later calls follow the next link from the previous response
 * until it is empty. Each page's items are scanned for taxonomy and lookup fields, which become
 * reference objects or, with fullGraph on, fetched related items expanded under a per-field
 * cycle-detection graph. The results are then mapped out through ItemPropertyMapper with both
 * select lists. Paging state lives on the instance between calls, and close resets the first-page
 * flag and clears the query and next link.
 */
package com.garletia.connectors.sharepoint.internal.paging;

import com.google.common.collect.Lists;
import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.ItemPropertyMapper;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.SharepointServiceFactory;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItemResults;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListMultiValueReference;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListReference;
import com.garletia.connectors.sharepoint.internal.service.utils.caching.ICacheWRP;
import com.garletia.connectors.sharepoint.internal.service.utils.caching.impl.LRUCacheWRP;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;
import com.garletia.connectors.sharepoint.internal.utils.SharepointUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.lang.StringUtils;
import org.glassfish.jersey.uri.UriComponent;
import org.glassfish.jersey.uri.UriTemplate;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation required to manage reference and perform select and pagination fixes to the sharepoint API.
 */
public class SharepointPagingProvider implements PagingProvider<SharepointConnection, Map<String, Object>> {

    private static final Logger logger = LoggerFactory.getLogger(SharepointPagingProvider.class);

    /**
     * Page size appended as $top only when the caller's query has no $top of its own.
     */
    private static final int MAX_ITEMS_PER_PAGE = 300;

    private static final String SELECT_PARAMETER_NAME = "$select";
    /**
     * "o$select" carries the caller-facing field list, separate from $select, which holds the
     * fields actually requested.
     */
    private static final String ORIGINAL_SELECT_PARAMETER_NAME = "o" + SELECT_PARAMETER_NAME;
    /**
     * Matches an optional leading '&', the escaped "o$select=" and its value up to the next '&',
     * e.g. "&o$select=Title,Id".
     */
    private static final String ORIGINAL_SELECT_PARAMETER_NAME_REGEX = "&?" + ORIGINAL_SELECT_PARAMETER_NAME.replace("$", "\\$") + "=[^&]*";

    /**
     * Reuses single-value taxonomy resolutions keyed by field name plus WssId, so the same term
     * met in several items is served from the cache while it stays there instead of being queried
     * again.
     */
    private final ICacheWRP<String, TaxonomyResolutionContext, Object> singleValueTaxonomyCache = new LRUCacheWRP<>(15,
            new TaxonomyResolutionProvider());

    private final boolean fullGraph;
    private final SharepointConfiguration config;

    private String listId;
    private String query;
    private String nextPageUrl;
    /**
     * Chooses between the first-page path, which builds the query, and following nextPageUrl on
     * later calls.
     */
    private boolean firstPageRequest = true;
    /**
     * Both select lists are set on the first page and reused to map every later page.
     */
    private List<String> originalSelects;
    private List<String> internalSelects;

    public SharepointPagingProvider(String query, boolean fullGraph, SharepointConfiguration config) {
        this.query = query;
        this.fullGraph = fullGraph;
        this.config = config;
    }

    @Override
    public List<Map<String, Object>> getPage(SharepointConnection sharepointConnection) {
        return sharepointConnection.execute(() -> {

            SharepointService client = SharepointServiceFactory.getInstance().getClient(config, sharepointConnection);
            final MetadataManager metadataManager = new MetadataManager(client);
            SharepointListItemResults response;

            if (firstPageRequest) {
                response = onFirstPageRequest(client);
            } else {
                // An empty next link means the previous page was the last, and the empty list
                // returned here ends paging.
                if (ConnectorUtils.isStringNullOrEmpty(nextPageUrl)) {
                    return new ArrayList<>();
                }
                response = onSubsequentPageRequest(client);
            }

            return handleResponse(client, metadataManager, response);
        });
    }

    private SharepointListItemResults onSubsequentPageRequest(SharepointService client) {
        SharepointListItemResults response = client.getPage(nextPageUrl);

        return response;
    }

    private SharepointListItemResults onFirstPageRequest(SharepointService client) {
        // Cleared before the request, so every later call takes the next-link path.
        firstPageRequest = false;
        prepareQueryForFirstPageRequest(client);
        // After preparation, query holds path plus parameters, so only its query-string part is
        // sent alongside listId.
        return client.getListItems(listId, SharepointUtils.extractQueryString(query));
    }

    private List<Map<String, Object>> handleResponse(SharepointService client, MetadataManager metadataManager,
            SharepointListItemResults response) {
        // Stored before references are resolved so the next getPage call knows where to continue.
        nextPageUrl = response.getNext();

        List<Map<String, Object>> results = getReferencesIfApplicable(client, metadataManager, response.getResults());

        return new ItemPropertyMapper(metadataManager).mapItemsOut(results, originalSelects, internalSelects);
    }

    private void prepareQueryForFirstPageRequest(SharepointService client) {
        // The translated query is split into the list path, kept as listId, and its parameters.
        query = SharepointUtils.translateDsqlQuery(client, query);
        listId = SharepointUtils.extractPath(query);
        query = SharepointUtils.extractQueryString(query);

        UriTemplate uriTemplate = new UriTemplate(listId);
        UriBuilder uriBuilder = UriBuilder.fromPath(uriTemplate.getTemplate());
        uriBuilder.replaceQuery(query);

        // Decoded parameters are needed to read $select, o$select and $top by name.
        MultivaluedMap<String, String> queryParams = UriComponent.decodeQuery(uriBuilder.build(UriTemplate.EMPTY).getQuery(), true);

        // The query must contain $select; e.g. "Title,Author/Id" yields [Title, Author/Id].
        internalSelects = Arrays.asList(queryParams.getFirst(SELECT_PARAMETER_NAME).split(","));

        createOriginalSelect(queryParams);
        if (!queryParams.containsKey("$top")) {
            // Default page size when no $top was given
            uriBuilder.queryParam("$top", MAX_ITEMS_PER_PAGE);
        }

        // Rebuilt from the builder so query is the decoded path plus parameters, including any
        // $top added above.
        query = UriComponent.decode(uriBuilder.build(UriTemplate.EMPTY).toString(), UriComponent.Type.QUERY_PARAM);
    }

    /**
     * Caller-facing fields come from o$select when given, otherwise they are the same as the
     * $select fields.
     */
    private void createOriginalSelect(MultivaluedMap<String, String> queryParams) {
        if (queryParams.containsKey(ORIGINAL_SELECT_PARAMETER_NAME)) {
            originalSelects = Arrays.asList(queryParams.getFirst(ORIGINAL_SELECT_PARAMETER_NAME).split(","));
            query = query.replaceAll(ORIGINAL_SELECT_PARAMETER_NAME_REGEX, "");
        } else {
            // Without an original select, the $select fields are used as the original ones
            originalSelects = Arrays.asList(queryParams.getFirst(SELECT_PARAMETER_NAME).split(","));
        }
    }

    /**
     * Values are replaced inside each item map in place; a field recognised as taxonomy is never
     * also treated as a lookup.
     */
    private List<Map<String, Object>> getReferencesIfApplicable(SharepointService client, MetadataManager metadataManager,
            List<Map<String, Object>> results) {
        for (Map<String, Object> listItem : results) {
            for (Map.Entry<String, Object> entry : listItem.entrySet()) {
                if (metadataManager.isTaxonomyField(listId, entry.getKey())) {
                    getTaxonomyFieldReference(client, metadataManager, listItem, entry);
                } else if (metadataManager.hasLookupList(listId, entry.getKey())) {
                    getLookupFieldReference(client, metadataManager, listItem, entry);
                }
            }
        }
        return results;
    }

    /**
     * Taxonomy values are only resolved with fullGraph on and for single-value fields; a null
     * resolution leaves the raw value in place.
     */
    private void getTaxonomyFieldReference(SharepointService client, MetadataManager metadataManager, Map<String, Object> item,
            Map.Entry<String, Object> lookUpField) {
        if (fullGraph && !metadataManager.isMultiValueField(listId, lookUpField.getKey())) {

            Object newValue =
                    singleValueTaxonomyCache.resolve(new TaxonomyResolutionContext(client, listId, lookUpField, item));

            if (newValue != null) {
                item.put(lookUpField.getKey(), newValue);
            }
        }

    }

    private void getLookupFieldReference(SharepointService client, MetadataManager metadataManager, Map<String, Object> item,
            Map.Entry<String, Object> lookUpField) {

        String lookUpListId = metadataManager.getReferenceListId(listId, lookUpField.getKey());

        // Full graph replaces the lookup with the fetched item, otherwise it becomes a lightweight
        // reference to the lookup list.
        if (fullGraph) {
            getLookupFieldReferenceForFullGraph(client, metadataManager, item, lookUpField, lookUpListId);
        } else {
            getLookupFieldsReferenceNoFullGraph(metadataManager, item, lookUpField, lookUpListId);
        }
    }

    private void getLookupFieldsReferenceNoFullGraph(MetadataManager metadataManager, Map<String, Object> item,
            Map.Entry<String, Object> lookUpField, String lookUpListId) {
        // Multi-value lookups arrive as a map whose "results" list holds the ids, e.g.
        // {results=[3, 5]}.
        if (metadataManager.isMultiValueField(listId, lookUpField.getKey())) {
            List<Integer> ids = getMultiValueLookUpObjectsId(item, lookUpField.getKey());
            item.put(lookUpField.getKey(), new SharepointListMultiValueReference(Lists.newArrayList(ids), lookUpListId));
        } else {
            if (lookUpField.getValue() instanceof Integer) {
                item.put(lookUpField.getKey(), new SharepointListReference((Integer) lookUpField.getValue(), lookUpListId));
            } else if (lookUpField.getValue() != null && !isReferenceAlreadyResolvedByUserThroughExpand(lookUpField)) {
                item.put(lookUpField.getKey(), new SharepointListReference(((Integer) ((Map) lookUpField.getValue()).get("Id")),
                                                                           lookUpListId));
            }
        }
    }

    /**
     * Returns false whenever the map has "Id". Otherwise it scans the $select value of query, e.g.
     * "Author/Title,Id": for field Author with value {Title=...}, "Author/Title" matches both the
     * key and a present sub-field, so the expanded value is kept.
     */
    private boolean isReferenceAlreadyResolvedByUserThroughExpand(Map.Entry<String, Object> lookUpField) {
        String key = lookUpField.getKey();
        Map<String, Object> value = (Map<String, Object>) lookUpField.getValue();

        if (value.containsKey("Id")) {
            return false;
        }
        final String[] queryFields = StringUtils.substringBefore(StringUtils.substringAfter(query, "select="), "&").split(",");

        for (String field : queryFields) {
            if (field.contains("/") && key.equals(StringUtils.substringBefore(field, "/"))
                    && value.containsKey(StringUtils.substringAfter(field, "/"))) {
                return true;
            }
        }
        return false;
    }

    private void getLookupFieldReferenceForFullGraph(SharepointService client, MetadataManager metadataManager,
            Map<String, Object> item, Map.Entry<String, Object> lookUpField, String lookUpListId) {

        // A fresh graph per lookup field, so cycle detection only spans the chain of references
        // under that one field.
        GraphCycleDetection<String> graph = new GraphCycleDetection<>();

        String itemId = getItemIdFromMetadata(item);
        // Nodes are item id concatenated with list id, e.g. item 7 in list abc gives "7abc".
        final String originNode = itemId + listId;

        graph.addNode(originNode);
        completeFullReference(client, metadataManager, listId, item, lookUpField, lookUpListId, graph, originNode);
    }

    /**
     * The listId parameter shadows the field so nested calls check metadata against the referenced
     * list. Each referenced id becomes a node with an edge from originNode before its item is
     * fetched and expanded.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void completeFullReference(SharepointService client, MetadataManager metadataManager, String listId,
            Map<String, Object> item, Map.Entry<String, Object> lookUpField, String lookUpListId,
            GraphCycleDetection<String> graph, final String originNode) {
        if (metadataManager.isMultiValueField(listId, lookUpField.getKey())) {
            List<Integer> ids = getMultiValueLookUpObjectsId(item, lookUpField.getKey());
            List<Object> innerObjects = new ArrayList<>();

            for (Integer id : ids) {
                final String destNode = id + lookUpListId;
                graph.addNode(destNode);
                try {
                    graph.addEdge(originNode, destNode, 1.0);
                    innerObjects.add(getInner(client, metadataManager, graph, lookUpListId, id));
                } catch (IllegalArgumentException e) {
                    innerObjects.add(new SharepointListReference(id, lookUpListId));
                    logger.debug(String.valueOf(e));
                }
            }
            item.put(lookUpField.getKey(), innerObjects);
        } else {
            // A single lookup arrives either as a map carrying "Id" or as the bare Integer; a null
            // id leaves the field unchanged.
            final Integer lookUpObjectId = lookUpField.getValue() instanceof Map
                    ? (Integer) ((Map) lookUpField.getValue()).get("Id") : (Integer) lookUpField.getValue();

            if (lookUpObjectId != null) {
                final String destNode = lookUpObjectId + lookUpListId;
                graph.addNode(destNode);

                try {
                    graph.addEdge(originNode, destNode, 1.0);

                    item.put(lookUpField.getKey(),
                             getInner(client, metadataManager, graph, lookUpListId, lookUpObjectId));

                } catch (IllegalArgumentException e) {
                    item.put(lookUpField.getKey(), new SharepointListReference(lookUpObjectId, lookUpListId));
                    logger.debug(String.valueOf(e));
                }
            }
        }
    }

    /**
     * Fetches the referenced item, then expands its own lookup fields through
     * completeFullReference with that item's node as origin, so edges chain item to item within
     * the same graph.
     */
    private Object getInner(SharepointService client, MetadataManager metadataManager, GraphCycleDetection<String> graph,
            String listId, Integer id) {
        if (id == null) {
            return null;
        }
        Map<String, Object> lookUpObject = client.getListItemById(listId, id);
        if (lookUpObject != null) {

            lookUpObject.entrySet()
                    .stream()
                    .filter(lookUpField -> metadataManager.hasLookupList(listId, lookUpField.getKey()))
                    .forEach(lookUpField -> {
                        String lookUpListId = metadataManager.getReferenceListId(listId, lookUpField.getKey());
                        completeFullReference(client, metadataManager, listId, lookUpObject, lookUpField, lookUpListId, graph,
                                              id + listId);
                    });
        }

        return lookUpObject;
    }

    /**
     * The item id is the text between the last '(' of __metadata.id and the following ')', e.g.
     * "...Items(12)" gives "12".
     */
    private String getItemIdFromMetadata(Map<String, Object> listItem) {

        Map<String, Object> metadata = (Map<String, Object>) listItem.get("__metadata");
        String metadataId = metadata.get("id").toString();
        return ConnectorUtils.substringBefore(ConnectorUtils.substringAfterLast(metadataId, "("), ")");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Integer> getMultiValueLookUpObjectsId(Map<String, Object> listItem, String fieldName) {
        return (List<Integer>) ((Map) listItem.get(fieldName)).get("results");
    }

    /**
     * The total count is never known in advance.
     */
    @Override
    public Optional<Integer> getTotalResults(SharepointConnection sharepointConnection) {
        return Optional.empty();
    }

    /**
     * Resets the first-page flag and clears the query and next link held between getPage calls.
     */
    @Override
    public void close(SharepointConnection sharepointConnection) {
        query = null;
        nextPageUrl = null;
        firstPageRequest = true;
    }
}
