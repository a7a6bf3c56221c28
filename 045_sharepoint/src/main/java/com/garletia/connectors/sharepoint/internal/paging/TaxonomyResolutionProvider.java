/*
 * Resolves a single-value taxonomy field for the paging cache by posting a CAML query to the
 * list's getitems endpoint. The query asks only for that field on the item whose ID is taken from
 * the item's metadata URI, and the field value of the first returned row is the result, or null
 * when nothing comes back.
 */
package com.garletia.connectors.sharepoint.internal.paging;

import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListOfMapResult;
import com.garletia.connectors.sharepoint.internal.service.utils.caching.impl.CacheResolutionProvider;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.uri.UriComponent;
import org.glassfish.jersey.uri.UriTemplate;

class TaxonomyResolutionProvider implements CacheResolutionProvider<String, TaxonomyResolutionContext, Object> {

    /**
     * Captures the id at the end of an item URI, e.g. ".../Items(12)" gives 12.
     */
    private static final Pattern ITEMURIREGEX = Pattern.compile(".*\\/Items\\((.+)\\)$");

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object resolve(TaxonomyResolutionContext context) {
        // ViewFieldsOnly below limits each returned row to this one field.
        String field = String.format("<ViewFields><FieldRef Name=\"%s\"/></ViewFields>", context.getLookupField().getKey());
        String where =
                String.format("<Where><Eq><FieldRef Name=\"ID\"/><Value Type=\"Counter\">%s</Value></Eq></Where>",
                              getIdValueFromMetadata((Map<String, Object>) context.getItem().get("__metadata")));

        String query = "<Query>" + where + "</Query>";
        String view = "<View>" + field + query + "<ViewFieldsOnly>true</ViewFieldsOnly></View>";
        String body = "{'query':{'__metadata':{ 'type': 'SP.CamlQuery' },'ViewXml':'" + view + "'}}";
        Object result = null;

        // The list id is placed inside getByTitle and the path is built relative, then decoded
        // before posting.
        UriTemplate uriTemplate = new UriTemplate("_api/web/lists/getByTitle('" + context.getListId() + "')/getitems");
        UriBuilder uriBuilder = UriBuilder.fromPath(uriTemplate.getTemplate());
        String path = UriComponent.decode(uriBuilder.build(UriTemplate.EMPTY).toString(), UriComponent.Type.QUERY_PARAM);

        SharepointListOfMapResult data = context.getService().resolvePost(path, body, SharepointListOfMapResult.class);
        // With no rows the result stays null, and the caller keeps the field's raw value.
        if (!data.getResults().isEmpty()) {
            result = ((Map) data.getResults().get(0)).get(context.getLookupField().getKey());
        }

        return result;
    }

    private Integer getIdValueFromMetadata(Map<String, Object> metadata) {
        Matcher m = ITEMURIREGEX.matcher((metadata.get("uri").toString()));
        if (m.find()) {
            return Integer.parseInt(m.group(1));
        }

        // -1 is used as the ID when the metadata URI does not end in Items(<id>).
        return -1;
    }
}
