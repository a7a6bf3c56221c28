/*
 * Gives config subclasses a shared schema loader. It finds a schema source by name, then parses
 * that source as YAML with the caller's reader.
 */
package com.garletia.connectors.edifactpre.extension.internal.config;

import com.garletia.connectors.edifactpre.extension.internal.exception.SchemaException;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.InputStreamReader;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.api.lifecycle.Initialisable;

/**
 *  Base for Mule configs.
 */
public abstract class AbstractEdifactConfig implements ConnectorConfig,Initialisable
{
    /**
     * Has two failure paths that callers must handle. A schema that cannot be found returns null,
     * while a schema that is found but fails to load throws SchemaException naming the path.
     */
    protected EdiSchema loadAndVerifySchema(String schemasource, YamlReader yamlrdr)
    {
        YamlReader.InputSource src;
        try
        {
            src = YamlReader$.MODULE$.findSchema(schemasource);
        }
        catch (Throwable t)
        {
            // a schema that cannot be found yields no schema
            return null;
        }

        EdiSchema schema;
        try
        {
            InputStreamReader in =  new InputStreamReader(src.input());
            // The source's prefix paths are passed along with its stream, so the reader gets the
            // location details from the lookup step.
            schema = yamlrdr.loadYaml(in,src.prefixPaths(),false);
        }
        catch (Throwable t)
        {
            throw new SchemaException("Error loading schema from path ["+ schemasource+"]",t);
        }

        return schema;
    }
}
