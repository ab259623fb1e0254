/*
 * Writes one INFO line through log4j with the service and method name, log id, start time, elapsed
 * time, and either OK or the error.
 */
package dk.lansabex.nsp.maternity.cfg;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Writes one SLA line for each call to an outside service.
 */
public class SlaLogger {
    private static final Logger LOGGER = Logger.getLogger(SlaLogger.class);
    private final String name;

    public SlaLogger(String name) {
        this.name = name;
    }

    /**
     * startNanos must come from System.nanoTime and timeStamp must be epoch milliseconds. For
     * example, a call begun 1,250,000,000 ns earlier logs duration=1250ms. A null request leaves
     * out the request part, and a null error logs result=OK.
     */
    public void addSlaLog(HttpServletRequest request, long startNanos, long timeStamp, String error, String logId, String method) {
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        String incoming = request == null ? "" : " request=" + request.getMethod() + " " + request.getRequestURI();
        LOGGER.info(name + "." + method + " logId=" + logId + " start=" + Instant.ofEpochMilli(timeStamp)
                + " duration=" + millis + "ms result=" + (error == null ? "OK" : error) + incoming);
    }
}
