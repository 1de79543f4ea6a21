// Stand-in for the ad SDK's ServiceRegistry: keeps the registered objects only.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {

    private static ServiceRegistry instance;

    private final List<Object> registered = new ArrayList<>();

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    /**
     * Kept in a list only; nothing is ever called on it.
     */
    public void register(Object object) {
        registered.add(object);
    }

    public void unregister(Object object) {
        registered.remove(object);
    }
}
