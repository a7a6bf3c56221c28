/*
 * Handles field naming and fetch query inspection. Lookup keys carry a field and its target entity
 * as <field>_referenceto_<entity>, or in the older <field>_<entity>_reference form. The lookup
 * methods recognize and split both forms, and buildLookupField writes the newer one. The escape
 * pair puts brackets around a fixed set of query keywords and takes them off again, and the two
 * parse methods read entity and attribute names out of a fetch query's XML.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class MetadataUtil {

  /**
   * Anchored only at the end, and the greedy first group takes everything before the last
   * separator: a_b_referenceto_c splits into a_b and c.
   */
  private static final Pattern lookupPattern = Pattern.compile("(\\w+)_referenceto_(\\w+)$");
  /**
   * Older form, where the entity is the last segment before _reference:
   * parent_id_account_reference splits into parent_id and account.
   */
  private static final Pattern lookupPatternLegacy = Pattern.compile("(\\w+)_(\\w+)_reference$");

  /**
   * Either form counts, so any name ending in _x_reference is taken as a lookup.
   */
  public static boolean isLookupField(String fieldName) {
    return lookupPatternLegacy.matcher(fieldName).find() || lookupPattern.matcher(fieldName).find();
  }

  public static String getLookupFieldName(String fieldName) {
    return getLookupMatch(fieldName, 1);
  }

  public static String getLookupEntityName(String fieldName) {
    return getLookupMatch(fieldName, 2);
  }

  public static String buildLookupField(String fieldName, String entityName) {
    return fieldName.concat("_referenceto_").concat(entityName);
  }

  /**
   * Matching ignores case, and the original case is kept inside the brackets: Order becomes
   * [Order].
   */
  public static String getEscapedFiledName(String name) {
    if ("select".equalsIgnoreCase(name)
        || "from".equalsIgnoreCase(name)
        || "where".equalsIgnoreCase(name)
        || "order".equalsIgnoreCase(name)
        || "by".equalsIgnoreCase(name)
        || "offset".equalsIgnoreCase(name)
        || "limit".equalsIgnoreCase(name)
        || "and".equalsIgnoreCase(name)
        || "or".equalsIgnoreCase(name)) {
      return "[" + name + "]";
    }
    return name;
  }

  public static String getUnescapedFiledName(String name) {
    if ("[select]".equalsIgnoreCase(name)
        || "[from]".equalsIgnoreCase(name)
        || "[where]".equalsIgnoreCase(name)
        || "[order]".equalsIgnoreCase(name)
        || "[by]".equalsIgnoreCase(name)
        || "[offset]".equalsIgnoreCase(name)
        || "[limit]".equalsIgnoreCase(name)
        || "[and]".equalsIgnoreCase(name)
        || "[or]".equalsIgnoreCase(name)) {
      // Drops the surrounding brackets: [Order] becomes Order.
      return name.substring(1, name.length() - 1);
    }
    return name;
  }

  /**
   * The newer form is tried first, so a name matching both forms is split the newer way; a name
   * matching neither gives null.
   */
  private static String getLookupMatch(String fieldName, int groupIndex) {
    Matcher lookupPatternMatcher = lookupPattern.matcher(fieldName);

    if (!lookupPatternMatcher.find()) {
      lookupPatternMatcher = lookupPatternLegacy.matcher(fieldName);
      if (!lookupPatternMatcher.find()) {
        return null;
      }
    }
    String result = lookupPatternMatcher.group(groupIndex);
    return Strings.isNullOrEmpty(result) ? null : result;
  }

  /**
   * The first entity element in document order wins; a query with none gives an empty string.
   */
  public static String getEntityName(String query) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // reject DOCTYPE declarations so no external entities get resolved
    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    DocumentBuilder db = dbf.newDocumentBuilder();
    Document document = db.parse(new ByteArrayInputStream(query.getBytes(StandardCharsets.UTF_8)));
    NodeList nodeList = document.getElementsByTagName("entity");
    if (nodeList.getLength() == 0) {
      return "";
    }
    return nodeList.item(0).getAttributes().getNamedItem("name").getNodeValue();
  }

  public static List<String> getEntityAttributes(String query) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // reject DOCTYPE declarations so no external entities get resolved
    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    DocumentBuilder db = dbf.newDocumentBuilder();
    Document document = db.parse(new ByteArrayInputStream(query.getBytes(StandardCharsets.UTF_8)));
    // Collects every attribute element in document order, including those nested under linked
    // entities.
    NodeList nodeList = document.getElementsByTagName("attribute");
    List<String> attributes = new ArrayList<String>();
    for (int i = 0; i < nodeList.getLength(); i++) {
      attributes.add(nodeList.item(i).getAttributes().getNamedItem("name").getNodeValue());
    }
    return attributes;
  }
}
