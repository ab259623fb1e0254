/*
 * JAXB request element asking for every client state of one person under one topic, whatever
 * client reference each state has.
 */
package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Patient Configuration list request, by person and topic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"byPerson", "byTopic"})
@XmlRootElement(name = "getAllConfigurationsByPersonAndTopic")
public class GetAllConfigurationsByPersonAndTopic {

    // With FIELD access these names are also the XML element names, so renaming a field changes
    // the wire format.
    protected String byPerson;
    protected String byTopic;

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

}
