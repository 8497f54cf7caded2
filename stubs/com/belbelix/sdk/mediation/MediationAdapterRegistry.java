/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.mediation;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad networks whose adapter modules are in the app, by name.
 */
public final class MediationAdapterRegistry {

    private static final Map<String, MediationConfig> configs = new HashMap<>();

    private MediationAdapterRegistry() {
    }

    /**
     * Creates the class of that name, which must be of the given type.
     */
    public static <T> T create(String className, Class<T> type) throws Exception {
        return type.cast(Class.forName(className).newInstance());
    }

    public static synchronized void add(MediationConfig config) {
        configs.put(config.name(), config);
    }

    public static synchronized MediationConfig get(String name) throws InvalidConfigurationException {
        MediationConfig config = configs.get(name);
        if (config == null) {
            throw new InvalidConfigurationException("[" + name + "] is not in the app");
        }
        return config;
    }
}
