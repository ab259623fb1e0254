/*
 * Integration tests of ClientStateIDWSClient against an InMemoryClientStateService that is
 * published once, on a free port, for the whole class. start builds the Spring context after
 * putting the service address in clientstate.service.url. Before each test, actAsTheFacade sets
 * this thread's request with the patient header and log id, gives it a doctor ID card, and routes
 * SlaLogger output into a writer. JUnit makes a new instance per test, so each test gets its own
 * random patient; that keeps tests apart while they share one service and its stored states. The
 * helpers build request bodies and reduce list answers to sets of ids.
 */
package dk.lansabex.nsp.maternity.configuration.client;

import static org.junit.jupiter.api.Assertions.*;

import dk.lansabex.nsp.maternity.cfg.SlaLogger;
import dk.lansabex.nsp.maternity.configuration.spring.ClientStateIntegrationConfiguration;
import dk.lansabex.nsp.maternity.facade.common.exception.ProblemDetailsException;
import dk.lansabex.nsp.maternity.facade.common.jaxrs.RequestContext;
import dk.lansabex.nsp.maternity.facade.common.model.ProblemDetails;
import dk.lansabex.nsp.maternity.facade.common.seal.SealContext;
import dk.lansabex.nsp.maternity.facade.common.seal.StubIdentityTokenService;
import dk.lansabex.nsp.maternity.facade.common.util.Headers;
import dk.jalrovel.clientstate._2020._12.*;

import java.io.StringWriter;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;

class ClientStateIDWSClientTest {
    /**
     * Shared by all tests, so its identityTokens list grows over the whole run. Tests therefore
     * compare against a remembered size or the last entry, never a total.
     */
    private static final InMemoryClientStateService SERVICE = new InMemoryClientStateService();
    private static String address;
    private static AnnotationConfigApplicationContext context;
    private static ClientStateIDWSClient client;

    /**
     * A new writer for each test instance, so it holds only this test's SLA lines.
     */
    private final StringWriter slaLines = new StringWriter();
    private final String patient = UUID.randomUUID().toString();

    @BeforeAll
    static void start() throws Exception {
        address = SERVICE.publishOnFreePort();
        System.setProperty("clientstate.service.url", address);
        context = new AnnotationConfigApplicationContext(ClientStateIntegrationConfiguration.class, StubIdentityTokenService.class);
        client = context.getBean(ClientStateIDWSClient.class);
    }

    @BeforeEach
    void actAsTheFacade() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader(Headers.PATIENT_IDENTIFIER, patient);
        // The log id is derived from the patient so that aSuccessfulCallWritesOneSlaLine can match
        // the logged line exactly.
        RequestContext.set(request, "log-" + patient);
        // Every test starts with a card, because the unauthorized test clears the shared
        // SealContext on this thread.
        context.getBean(SealContext.class).setIdCard(StubIdentityTokenService.idCard("doctor"));
        // Removing the earlier writers first stops appenders from piling up on the logger across
        // tests.
        Logger.getLogger(SlaLogger.class).removeAllAppenders();
        Logger.getLogger(SlaLogger.class).addAppender(new WriterAppender(new SimpleLayout(), slaLines));
    }

    @Test
    void postsAndPutsAConfiguration() {
        ClientStateResponse posted = post("topic", "web", "{}");
        // The answer echoes the posted person, client reference and configuration.
        assertEquals(List.of(patient, "web", "{}"), List.of(posted.getPerson(), posted.getClientReference(), posted.getConfiguration()));
        ClientStateResponse put = client.putConfiguration(put(posted.getId(), "{\"view\":\"day\"}"));
        // The put keeps the id and replaces only the configuration.
        assertEquals(List.of(posted.getId(), "{\"view\":\"day\"}"), List.of(put.getId(), put.getConfiguration()));
    }

    @Test
    void listsByPersonAndTopic() {
        String web = post("topic", "web", "").getId();
        String mobile = post("topic", "mobile", "").getId();
        // This state has the same person and client reference but a different topic, so the list
        // must leave it out.
        post("other topic", "web", "");
        // The comparison is between sets, so list order and size beyond the ids do not matter.
        assertEquals(Set.of(web, mobile), listByPersonAndTopic());
    }

    @Test
    void listsByPersonTopicAndClientReference() {
        String web = post("topic", "web", "").getId();
        post("topic", "mobile", "");
        GetAllConfigurationsByPersonTopicAndClient body = new GetAllConfigurationsByPersonTopicAndClient();
        body.setByPerson(patient);
        body.setByTopic("topic");
        body.setByClientReference("web");
        assertEquals(Set.of(web), ids(client.getByTopicPersonTopicAndClientReference(body)));
    }

    @Test
    void getsOneByIdThroughThePort() {
        GetConfiguration body = new GetConfiguration();
        body.setId(post("topic", "web", "{}").getId());
        // This goes through the ClientStatePortType bean from the context rather than through the
        // client.
        assertEquals("web", context.getBean(ClientStatePortType.class).getConfiguration202012(body).getClientReference());
    }

    @Test
    void deletesAllForThePatientInTheHeader() throws InterruptedException {
        post("topic", "web", "");
        post("topic", "mobile", "");
        // No person is passed here. The assertion relies on the delete acting on the patient set
        // in the header by actAsTheFacade.
        client.deleteAllConfigurations();
        // One-way: the service may finish after the client returns.
        for (int poll = 0; poll < 50 && !listByPersonAndTopic().isEmpty(); poll++) {
            // This polls at most 50 times at 100 ms, about 5 s in all, and stops once the list is
            // empty. If states remain, the assertion below fails.
            Thread.sleep(100);
        }
        assertEquals(Set.of(), listByPersonAndTopic());
    }

    @Test
    void aSoapFaultBecomesBadGatewayAndWritesNoSlaLine() {
        // The service throws for the unknown id, and that reaches the client as a SOAP fault. The
        // client must turn it into status 502, title Bad Gateway, with the fault's message as the
        // detail.
        ProblemDetails problem = assertThrows(ProblemDetailsException.class,
                () -> client.putConfiguration(put("no such id", ""))).getProblemDetails();
        assertEquals(List.of(502, "Bad Gateway", "No client state with id no such id"),
                List.of(problem.getStatus(), problem.getTitle(), problem.getDetail()));
        // A failed call writes no SLA line at all.
        assertEquals("", slaLines.toString());
    }

    @Test
    void withoutAnIdCardTheSignInRefusalReachesTheCallerUnchanged() {
        // Remembers how many tokens the service has admitted so far.
        int calls = SERVICE.identityTokens.size();
        // This clears the card only on this thread, since SealContext holds it in a ThreadLocal.
        context.getBean(SealContext.class).setIdCard(null);
        ProblemDetails problem = assertThrows(ProblemDetailsException.class, () -> post("topic", "web", "")).getProblemDetails();
        // The 401 and Unauthorized must come through exactly as the token service refused.
        assertEquals(List.of(401, "Unauthorized"), List.of(problem.getStatus(), problem.getTitle()));
        // An unchanged count shows the service admitted no call for this post.
        assertEquals(calls, SERVICE.identityTokens.size());
    }

    @Test
    void eachRequestCarriesAnIdentityTokenForTheEndpoint() {
        post("topic", "web", "");
        // The last token the service admitted must name the published address as its audience.
        assertEquals(address, SERVICE.identityTokens.get(SERVICE.identityTokens.size() - 1)
                .getElementsByTagNameNS(StubIdentityTokenService.SAML_NS, "Audience").item(0).getTextContent());
    }

    @Test
    void aSuccessfulCallWritesOneSlaLine() {
        post("topic", "web", "");
        // SimpleLayout writes "INFO - " and then the message. [^\n]*\R allows the rest of one line
        // and its line break, so a second line fails the match. The captured text is shown if the
        // test fails.
        assertTrue(slaLines.toString().matches("INFO - ClientStateIDWSClient.postConfiguration202012 logId=log-" + patient + " [^\\n]*\\R"), slaLines.toString());
    }

    @Test
    void aLargeConfigurationIsSentWholeWithItsLengthAndNotChunked() {
        // 9 × 1024 = 9216 characters. The service must see a Content-Length header and no
        // Transfer-Encoding, which means the body was not chunked.
        String configuration = "x".repeat(9 * 1024);
        assertEquals(configuration, post("topic", "web", configuration).getConfiguration());
        assertTrue(SERVICE.lastHttpHeaders.containsKey("Content-Length"));
        assertFalse(SERVICE.lastHttpHeaders.containsKey("Transfer-Encoding"));
    }

    /**
     * Posts for this test's patient and returns the service's answer.
     */
    private ClientStateResponse post(String topic, String clientReference, String configuration) {
        PostConfiguration body = new PostConfiguration();
        body.setPerson(patient);
        body.setTopic(topic);
        body.setClientReference(clientReference);
        body.setConfiguration(configuration);
        return client.postConfiguration(body);
    }

    private static PutConfiguration put(String id, String configuration) {
        PutConfiguration body = new PutConfiguration();
        body.setId(id);
        body.setConfiguration(configuration);
        return body;
    }

    /**
     * The topic is always "topic", which matches the posts of the tests that call this.
     */
    private Set<String> listByPersonAndTopic() {
        GetAllConfigurationsByPersonAndTopic body = new GetAllConfigurationsByPersonAndTopic();
        body.setByPerson(patient);
        body.setByTopic("topic");
        return ids(client.GetAllConfigurationsByPersonAndTopic(body));
    }

    /**
     * Keeps only the ids, as a set, so duplicate ids would collapse into one.
     */
    private static Set<String> ids(ClientStateListResponse list) {
        return list.getClientStateResponse().stream().map(ClientStateResponse::getId).collect(Collectors.toSet());
    }
}
