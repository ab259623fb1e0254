package dk.lansabex.nsp.maternity.facade.common.jaxrs;

import javax.servlet.http.HttpServletRequest;

/**
 * The incoming request being served on this thread, and its log id.
 */
public final class RequestContext {
    private static final ThreadLocal<HttpServletRequest> SERVLET_REQUEST = new ThreadLocal<>();
    private static final ThreadLocal<String> LOG_ID = new ThreadLocal<>();

    /** Called by the code that receives the request. */
    public static void set(HttpServletRequest request, String logId) {
        SERVLET_REQUEST.set(request);
        LOG_ID.set(logId);
    }

    public static HttpServletRequest getServletRequest() {
        return SERVLET_REQUEST.get();
    }

    public static String getLogId() {
        return LOG_ID.get();
    }
}
