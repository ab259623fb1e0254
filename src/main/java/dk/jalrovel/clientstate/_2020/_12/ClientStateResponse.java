/*
 * JAXB bean for one stored client state. It carries the id the service assigned and the person and
 * topic it belongs to. It also carries the client reference it was posted for and its
 * configuration text, which the examples fill with JSON but which is carried as a plain string.
 * FIELD access binds the fields directly, written in propOrder order.
 */
package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One stored client state.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"id", "person", "topic", "clientReference", "configuration"})
@XmlRootElement(name = "clientStateResponse")
public class ClientStateResponse {

    // None of the five strings is checked. An element that is absent leaves its field null.
    protected String id;
    protected String person;
    protected String topic;
    protected String clientReference;
    protected String configuration;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String value) {
        this.person = value;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String value) {
        this.topic = value;
    }

    public String getClientReference() {
        return clientReference;
    }

    public void setClientReference(String value) {
        this.clientReference = value;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String value) {
        this.configuration = value;
    }

}
