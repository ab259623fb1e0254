/*
 * Runs each client-state job once from a command line and prints its answer. It publishes an
 * InMemoryClientStateService on a free local port, puts that address in clientstate.service.url,
 * and then builds the Spring context from ClientStateIntegrationConfiguration and
 * StubIdentityTokenService. Before any call, the main thread gets a request carrying the patient
 * header, a log id and an ID card. The calls post two states for one person and topic, put a new
 * configuration on the first, list the states two ways, get one by id, delete all and list again.
 * The CXF bus is shut down at the end.
 */
package dk.lansabex.nsp.maternity.example;

import dk.lansabex.nsp.maternity.configuration.client.ClientStateIDWSClient;
import dk.lansabex.nsp.maternity.configuration.spring.ClientStateIntegrationConfiguration;
import dk.lansabex.nsp.maternity.facade.common.jaxrs.RequestContext;
import dk.lansabex.nsp.maternity.facade.common.seal.SealContext;
import dk.lansabex.nsp.maternity.facade.common.seal.StubIdentityTokenService;
import dk.lansabex.nsp.maternity.facade.common.util.Headers;
import dk.jalrovel.clientstate._2020._12.*;

import org.apache.cxf.BusFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Plays the host's part against the stand-in service, and prints what each job answers.
 */
public class ClientStateExample {
    private static final String PATIENT = "0101901234";

    public static void main(String[] args) throws Exception {
        // The property is set before the context is created because AppConfiguration reads it from
        // Spring's Environment with getRequiredProperty, which throws IllegalStateException when
        // it is missing.
        System.setProperty("clientstate.service.url", new InMemoryClientStateService().publishOnFreePort());
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                ClientStateIntegrationConfiguration.class, StubIdentityTokenService.class)) {
            MockHttpServletRequest request = new MockHttpServletRequest("GET", "/configuration");
            // Headers.getPatientIdentifier reads this header through RequestContext's thread-local
            // request. That is why the request context has to be set on the same thread that makes
            // the calls.
            request.addHeader(Headers.PATIENT_IDENTIFIER, PATIENT);
            RequestContext.set(request, "example-log-id");
            // SealContext keeps the card in a ThreadLocal, so it has to be set on this thread. The
            // client test shows that a null card makes a post fail with 401.
            context.getBean(SealContext.class).setIdCard(StubIdentityTokenService.idCard("doctor-1"));
            ClientStateIDWSClient client = context.getBean(ClientStateIDWSClient.class);

            PostConfiguration post = new PostConfiguration();
            post.setPerson(PATIENT);
            post.setTopic("pregnancy");
            post.setClientReference("web");
            post.setConfiguration("{\"view\":\"week\"}");
            // The same body is posted twice with only the client reference changed, so the person
            // and topic end up with two states. The web one is kept for its id.
            ClientStateResponse web = print("posted", client.postConfiguration(post));
            post.setClientReference("mobile");
            print("posted", client.postConfiguration(post));

            PutConfiguration put = new PutConfiguration();
            put.setId(web.getId());
            put.setConfiguration("{\"view\":\"month\"}");
            print("put", client.putConfiguration(put));

            GetAllConfigurationsByPersonAndTopic byTopic = new GetAllConfigurationsByPersonAndTopic();
            byTopic.setByPerson(PATIENT);
            byTopic.setByTopic("pregnancy");
            // This call should list both the web and the mobile state.
            print("by person and topic", client.GetAllConfigurationsByPersonAndTopic(byTopic));

            GetAllConfigurationsByPersonTopicAndClient byClient = new GetAllConfigurationsByPersonTopicAndClient();
            byClient.setByPerson(PATIENT);
            byClient.setByTopic("pregnancy");
            byClient.setByClientReference("mobile");
            // Adding the client reference narrows the answer to the mobile state only.
            print("by person, topic and client", client.getByTopicPersonTopicAndClientReference(byClient));

            GetConfiguration get = new GetConfiguration();
            get.setId(web.getId());
            // The get goes straight through the ClientStatePortType bean rather than through the
            // client.
            print("got", context.getBean(ClientStatePortType.class).getConfiguration202012(get));

            client.deleteAllConfigurations();
            // The client test polls up to 50 times at 100 ms intervals. This fixed wait can be too
            // short, and the list may still show states.
            Thread.sleep(500); // one-way: let the service finish
            print("after delete, by person and topic", client.GetAllConfigurationsByPersonAndTopic(byTopic));
        } finally {
            // This sits in finally so it runs even when a call throws.
            BusFactory.getDefaultBus().shutdown(true); // stops the service
        }
    }

    /**
     * The state is returned so a caller can keep its id. A field that is null prints as null.
     */
    private static ClientStateResponse print(String what, ClientStateResponse state) {
        System.out.printf("%s: id=%s person=%s topic=%s client=%s configuration=%s%n", what, state.getId(),
                state.getPerson(), state.getTopic(), state.getClientReference(), state.getConfiguration());
        return state;
    }

    /**
     * Each entry prints through the other overload with " " as its label, for example " : id=1
     * person=... topic=pregnancy client=web configuration=...".
     */
    private static void print(String what, ClientStateListResponse list) {
        System.out.println(what + ": " + list.getClientStateResponse().size());
        list.getClientStateResponse().forEach(state -> print(" ", state));
    }
}
