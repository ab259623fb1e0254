/*
 * Builds JAX-WS client proxies for the client-state SOAP service described by a WSDL document. A
 * built-in WSDL location is resolved once, when the class loads. Constructors without a URL use
 * that location, while the others take a location from the caller, and optionally a service name
 * and features. getClientStateConfigurationPort then returns a ClientStatePortType proxy bound to
 * the ClientStateConfigurationPort port.
 */
package dk.jalrovel.clientstate._2020._12;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ClientStateService", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/",
                  wsdlLocation = "file:/data/jenkins/workspace/Graviditet/GMAPILIBRARY/GMAPILIBRARY_build/apis/maternity-configuration/maternity-configuration-client/src/main/resources/wsdl/client_state_2020_12.wsdl")
public class ClientStateService extends Service {

    private final static URL CLIENTSTATESERVICE_WSDL_LOCATION;
    private final static WebServiceException CLIENTSTATESERVICE_EXCEPTION;
    /**
     * Default service name, used unless a constructor receives its own QName.
     */
    private final static QName CLIENTSTATESERVICE_QNAME =
        new QName("http://jalrovel.dk/clientstate/2020/12/", "ClientStateService");

    static {
        // A malformed built-in URL must not make class loading fail. The error is kept here and
        // rethrown only when a constructor that relies on this location runs.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/data/jenkins/workspace/Graviditet/GMAPILIBRARY/GMAPILIBRARY_build/apis/maternity-configuration/maternity-configuration-client/src/main/resources/wsdl/client_state_2020_12.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        CLIENTSTATESERVICE_WSDL_LOCATION = url;
        CLIENTSTATESERVICE_EXCEPTION = e;
    }

    public ClientStateService() {
        super(__getWsdlLocation(), CLIENTSTATESERVICE_QNAME);
    }

    public ClientStateService(WebServiceFeature... features) {
        super(__getWsdlLocation(), CLIENTSTATESERVICE_QNAME, features);
    }

    /**
     * Constructors that take a URL skip the built-in location, so its stored error never affects
     * them.
     */
    public ClientStateService(URL wsdlLocation) {
        super(wsdlLocation, CLIENTSTATESERVICE_QNAME);
    }

    public ClientStateService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, CLIENTSTATESERVICE_QNAME, features);
    }

    public ClientStateService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ClientStateService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns ClientStatePortType
     */
    @WebEndpoint(name = "ClientStateConfigurationPort")
    public ClientStatePortType getClientStateConfigurationPort() {
        // The port name must match a port under this namespace in the loaded WSDL, or proxy
        // creation fails.
        return super.getPort(
            new QName("http://jalrovel.dk/clientstate/2020/12/", "ClientStateConfigurationPort"),
            ClientStatePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ClientStatePortType
     */
    @WebEndpoint(name = "ClientStateConfigurationPort")
    public ClientStatePortType getClientStateConfigurationPort(WebServiceFeature... features) {
        return super.getPort(
            new QName("http://jalrovel.dk/clientstate/2020/12/", "ClientStateConfigurationPort"),
            ClientStatePortType.class, features);
    }

    /**
     * Throws the stored WebServiceException if the built-in URL could not be parsed; otherwise
     * returns that URL.
     */
    private static URL __getWsdlLocation() {
        if (CLIENTSTATESERVICE_EXCEPTION != null) {
            throw CLIENTSTATESERVICE_EXCEPTION;
        }
        return CLIENTSTATESERVICE_WSDL_LOCATION;
    }

}
