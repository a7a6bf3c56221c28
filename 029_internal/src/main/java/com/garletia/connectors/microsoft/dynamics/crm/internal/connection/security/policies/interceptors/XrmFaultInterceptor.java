package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.policies.interceptors;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.cxf.binding.soap.SoapFault;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.binding.soap.interceptor.Soap12FaultInInterceptor;
import org.apache.cxf.interceptor.ClientFaultConverter;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.staxutils.W3CDOMStreamReader;
import org.apache.cxf.ws.security.wss4j.PolicyBasedWSS4JInInterceptor;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Turns SOAP faults that appear as signature or decryption failures into the service's own fault,
 * when the reply body holds a Fault element.
 */
public class XrmFaultInterceptor extends AbstractSoapInterceptor {

    private static final Log log = LogFactory.getLog(XrmFaultInterceptor.class);

    // Parse incoming messages and search for a fault
    public XrmFaultInterceptor() {
        super(Phase.PRE_PROTOCOL);
        // run before the WS-Security policy interceptor
        addBefore(PolicyBasedWSS4JInInterceptor.class.getName());
    }

    @Override
    public void handleMessage(SoapMessage message) {

    }

    @Override
    public void handleFault(SoapMessage message) {
        Exception exception = message.getContent(Exception.class);
        if (!(exception instanceof SoapFault)) {
            return;
        }

        // 1) This interceptor handles only some errors
        if (!StringUtils
            .contains(exception.getMessage(), "The signature or decryption was invalid")) {
            return;
        }

        // 2) Get the main reader
        XMLStreamReader reader = message.getContent(XMLStreamReader.class);
        if (reader == null) {
            return;
        }
        // Only a DOM-backed reader exposes the nodes needed to look for a Body Fault.
        if (!(reader instanceof W3CDOMStreamReader)) {
            return;
        }
        W3CDOMStreamReader w3r = (W3CDOMStreamReader) reader;
        try {
            // 3) Search for a fault in the Body
            boolean isFaultMessage = isFaultMessage(w3r);

            // 4) If a fault is found, process it with the SOAP 1.2 fault interceptor
            if (isFaultMessage) {
                // 4.1) Read the fault as SOAP 1.2 using the reader
                Soap12FaultInInterceptor soap12FaultInInterceptor = new Soap12FaultInInterceptor();
                // The body fault is read as SOAP 1.2 whatever version the reply actually uses.
                soap12FaultInInterceptor.handleMessage(message);

                // 4.2) Using the changed reader, create a real exception using cxf interceptor
                ClientFaultConverter clientFaultConverter = new ClientFaultConverter();
                clientFaultConverter.handleMessage(message);
            }
        } catch (XMLStreamException e) {
            // A parse error is only logged, and the original fault is left in place.
            log.debug(e);
        }
    }

    /**
     * Advances the shared reader while searching, so its position is moved on for the interceptors
     * called afterwards.
     */
    private boolean isFaultMessage(W3CDOMStreamReader w3r)
        throws XMLStreamException {
        while (w3r.hasNext()) {
            w3r.next();
            if ("Body".equals(w3r.getCurrentNode().getLocalName())) {
                NodeList l = w3r.getCurrentNode().getChildNodes();
                for (int i = 0; i < l.getLength(); i++) {
                    Node n = l.item(i);
                    if ("Fault".equals(n.getLocalName())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
