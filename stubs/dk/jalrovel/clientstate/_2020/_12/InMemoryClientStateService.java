/*
 * Stand-in for the remote client-state SOAP service: keeps client states in memory and, like the
 * real one, admits only calls whose wsse:Security header holds an identity token.
 */
package dk.jalrovel.clientstate._2020._12;

import dk.lansabex.nsp.maternity.facade.common.cxf.IDWSInterceptor;
import dk.lansabex.nsp.maternity.facade.common.seal.StubIdentityTokenService;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.cxf.headers.Header;
import org.w3c.dom.Element;

@WebService(endpointInterface = "dk.jalrovel.clientstate._2020._12.ClientStatePortType",
            serviceName = "ClientStateService", portName = "ClientStateConfigurationPort")
public class InMemoryClientStateService implements ClientStatePortType {
    /** The identity token of each call admitted, and the HTTP headers of the last one. */
    public final List<Element> identityTokens = new CopyOnWriteArrayList<>();
    public volatile Map<String, List<String>> lastHttpHeaders;

    private final Map<String, ClientStateResponse> states = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();

    @Resource
    private WebServiceContext context;

    /** Publishes this service on a free localhost port, and returns its address. */
    public String publishOnFreePort() throws Exception {
        String address;
        try (ServerSocket socket = new ServerSocket(0)) {
            address = "http://localhost:" + socket.getLocalPort() + "/clientstate";
        }
        Endpoint.publish(address, this);
        return address;
    }

    @Override
    public void deleteAllConfigurations202012(DeleteAllState deleteAllState) {
        admit();
        states.values().removeIf(state -> state.getPerson().equals(deleteAllState.getByPerson()));
    }

    @Override
    public ClientStateResponse getConfiguration202012(GetConfiguration getConfiguration) {
        admit();
        return find(getConfiguration.getId());
    }

    @Override
    public ClientStateResponse putConfiguration202012(PutConfiguration putConfiguration) {
        admit();
        ClientStateResponse state = find(putConfiguration.getId());
        state.setConfiguration(putConfiguration.getConfiguration());
        return state;
    }

    @Override
    public ClientStateResponse postConfiguration202012(PostConfiguration postConfiguration) {
        admit();
        ClientStateResponse state = new ClientStateResponse();
        state.setId(String.valueOf(lastId.incrementAndGet()));
        state.setPerson(postConfiguration.getPerson());
        state.setTopic(postConfiguration.getTopic());
        state.setClientReference(postConfiguration.getClientReference());
        state.setConfiguration(postConfiguration.getConfiguration());
        states.put(state.getId(), state);
        return state;
    }

    @Override
    public ClientStateListResponse getAllConfigurationsByPersonAndTopic202012(GetAllConfigurationsByPersonAndTopic request) {
        admit();
        return list(request.getByPerson(), request.getByTopic(), null);
    }

    @Override
    public ClientStateListResponse getAllConfigurationsByPersonTopicAndClient202012(GetAllConfigurationsByPersonTopicAndClient request) {
        admit();
        return list(request.getByPerson(), request.getByTopic(), request.getByClientReference());
    }

    private ClientStateListResponse list(String person, String topic, String clientReference) {
        ClientStateListResponse response = new ClientStateListResponse();
        states.values().stream()
                .filter(state -> state.getPerson().equals(person) && state.getTopic().equals(topic)
                        && (clientReference == null || clientReference.equals(state.getClientReference())))
                .forEach(response.getClientStateResponse()::add);
        return response;
    }

    private ClientStateResponse find(String id) {
        ClientStateResponse state = states.get(id);
        if (state == null) {
            throw new IllegalArgumentException("No client state with id " + id);
        }
        return state;
    }

    /** Answers with a SOAP fault where no wsse:Security header holds an identity token. */
    @SuppressWarnings("unchecked")
    private void admit() {
        MessageContext messageContext = context.getMessageContext();
        Element token = ((List<Header>) messageContext.get(Header.HEADER_LIST)).stream()
                .filter(header -> header.getName().getNamespaceURI().equals(IDWSInterceptor.WSSE_NS))
                .map(header -> (Element) ((Element) header.getObject())
                        .getElementsByTagNameNS(StubIdentityTokenService.SAML_NS, "Assertion").item(0))
                .filter(assertion -> assertion != null).findFirst()
                .orElseThrow(() -> new SecurityException("The call carries no IDWS identity token"));
        identityTokens.add(token);
        lastHttpHeaders = (Map<String, List<String>>) messageContext.get(MessageContext.HTTP_REQUEST_HEADERS);
    }
}
