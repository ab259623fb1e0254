package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Patient Configuration delete request
 *
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="byPerson" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"byPerson"})
@XmlRootElement(name = "deleteAllState")
public class DeleteAllState {

    // JAXB binds the field directly because the class uses FIELD access, not the getter or setter.
    // required marks the element as mandatory in the schema, so every delete request is expected
    // to carry a person.
    @XmlElement(required = true)
    protected String byPerson;

    /**
     * Gets the value of the byPerson property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getByPerson() {
        return byPerson;
    }

    /**
     * Sets the value of the byPerson property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setByPerson(String value) {
        this.byPerson = value;
    }

}
