/*
 * Registers Spring beans for the client-state SOAP service: a port proxy pointed at the configured
 * URL, and the IDWS client that wraps that proxy.
 */
package dk.lansabex.nsp.maternity.configuration.spring;

import dk.lansabex.nsp.maternity.cfg.AppConfiguration;
import dk.lansabex.nsp.maternity.configuration.client.ClientStateIDWSClient;
import dk.lansabex.nsp.maternity.facade.common.seal.IdentityTokenService;
import dk.lansabex.nsp.maternity.facade.common.seal.SealContext;
import dk.lansabex.nsp.maternity.facade.common.spring.CommonConfiguration;
import dk.jalrovel.clientstate._2020._12.ClientStatePortType;
import dk.jalrovel.clientstate._2020._12.ClientStateService;

import javax.xml.ws.BindingProvider;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;

@Configuration
@Import({CommonConfiguration.class})
public class ClientStateIntegrationConfiguration {

    @Bean
    public ClientStatePortType getClientStatePortType(AppConfiguration apiConfiguration) {
        // The WSDL is read from a classpath resource resolved relative to this class's package.
        // Only its structure is used, because the endpoint address is replaced below.
        ClientStateService clientStateService = new ClientStateService(getClass().getResource("wsdl/configuration_service_2020_12.wsdl"));
        ClientStatePortType clientStatePort = clientStateService.getClientStateConfigurationPort();
        BindingProvider bp = (BindingProvider) clientStatePort;
        // Replaces the WSDL's endpoint address with the URL from AppConfiguration, so each
        // deployment can point at its own server.
        bp.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, apiConfiguration.getClientStateServiceUrl());
        return clientStatePort;
    }

    // Prototype scope behind a class proxy: each call made through the injected bean gets a newly
    // constructed ClientStateIDWSClient from the container.
    @Bean
    @Scope(value = ConfigurableListableBeanFactory.SCOPE_PROTOTYPE, proxyMode = ScopedProxyMode.TARGET_CLASS)
    public ClientStateIDWSClient getIDWSClient(ClientStatePortType clientStatePortType, SealContext sealContext,
                                           IdentityTokenService identityTokenService) {
        return new ClientStateIDWSClient(clientStatePortType, sealContext, identityTokenService);
    }
}
