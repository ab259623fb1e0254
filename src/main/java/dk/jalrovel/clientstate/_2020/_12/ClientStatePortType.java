/*
 * Declares the SOAP contract for a client-state configuration service, from which JAX-WS builds a
 * client proxy. It has six operations: a one-way delete of all state for a person; get, put and
 * post of a single configuration; and two list queries filtered by person and topic, one also
 * narrowed by client. Each operation takes one JAXB request object of the kinds created by
 * ObjectFactory, and each except the delete returns one response object. Callers reach these
 * methods through the proxy returned by ClientStateService.
 */
package dk.jalrovel.clientstate._2020._12;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://jalrovel.dk/clientstate/2020/12/", name = "ClientStatePortType")
@XmlSeeAlso(ObjectFactory.class)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ClientStatePortType {

    /**
     * One-way: the caller sends the request and gets no response message back, so nothing is
     * returned to it.
     */
    @WebMethod(operationName = "deleteAllConfigurations_2020_12", action = "http://jalrovel.dk/configuration/2020/12#DeleteAllConfigurations")
    @Oneway
    public void deleteAllConfigurations202012(
        @WebParam(partName = "deleteConfigurations", name = "deleteAllState", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/")
        DeleteAllState deleteAllState
    );

    /**
     * Get, put and post all answer with the same clientStateResponse element and part name, so one
     * ClientStateResponse type serves all three.
     */
    @WebMethod(operationName = "getConfiguration_2020_12", action = "http://jalrovel.dk/configuration/2020/12#GetConfiguration")
    @WebResult(name = "clientStateResponse", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/", partName = "getPutPostConfigurationResponse")
    public ClientStateResponse getConfiguration202012(
        @WebParam(partName = "getConfiguration", name = "getConfiguration", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/")
        GetConfiguration getConfiguration
    );

    @WebMethod(operationName = "putConfiguration_2020_12", action = "http://jalrovel.dk/configuration/2020/12#PutConfiguration")
    @WebResult(name = "clientStateResponse", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/", partName = "getPutPostConfigurationResponse")
    public ClientStateResponse putConfiguration202012(
        @WebParam(partName = "putConfiguration", name = "putConfiguration", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/")
        PutConfiguration putConfiguration
    );

    @WebMethod(operationName = "postConfiguration_2020_12", action = "http://jalrovel.dk/configuration/2020/12#PostConfiguration")
    @WebResult(name = "clientStateResponse", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/", partName = "getPutPostConfigurationResponse")
    public ClientStateResponse postConfiguration202012(
        @WebParam(partName = "postConfiguration", name = "postConfiguration", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/")
        PostConfiguration postConfiguration
    );

    /**
     * Both list queries return a clientStateListResponse and use the same request part name,
     * getAllConfigurationsByIdentifier. Their element names and SOAP actions are what tell them
     * apart.
     */
    @WebMethod(operationName = "getAllConfigurationsByPersonAndTopic_2020_12", action = "http://jalrovel.dk/configuration/2020/12#getAllConfigurationsByPersonAndTopic")
    @WebResult(name = "clientStateListResponse", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/", partName = "clientStateResponse")
    public ClientStateListResponse getAllConfigurationsByPersonAndTopic202012(
        @WebParam(partName = "getAllConfigurationsByIdentifier", name = "getAllConfigurationsByPersonAndTopic", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/")
        GetAllConfigurationsByPersonAndTopic getAllConfigurationsByPersonAndTopic
    );

    @WebMethod(operationName = "getAllConfigurationsByPersonTopicAndClient_2020_12", action = "http://jalrovel.dk/configuration/2020/12#getAllConfigurationsByPersonTopicAndClient")
    @WebResult(name = "clientStateListResponse", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/", partName = "clientStateResponse")
    public ClientStateListResponse getAllConfigurationsByPersonTopicAndClient202012(
        @WebParam(partName = "getAllConfigurationsByIdentifier", name = "getAllConfigurationsByPersonTopicAndClient", targetNamespace = "http://jalrovel.dk/clientstate/2020/12/")
        GetAllConfigurationsByPersonTopicAndClient getAllConfigurationsByPersonTopicAndClient
    );
}
