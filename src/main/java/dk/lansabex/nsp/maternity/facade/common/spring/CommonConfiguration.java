/*
 * Spring configuration that provides an AppConfiguration built on the context's Environment, and a
 * SealContext.
 */
package dk.lansabex.nsp.maternity.facade.common.spring;

import dk.lansabex.nsp.maternity.cfg.AppConfiguration;
import dk.lansabex.nsp.maternity.facade.common.seal.SealContext;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * The beans that every facade integration shares.
 */
@Configuration
public class CommonConfiguration {

    @Bean
    public AppConfiguration appConfiguration(Environment environment) {
        return new AppConfiguration(environment);
    }

    /**
     * Beans are singletons by default, so every thread shares one SealContext. Its ThreadLocal
     * keeps each thread's ID card apart.
     */
    @Bean
    public SealContext sealContext() {
        return new SealContext();
    }
}
