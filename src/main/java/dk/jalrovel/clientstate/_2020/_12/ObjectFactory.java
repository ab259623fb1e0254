package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the dk.jalrovel.clientstate._2020._12 package.
 *
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.</p>
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {}

    /**
     * Create a new GetConfiguration instance
     *
     * @return an instance of the GetConfiguration object
     */
    public GetConfiguration createGetConfiguration() {
        return new GetConfiguration();
    }

    /**
     * Create a new DeleteAllState instance
     *
     * @return an instance of the DeleteAllState object
     */
    public DeleteAllState createDeleteAllState() {
        return new DeleteAllState();
    }

    /**
     * Create a new GetAllConfigurationsByPersonTopicAndClient instance
     *
     * @return an instance of the GetAllConfigurationsByPersonTopicAndClient object
     */
    public GetAllConfigurationsByPersonTopicAndClient createGetAllConfigurationsByPersonTopicAndClient() {
        return new GetAllConfigurationsByPersonTopicAndClient();
    }

    /**
     * Create a new PostConfiguration instance
     *
     * @return an instance of the PostConfiguration object
     */
    public PostConfiguration createPostConfiguration() {
        return new PostConfiguration();
    }

    /**
     * Create a new GetAllConfigurationsByPersonAndTopic instance
     *
     * @return an instance of the GetAllConfigurationsByPersonAndTopic object
     */
    public GetAllConfigurationsByPersonAndTopic createGetAllConfigurationsByPersonAndTopic() {
        return new GetAllConfigurationsByPersonAndTopic();
    }

    /**
     * Create a new PutConfiguration instance
     *
     * @return an instance of the PutConfiguration object
     */
    public PutConfiguration createPutConfiguration() {
        return new PutConfiguration();
    }

    /**
     * Create a new ClientStateResponse instance
     *
     * @return an instance of the ClientStateResponse object
     */
    public ClientStateResponse createClientStateResponse() {
        return new ClientStateResponse();
    }

    /**
     * Create a new ClientStateListResponse instance
     *
     * @return an instance of the ClientStateListResponse object
     */
    public ClientStateListResponse createClientStateListResponse() {
        return new ClientStateListResponse();
    }

}
