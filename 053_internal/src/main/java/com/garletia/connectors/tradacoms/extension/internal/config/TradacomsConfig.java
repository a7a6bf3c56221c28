package com.garletia.connectors.tradacoms.extension.internal.config;

import com.garletia.connectors.tradacoms.UsageKludge;
import com.garletia.connectors.tradacoms.extension.internal.exception.SchemaException;
import com.garletia.connectors.tradacoms.extension.internal.operation.TradacomsOperations;
import com.garletia.connectors.tradacoms.extension.internal.param.DocumentParams;
import com.garletia.connectors.tradacoms.extension.internal.param.ParserParams;
import com.garletia.connectors.tradacoms.extension.internal.param.WriterParams;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.tools.YamlSupport;
import com.garletia.flatfile.schema.tradacoms.TradacomsFormConverter$;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaDefs;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

import scala.collection.JavaConverters;

/**
 * Define Tradacoms configuration for the Tradacoms connector.
 */
@Operations({TradacomsOperations.class})
@Configuration(name = "config")
public class TradacomsConfig implements ConnectorConfig, Initialisable {

    /// A prefix to this string is prepended to the message name (all uppercase) to locate a packaged schema.
    ///
    static final String TRADACOMS_PREFIX = "/tradacoms/";

    /// Param group: Tradacoms document validation parameters.
    ///
    @ParameterGroup(name = "Document")
    private DocumentParams documentParams;

    /// Param group: Tradacoms parsing control
    ///
    @ParameterGroup(name = "Parser")
    private ParserParams parserParams;

    /// Param group: Tradacoms writer control
    ///
    @ParameterGroup(name = "Writer")
    private WriterParams writerParams;

    /// File schemas indexed by EDI file types.
    ///
    private Map<String, EdiSchema> fileSchemas;

    /// Structure schemas indexed by message types and versions.
    ///
    private Map<String, EdiSchema> structureSchemas;

    /// Message types to containing file types.
    ///
    private Map<String, Object> structureMap;


    //// Accessors / Mutators.

    public DocumentParams getDocumentParams() {
        return documentParams;
    }

    public void setDocumentParams(DocumentParams documentParams) {
        this.documentParams = documentParams;
    }

    public WriterParams getWriterParams() {
        return writerParams;
    }

    public void setWriterParams(WriterParams writerParams) {
        this.writerParams = writerParams;
    }

    public ParserParams getParserParams() {
        return parserParams;
    }

    public void setParserParams(ParserParams parserParams) {
        this.parserParams = parserParams;
    }

    public Map<String, EdiSchema> getFileSchemas() {
        return fileSchemas;
    }


    /// Load and verify a schema at a path. If not found trap and return null.
    ///
    private static EdiSchema loadAndVerifySchema(String path, YamlReader yamlrdr) {
        YamlReader.InputSource source;
        try {
            // Any failure to find the schema is treated as absent and yields null, so callers can
            // try another location.
            source = YamlReader$.MODULE$.findSchema(path);
        }
        catch (Throwable t) {
            return null;
        }

        // A schema that was found but fails to load is reported as an error.
        try {
            // Only a schema that was found but fails to load is raised as an error, with the path
            // and cause kept.
            InputStreamReader reader = new InputStreamReader(source.input());
            EdiSchema schema = yamlrdr.loadYaml(reader, source.prefixPaths(), false);
            return schema;
        }
        catch (Throwable t) {
            throw new SchemaException("Error loading schema from path [" + path + "]", t);
        }
    }


    /// Initialize map of file schemas.  Schemas can be a mix of single structure and multi-structure schemas.
    ///
    /// Two different maps are configured, one index by file type / production version and one index by message type,
    /// dialect version / production version. The second allows message, version lookup on a file of another type
    /// that contains that message.
    ///
    public void initialise() throws InitialisationException {
        // Allocate the maps.
        fileSchemas = new ConcurrentHashMap<>();
        // Concurrent maps are used because the lookup methods add schemas to these maps after
        // initialisation.
        structureSchemas = new ConcurrentHashMap<>();

        // Load configured schemas, if present.
        if (documentParams.getSchemas() != null) {

            // One reader serves every configured path, and a configured schema that cannot be
            // found fails initialisation.
            YamlReader yamlrdr = new YamlReader(TradacomsFormConverter$.MODULE$);
            for (String path : documentParams.getSchemas()) {
                EdiSchema schema = loadAndVerifySchema(path, yamlrdr);
                if (schema == null)
                    throw new SchemaException("Schema not found [" + path + "]");
                // Adding a file type that is already indexed throws, so two configured schemas for
                // the same file fail startup.
                verifyAddSchema(path, schema);
            }
        }

        // Load message type to containing file type.
        String mapfile = "/tradacoms/structMap.yaml";
        try {
            YamlReader.InputSource source = YamlReader$.MODULE$.findSchema(mapfile);
            // The structure map is always loaded, even when schemas are configured, but only the
            // lookup fallback reads it.
            structureMap = YamlSupport.readMap(source.input(), Charset.forName("UTF-8"));
        }
        catch (Exception e) {
            throw new InitialisationException(e, this);
        }

        // This runs only after all schemas and the structure map have loaded without error.
        UsageKludge.kludge();
    }


    /// Verify and add a schema to the indexes.
    ///
    private void verifyAddSchema(String path, EdiSchema schema) {
        // The version must be the file name length plus one digit; with a length of 6, "ABCDEF3"
        // passes and "ABCDEF" fails.
        String version = schema.ediVersion().version();
        // Verify the schema version is the length of a file name + production version's 1 digit.
        if (version.length() != TradacomsSchemaDefs.fileNameLength() + 1 ||
            !Character.isDigit(version.charAt(TradacomsSchemaDefs.fileNameLength())))
            throw new SchemaException("Schema version [" + version + "] at path [" + path + "] does not match " +
                    "expected format of " + TradacomsSchemaDefs.fileNameLength() + " characters plus a version digit");

        // Require all structures in the schema to have a class value of a single digit.
        JavaConverters.mapAsJavaMap(schema.structures()).values().forEach((struct) -> {
            // Each structure needs a class value of exactly one digit, so a missing, empty or
            // multi-character value throws.
            if (struct.group().isEmpty())
                throw new SchemaException("Missing required class value for structure [" + struct.ident() +
                             "] of schema at path [" + path + "]");
            String group = struct.group().get();
            if (group.length() != 1 || !Character.isDigit(group.charAt(0)))
                throw new SchemaException("Invalid class value [" + group + "] for structure [" + struct.ident() +
                             "] of schema at path [" + path + "]");
        });

        // All messages in a schema will have the same file type and version, so pick by any method.
        String file = version.substring(0, TradacomsSchemaDefs.fileNameLength());
        // The first check stops a schema from being indexed under a file type that is already
        // present.
        if (fileSchemas.put(file, schema) != null)
            throw new SchemaException("Multiple definitions configured for file [" + file + "]");

        // Index version of various messages found in the file, which may contain the same as other schemas/files.
        JavaConverters.mapAsJavaMap(schema.structures()).forEach((ident, struct) -> {
            // Each structure name maps to this schema, and a later schema with the same name
            // replaces the earlier one.
            structureSchemas.put(struct.ident() + ':' + version.substring(TradacomsSchemaDefs.fileNameLength()), schema);
        });
    }


    /// Return path for a file schema on the class path.
    ///
    private static String classpathSchemaPath(String fileId) {
        // The file id is upper-cased, so "abc" resolves to "/tradacoms/ABC.esl".
        return TRADACOMS_PREFIX + fileId.toUpperCase() + ".esl";
    }


    /// Return path for a file schema on the local file system.
    ///
    private static String fileSchemaPath(String fileId) {
        // This path is relative to the working directory and uses the platform separator.
        return "tradacoms" + File.separator + fileId.toUpperCase() + ".esl";
    }


    /// Load and cache a file schema from packaged resources or local disk.
    ///
    /// @param version is the message version.
    /// @param msgId is the message type.
    ///
    public synchronized EdiSchema getFileSchema(String version, String msgId) {
        // Return a cached file schema if present.
        String key = msgId + ':' + version;
        // The cache key joins message type and version with a colon, for example "ORDERS:9".
        EdiSchema schema = structureSchemas.get(key);
        // When schemas are configured there is no fallback loading, and a missing entry returns
        // null.
        if  (schema == null && (documentParams.getSchemas() == null || documentParams.getSchemas().isEmpty())) {
            // Not cached, load by looking up file type for message type in structure map. May be unknown message type.
            String fileId = (String) structureMap.get(msgId);
            // An unknown message type throws, but a known type with no schema file anywhere
            // returns null.
            if (fileId == null)
                throw new SchemaException("Unknown message type [" + msgId + "]");

            // Try schema from both the classpath and local disk.
            YamlReader yamlrdr = new YamlReader(TradacomsFormConverter$.MODULE$);
            String path = classpathSchemaPath(fileId);
            schema = loadAndVerifySchema(path, yamlrdr);
            // The classpath is tried first, and local disk only when the classpath schema is not
            // found.
            if (schema == null) {
                path = fileSchemaPath(fileId);
                schema = loadAndVerifySchema(path, yamlrdr);
            }

            // If schema loaded add to indexes.
            if (schema != null)
                verifyAddSchema(path, schema);
        }
        return schema;
    }


    /// Load and cache a schema from the packaged resources or local disk.
    ///
    /// @param msgId is the message type.
    ///
    public synchronized EdiSchema getStructureSchema(String msgId) {
        // Return a cached file schema if present.
        EdiSchema schema = fileSchemas.get(msgId);
        // This lookup uses fileSchemas, which are keyed by file type, while the fallback uses the
        // id as a message type.
        if  (schema == null && (documentParams.getSchemas() == null || documentParams.getSchemas().isEmpty())) {
            // Not cached, load by looking up file type for message type in structure map. May be unknown message type.
            String fileId = (String) structureMap.get(msgId);
            if (fileId == null)
                throw new SchemaException("Unknown message type [" + msgId + "]");
            schema = fileSchemas.get(fileId);
            if (schema != null)
                return schema;

            // Try schema from both the classpath and local disk.
            YamlReader yamlrdr = new YamlReader(TradacomsFormConverter$.MODULE$);
            String path = classpathSchemaPath(fileId);
            schema = loadAndVerifySchema(path, yamlrdr);
            if (schema == null) {
                path = fileSchemaPath(fileId);
                schema = loadAndVerifySchema(path, yamlrdr);
            }

            // If schema loaded add to indexes.
            if (schema != null)
                verifyAddSchema(path, schema);
        }
        // Null is returned when nothing is cached and loading is disabled or finds no schema.
        return schema;
    }

}
