/*
 * Reads a PIP configuration file into a PipDetail by unmarshalling it with JAXB, checked against
 * the schema at SCHEMA_PATH. Each call builds a fresh JAXB context and schema. A missing
 * configuration is logged and then raised as a RuntimeException.
 */
package com.garletia.connectors.rosettanet.extension.internal.config;

import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.extension.internal.config.pip.PipDetail;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/** Load a PIP configuration and the actions within.
 */
public final class PipLoader {
    private static final Logger logger = LoggerFactory.getLogger(PipLoader.class);
    private PipLoader() {
        // hide default
    }
    
    public static final String SCHEMA_PATH = "/schemas/pip-detail.xsd";
    
    public static PipDetail loadPip(String path) throws JAXBException, SAXException {
        // The context path is the package of PipDetail, so JAXB needs an ObjectFactory or a
        // jaxb.index in that package to find the bound classes.
        JAXBContext jc = JAXBContext.newInstance(PipDetail.class.getPackage().getName());
        Unmarshaller u = jc.createUnmarshaller();
        SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
        Schema schema = sf.newSchema(new StreamSource(Utility.findResource(SCHEMA_PATH)));
        // With the schema set, a document that fails validation makes unmarshal throw a
        // JAXBException.
        u.setSchema(schema);
        InputStream pipis = Utility.findResource(path);
        if (pipis == null) {
            String text = "Could not access PIP configuration " + path;
            logger.error(text);
            throw new RuntimeException(text);
        }

        // The unchecked cast expects the root element to come back wrapped in a JAXBElement, and
        // getValue unwraps the PipDetail.
        @SuppressWarnings("unchecked")
        JAXBElement<PipDetail> root = (JAXBElement<PipDetail>) u.unmarshal(pipis);
        return root.getValue();
    }
}
