package dk.lansabex.nsp.maternity.facade.common.seal;

import org.w3c.dom.Element;

/**
 * The sign-in service (an STS), handed in by the library's caller: exchanges the caller's ID card
 * for an IDWS identity token meant for audience, or throws ProblemDetailsException.
 */
public interface IdentityTokenService {

    Element getIdentityToken(SealContext sealContext, String audience);
}
