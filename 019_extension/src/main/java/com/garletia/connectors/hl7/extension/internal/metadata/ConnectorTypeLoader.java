package com.garletia.connectors.hl7.extension.internal.metadata;

import com.garletia.connectors.hl7.extension.internal.config.Config;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.hl7.HL7$;
import com.garletia.flatfile.schema.hl7.HL7Error;
import com.garletia.flatfile.schema.hl7.HL7SchemaDefs;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.mule.flatfile.metadata.schema.StructureHandler;
import org.mule.metadata.api.TypeLoader;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.utils.MetadataTypeUtils;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

/**
 * Create metadata type specific to an instance of a Mule HL7 connector.
 */
public class ConnectorTypeLoader implements TypeLoader {
    /**
     * Mule metadata format instance for user defined HL7 information
     */
    public static final MetadataFormat HL7 = new MetadataFormat("HL7", "hl7", new String[]{"application/text"});

    /**
     * Identifier for the input of a write (generate) operation
     */
    public static final String INPUT_IDENTIFIER = "write";

    /**
     * Identifier for the output of a read (parse) operation
     */
    public static final String OUTPUT_IDENTIFIER = "read";

    /**
     * MSH segment definition, emitted as a separate top-level field only for read output.
     */
    private final Segment mshSegment;

    /**
     * Acknowledgment structure, emitted only for read output since parsing generates the
     * acknowledgment.
     */
    private final Structure ackStructure;

    /**
     * Message structure definitions keyed by name; iteration order comes from sorting the keys,
     * not from the map.
     */
    private final Map<String, Structure> structDefs;

    /**
     * Instances are built only through getMetadata, which takes all three values from a started
     * configuration.
     */
    private ConnectorTypeLoader(Segment msh, Structure ack, Map<String, Structure> structs) {
        this.mshSegment = msh;
        this.ackStructure = ack;
        this.structDefs = structs;
    }

    /**
     * Generate a Mule metadata type from a configuration and for an identifier. The identifier is used for
     * output editing and in body for input editing. If there is any problem, then a {@code
     * MetadataResolvingException} is thrown. A {@link Config} instance must be provided.
     * @param context Mule metadata context
     * @param form Generation form {@link #INPUT_IDENTIFIER } or {@link #OUTPUT_IDENTIFIER}.
     * @return generated metadata type
     * @throws MetadataResolvingException
     */
    public static MetadataType getMetadata(MetadataContext context, String form) throws MetadataResolvingException {
        // A missing configuration is reported as an invalid configuration rather than as a null
        // pointer later on.
        Config config =
            (Config) context.getConfig()
                   .orElseThrow(() -> new MetadataResolvingException("No configuration supplied for metadata generation",
                                                                     FailureCode.INVALID_CONFIGURATION));

        // Ensure that structures are defined
        try {
            // Start must run before the getters below, because it makes sure the structure
            // definitions are loaded.
            config.start();

        } catch (MuleException e) {
            // The MuleException is kept as the cause so the underlying start failure stays
            // visible.
            throw new MetadataResolvingException("Error calling configuration start()",
                                                 FailureCode.INVALID_CONFIGURATION, e);
        }

        // Load is called without a type alias here, so a null alias is handed to addTypeAlias.
        Optional<MetadataType> opttype =
            new ConnectorTypeLoader(config.getMshSegment(), config.getAckStructure(), config.getStructDefs()).load(form);

        // Load as written always returns a present value, so this failure path is reached only if
        // load changes.
        return opttype.orElseThrow(() -> new MetadataResolvingException("Unable to create metadata",
                                                                        FailureCode.INVALID_CONFIGURATION));
    }

    /**
     * Delegates with a null type alias.
     */
    @Override
    public Optional<MetadataType> load(String identifier) {
        return load(identifier, null);
    }

    /**
     * Every field added this way is marked required and gets a description.
     */
    private void addRequiredField(ObjectTypeBuilder parent, String key, String text, MetadataType typ) {
        parent.addField().required().key(key).description(text).value(typ);
    }

    /**
     * Load metadata for an identifier and add a type alias to the created object type.
     * @param identifier usually one of {@link #INPUT_IDENTIFIER} or {@link #OUTPUT_IDENTIFIER}
     * @param typeAlias type alias name to add to created object type
     * @return base object type containing generated metadata
     */
    public Optional<MetadataType> load(String identifier, String typeAlias) {
        // All built types carry the HL7 format, so tooling treats them as HL7 rather than plain
        // Java types.
        BaseTypeBuilder baseBuilder = new BaseTypeBuilder(HL7);
        // Top level object
        ObjectTypeBuilder root = baseBuilder.objectType();

        // Delimiters
        MetadataType typ = baseBuilder.stringType().length(5).build();
        // Delimiter string is exactly five characters long.
        addRequiredField(root, SchemaJavaValues.delimiterCharacters(), "Delimiter characters", typ);

        // Structure ID
        typ = baseBuilder.stringType().boundary(3, 7).build();
        // Structure identifier length is bounded to between 3 and 7 characters.
        addRequiredField(root, SchemaJavaValues.structureId(), "Message structure identifier", typ);

        // The structure name appears only in parse output; the write input has no such field.
        if (OUTPUT_IDENTIFIER.equals(identifier)) {
            // Structure name
            typ = baseBuilder.stringType().build();
            addRequiredField(root, SchemaJavaValues.structureName(), "Message structure name", typ);

        }

        // The Data field builder is kept so its description can be set after the structures are
        // added.
        ObjectFieldTypeBuilder fieldBuilder = root.addField();
        fieldBuilder.key("Data").required();
        ObjectTypeBuilder dataBuilder = fieldBuilder.value().objectType();

        // Sorting gives a stable field order whatever the map's iteration order is; an empty map
        // yields an empty Data object.
        String[] keys = this.structDefs.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        // Shared handler for all message structures, with an empty map as its last argument.
        StructureHandler structHandler = new StructureHandler(HL7, HL7$.MODULE$, Collections.emptyMap());

        // Add each structure definition in sorted key order
        for (String key: keys) {
            // Field key is the structure's own ident, not the map key, so two entries with the
            // same ident would produce duplicate keys.
            Structure struct = this.structDefs.get(key);
            ObjectFieldTypeBuilder structField = dataBuilder.addField();
            structField.key(struct.ident());
            // Structures under Data are built with true as the flag, while the acknowledgment
            // below uses false.
            structHandler.buildStructure(struct, true, structField.value().objectType());
        }

        // The description is set only after the loop, so it applies to the field configured before
        // the structures were added.
        fieldBuilder.description("Message data");

        // Parse output additionally exposes the MSH segment, the generated acknowledgment and the
        // error list.
        if (OUTPUT_IDENTIFIER.equals(identifier)) {
            fieldBuilder = root.addField();
            // BuildSegment runs before the key is set; the MSH key and description are applied
            // afterwards on the same builder.
            structHandler.buildSegment(this.mshSegment, fieldBuilder);

            fieldBuilder.key(HL7SchemaDefs.mshKey()).required().description("MSH segment data (also linked in message data)");

            fieldBuilder = root.addField();
            fieldBuilder.required()
                        .key(this.ackStructure.ident())
                        .description("Generated acknowledgment");
            // The acknowledgment gets its own handler instead of reusing structHandler.
            StructureHandler ackHandler = new StructureHandler(HL7, HL7$.MODULE$, Collections.emptyMap());
            // Passes false as the flag, unlike the message structures, which pass true.
            ackHandler.buildStructure(this.ackStructure, false, fieldBuilder.value().objectType());

            fieldBuilder = root.addField();
            fieldBuilder.required().key(SchemaJavaValues.errorListKey()).description("Errors and warnings found during parsing");
            // Error entries are typed from the HL7Error Java class using this class's class
            // loader.
            JavaTypeLoader loader = new JavaTypeLoader(this.getClass().getClassLoader());
            fieldBuilder.value().arrayType().of(loader.load(HL7Error.class));
        }

        // With a null alias this call receives null, as it does on the load(identifier) path.
        MetadataTypeUtils.addTypeAlias(root, typeAlias);

        // Always present; the Optional only meets the TypeLoader contract.
        return Optional.of(root.build());
    }
}
