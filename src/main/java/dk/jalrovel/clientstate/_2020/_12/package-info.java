/**
 * Puts every JAXB element of this package in the client-state namespace, qualified.
 */
@XmlSchema(namespace = "http://jalrovel.dk/clientstate/2020/12/", elementFormDefault = XmlNsForm.QUALIFIED)
package dk.jalrovel.clientstate._2020._12;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
