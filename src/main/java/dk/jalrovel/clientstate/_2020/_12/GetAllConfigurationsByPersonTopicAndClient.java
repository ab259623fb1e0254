/*
 * JAXB request element that narrows the person-and-topic list to the states of a single client
 * reference. It carries the same two filters plus byClientReference, written in that order.
 */
package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Patient Configuration list request, by person, topic and client reference.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"byPerson", "byTopic", "byClientReference"})
@XmlRootElement(name = "getAllConfigurationsByPersonTopicAndClient")
public class GetAllConfigurationsByPersonTopicAndClient {

    protected String byPerson;
    protected String byTopic;
    // In the client test, byClientReference "web" returns only the web state and not the mobile
    // state of the same person and topic.
    protected String byClientReference;

    public String getByPerson() {
        return byPerson;
    }

    public void setByPerson(String value) {
        this.byPerson = value;
    }

    public String getByTopic() {
        return byTopic;
    }

    public void setByTopic(String value) {
        this.byTopic = value;
    }

    public String getByClientReference() {
        return byClientReference;
    }

    public void setByClientReference(String value) {
        this.byClientReference = value;
    }

}
