/*
 * Runs in the PRE_PROTOCOL phase of each outgoing SOAP message. It asks the IdentityTokenService
 * for a token for this thread's SealContext, using the message's endpoint address as the audience.
 * It then copies the token into a new wsse:Security element and adds that element as a SOAP
 * header. A throw from the token service stops the message before any header is added.
 */
package dk.lansabex.nsp.maternity.facade.common.cxf;

import dk.lansabex.nsp.maternity.facade.common.seal.IdentityTokenService;
import dk.lansabex.nsp.maternity.facade.common.seal.SealContext;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapHeader;
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.helpers.DOMUtils;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.Phase;
import org.w3c.dom.Element;

/**
 * Adds the caller's IDWS identity token, meant for the endpoint called, to each request in a
 * wsse:Security header. What the token service throws is left to reach the caller.
 */
public class IDWSInterceptor extends AbstractSoapInterceptor {
    /**
     * Public so that code reading the header can match its namespace.
     */
    public static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    private final SealContext sealContext;
    private final IdentityTokenService identityTokenService;

    public IDWSInterceptor(SealContext sealContext, IdentityTokenService identityTokenService) {
        super(Phase.PRE_PROTOCOL);
        this.sealContext = sealContext;
        this.identityTokenService = identityTokenService;
    }

    @Override
    public void handleMessage(SoapMessage message) {
        // The client test checks that the token's SAML Audience equals the address the service was
        // published on. That address reaches this call as ENDPOINT_ADDRESS.
        Element token = identityTokenService.getIdentityToken(sealContext, (String) message.get(Message.ENDPOINT_ADDRESS));
        Element security = DOMUtils.createDocument().createElementNS(WSSE_NS, "wsse:Security");
        // The token belongs to another DOM document, so it has to be imported before it can be
        // appended; appending it directly raises WRONG_DOCUMENT_ERR. deep=true copies the token's
        // whole subtree.
        security.appendChild(security.getOwnerDocument().importNode(token, true));
        message.getHeaders().add(new SoapHeader(new QName(WSSE_NS, "Security"), security));
    }
}
