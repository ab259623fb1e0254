/*
 * Reads clientstate.service.url from Spring's Environment on every call. getRequiredProperty
 * throws IllegalStateException when no property source defines it.
 */
package dk.lansabex.nsp.maternity.cfg;

import org.springframework.core.env.Environment;

/**
 * The library's settings, from Spring's Environment.
 */
public class AppConfiguration {
    private final Environment environment;

    public AppConfiguration(Environment environment) {
        this.environment = environment;
    }

    public String getClientStateServiceUrl() {
        return environment.getRequiredProperty("clientstate.service.url");
    }
}
