/*
 * Wraps the client-state SOAP proxy so that each remote call is timed, logged for SLA purposes,
 * and has its SOAP faults turned into ProblemDetailsException. The constructor attaches two
 * outbound CXF interceptors to the proxy, and every later call passes through them. Each public
 * method follows the same steps: write a debug log, capture start times, call the port, write an
 * SLA entry using the servlet request and log id from RequestContext, and return the result. The
 * delete call differs in that it builds its own request, using the identifier from
 * Headers.getPatientIdentifier().
 */
package dk.lansabex.nsp.maternity.configuration.client;

import dk.lansabex.nsp.maternity.cfg.SlaLogger;
import dk.lansabex.nsp.maternity.facade.common.cxf.CacheOutputInterceptor;
import dk.lansabex.nsp.maternity.facade.common.cxf.IDWSInterceptor;
import dk.lansabex.nsp.maternity.facade.common.exception.ProblemDetailsException;
import dk.lansabex.nsp.maternity.facade.common.jaxrs.RequestContext;
import dk.lansabex.nsp.maternity.facade.common.model.ProblemDetails;
import dk.lansabex.nsp.maternity.facade.common.seal.IdentityTokenService;
import dk.lansabex.nsp.maternity.facade.common.seal.SealContext;
import dk.lansabex.nsp.maternity.facade.common.util.Headers;
import dk.lansabex.nsp.maternity.facade.common.util.Logging;
import dk.jalrovel.clientstate._2020._12.ClientStateListResponse;
import dk.jalrovel.clientstate._2020._12.ClientStatePortType;
import dk.jalrovel.clientstate._2020._12.ClientStateResponse;
import dk.jalrovel.clientstate._2020._12.DeleteAllState;
import dk.jalrovel.clientstate._2020._12.GetAllConfigurationsByPersonAndTopic;
import dk.jalrovel.clientstate._2020._12.GetAllConfigurationsByPersonTopicAndClient;
import dk.jalrovel.clientstate._2020._12.PostConfiguration;
import dk.jalrovel.clientstate._2020._12.PutConfiguration;

import javax.servlet.http.HttpServletResponse;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.log4j.Logger;

public class ClientStateIDWSClient {
    private final ClientStatePortType clientStatePortType;
    private final Logger LOGGER = Logger.getLogger(ClientStateIDWSClient.class);
    private final SlaLogger slaLogger = new SlaLogger("ClientStateIDWSClient");

    public ClientStateIDWSClient(ClientStatePortType clientStatePortType, SealContext sealContext,
                                 IdentityTokenService identityTokenService) {
        this.clientStatePortType = clientStatePortType;

        // ClientProxy.getClient works only on a CXF-created proxy, so the port passed in must come
        // from the CXF JAX-WS runtime.
        Client client = ClientProxy.getClient(clientStatePortType);

        // The interceptors are added to the proxy's out chain, so they run for every request sent
        // through this port, not only for requests made by this wrapper.
        client.getOutInterceptors().add(new CacheOutputInterceptor());
        client.getOutInterceptors().add(new IDWSInterceptor(sealContext, identityTokenService));
    }

    public ClientStateResponse postConfiguration(PostConfiguration body) {
        LOGGER.debug("postConfiguration202012");
        // nanoTime measures how long the call takes, and currentTimeMillis records the wall-clock
        // time it started; both values go to the SLA log.
        long clientRequestTimeStart = System.nanoTime();
        long timeStamp = System.currentTimeMillis();
        try {
            ClientStateResponse clientStateResponse = clientStatePortType.postConfiguration202012(body);

            // The SLA entry is written only after a successful reply. A fault or any other
            // exception skips it.
            slaLogger.addSlaLog(RequestContext.getServletRequest(), clientRequestTimeStart, timeStamp, null, RequestContext.getLogId(), "postConfiguration202012");

            return clientStateResponse;
        } catch (SOAPFaultException e) {
            // handleSoapFault may throw on its own or return the exception for this throw. Either
            // way, the method ends by throwing a ProblemDetailsException.
            throw handleSoapFault(e, "Could Not post Configuration");
        }
    }

    public ClientStateListResponse getByTopicPersonTopicAndClientReference(GetAllConfigurationsByPersonTopicAndClient body) {
        LOGGER.debug("getAllConfigurationsByPersonTopicAndClient202012");
        long clientRequestTimeStart = System.nanoTime();
        long timeStamp = System.currentTimeMillis();
        try {
            ClientStateListResponse clientStateResponse = clientStatePortType.getAllConfigurationsByPersonTopicAndClient202012(body);

            slaLogger.addSlaLog(RequestContext.getServletRequest(), clientRequestTimeStart, timeStamp, null, RequestContext.getLogId(), "getAllConfigurationsByPersonTopicAndClient202012");

            return clientStateResponse;
        } catch (SOAPFaultException e) {
            throw handleSoapFault(e, "Could Not get Configuration By Person and Topic");
        }
    }

    public ClientStateListResponse GetAllConfigurationsByPersonAndTopic(GetAllConfigurationsByPersonAndTopic body) {
        LOGGER.debug("getAllConfigurationsByPersonAndTopic202012");
        long clientRequestTimeStart = System.nanoTime();
        long timeStamp = System.currentTimeMillis();
        try {
            ClientStateListResponse clientStateResponse = clientStatePortType.getAllConfigurationsByPersonAndTopic202012(body);

            slaLogger.addSlaLog(RequestContext.getServletRequest(), clientRequestTimeStart, timeStamp, null, RequestContext.getLogId(), "getAllConfigurationsByPersonAndTopic202012");

            return clientStateResponse;
        } catch (SOAPFaultException e) {
            throw handleSoapFault(e, "Could Not get Configuration By Person and Topic");
        }
    }

    public ClientStateResponse putConfiguration(PutConfiguration body) {
        LOGGER.debug("putConfiguration202012");
        long clientRequestTimeStart = System.nanoTime();
        long timeStamp = System.currentTimeMillis();
        try {
            ClientStateResponse clientStateResponse = clientStatePortType.putConfiguration202012(body);

            slaLogger.addSlaLog(RequestContext.getServletRequest(), clientRequestTimeStart, timeStamp, null, RequestContext.getLogId(), "putConfiguration202012");

            return clientStateResponse;
        } catch (SOAPFaultException e) {
            throw handleSoapFault(e, "Could Not put Configuration");
        }
    }

    public void deleteAllConfigurations() {
        LOGGER.debug("deleteAllConfigurations202012");
        long clientRequestTimeStart = System.nanoTime();
        long timeStamp = System.currentTimeMillis();
        // The person is not a parameter here: it is taken from Headers.getPatientIdentifier() for
        // the current request.
        DeleteAllState body = new DeleteAllState();
        body.setByPerson(Headers.getPatientIdentifier());
        try {
            // This operation is one-way, so returning here means the request was sent, not that
            // the server deleted anything.
            clientStatePortType.deleteAllConfigurations202012(body);

            slaLogger.addSlaLog(RequestContext.getServletRequest(), clientRequestTimeStart, timeStamp, null, RequestContext.getLogId(), "deleteAllConfigurations202012");
        } catch (SOAPFaultException e) {
            throw handleSoapFault(e, "Could Not delete Configurations");
        }
    }

    /**
     * In the normal case it returns rather than throws, so callers can write throw
     * handleSoapFault(...) and still satisfy the compiler's return checks.
     */
    private ProblemDetailsException handleSoapFault(SOAPFaultException e, String logMessage) {
        // A ProblemDetailsException carried as the fault's cause is rethrown unchanged, so its own
        // status and details reach the caller.
        if (e.getCause() instanceof ProblemDetailsException) {
            throw (ProblemDetailsException) e.getCause();
        } else {
            // Any other fault is logged and mapped to 502. For example, a fault with fault string
            // X gives status 502, title "Bad Gateway", detail X, and the debug text returned by
            // the logging helper, with the SOAP fault kept as the cause.
            String debugMessage = Logging.logExceptionAndCreateDebugMessage(LOGGER, e, logMessage);
            return new ProblemDetailsException(new ProblemDetails()
                    .status(HttpServletResponse.SC_BAD_GATEWAY)
                    .debugging(debugMessage)
                    .title("Bad Gateway")
                    .detail(e.getFault().getFaultString()), e);
        }
    }

}
