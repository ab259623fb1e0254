/*
 * JAXB root element holding the client states a list request matched, as one repeated child list.
 */
package dk.jalrovel.clientstate._2020._12;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The stored client states that a list request matched.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"clientStateResponse"})
@XmlRootElement(name = "clientStateListResponse")
public class ClientStateListResponse {

    protected List<ClientStateResponse> clientStateResponse;

    // The list is created on first access, so this never returns null. There is no setter, so
    // entries are added to the returned list itself.
    public List<ClientStateResponse> getClientStateResponse() {
        if (clientStateResponse == null) {
            clientStateResponse = new ArrayList<>();
        }
        return this.clientStateResponse;
    }

}
