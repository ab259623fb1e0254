package dk.lansabex.nsp.maternity.facade.common.util;

import dk.lansabex.nsp.maternity.facade.common.jaxrs.RequestContext;

import org.apache.log4j.Logger;

public final class Logging {

    /**
     * Logs the message and exception at ERROR; returns a short message for the caller's debugging.
     */
    public static String logExceptionAndCreateDebugMessage(Logger logger, Exception e, String message) {
        logger.error(message, e);
        return message + ": " + e.getMessage() + " (logId " + RequestContext.getLogId() + ")";
    }
}
