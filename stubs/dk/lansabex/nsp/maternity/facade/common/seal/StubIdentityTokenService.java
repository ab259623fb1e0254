/*
 * Stand-in for the sign-in service (an STS), which is not rebuilt here: it checks and signs nothing.
 */
package dk.lansabex.nsp.maternity.facade.common.seal;

import dk.lansabex.nsp.maternity.facade.common.exception.ProblemDetailsException;
import dk.lansabex.nsp.maternity.facade.common.model.ProblemDetails;

import org.apache.cxf.helpers.DOMUtils;
import org.w3c.dom.Element;

/**
 * Returns a new unsigned saml:Assertion holding the ID card's first NameID and the given Audience;
 * a context without an ID card gets a 401 ProblemDetailsException.
 */
public class StubIdentityTokenService implements IdentityTokenService {
    public static final String SAML_NS = "urn:oasis:names:tc:SAML:2.0:assertion";

    @Override
    public Element getIdentityToken(SealContext sealContext, String audience) {
        Element idCard = sealContext.getIdCard();
        if (idCard == null) {
            throw new ProblemDetailsException(new ProblemDetails().status(401).title("Unauthorized")
                    .detail("No ID card"), null);
        }
        Element token = idCard(idCard.getElementsByTagNameNS(SAML_NS, "NameID").item(0).getTextContent());
        append(append(append(token, "Conditions"), "AudienceRestriction"), "Audience").setTextContent(audience);
        return token;
    }

    /** A saml:Assertion whose Subject/NameID is nameId, as the caller's ID card. */
    public static Element idCard(String nameId) {
        Element assertion = DOMUtils.createDocument().createElementNS(SAML_NS, "saml:Assertion");
        assertion.getOwnerDocument().appendChild(assertion);
        append(append(assertion, "Subject"), "NameID").setTextContent(nameId);
        return assertion;
    }

    private static Element append(Element parent, String name) {
        return (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(SAML_NS, "saml:" + name));
    }
}
