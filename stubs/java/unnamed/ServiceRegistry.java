/*
 * Stand-in for the mini-app runtime's service registry, whose package was lost (unnamed.ServiceRegistry):
 * the host registers its service implementations by interface (null: none); getService gives the
 * one registered (null if none).
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public <T> void registerService(Class<T> type, T service) {
        if (service == null) {
            services.remove(type);
        } else {
            services.put(type, service);
        }
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
