/*
 * JAXB request element that replaces the configuration of the state with this id. Person, topic
 * and client reference are not sent, so they cannot be changed this way.
 */
package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Patient Configuration update request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"id", "configuration"})
@XmlRootElement(name = "putConfiguration")
public class PutConfiguration {

    // In the client test, an id the service does not know ends in a 502 problem.
    protected String id;
    protected String configuration;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String value) {
        this.configuration = value;
    }

}
