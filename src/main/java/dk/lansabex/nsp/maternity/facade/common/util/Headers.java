package dk.lansabex.nsp.maternity.facade.common.util;

import dk.lansabex.nsp.maternity.facade.common.jaxrs.RequestContext;

/**
 * Headers of the incoming request.
 */
public final class Headers {
    public static final String PATIENT_IDENTIFIER = "X-Patient-Identifier";

    /** The person the incoming request is about. */
    public static String getPatientIdentifier() {
        return RequestContext.getServletRequest().getHeader(PATIENT_IDENTIFIER);
    }
}
