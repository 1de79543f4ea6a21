// Stand-in for the ad SDK's EventBusManager: keeps the registered objects only.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventBusManager {

    private static EventBusManager instance;

    private final List<Object> registered = new ArrayList<>();

    public static synchronized EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    /**
     * Kept in a list only; no event is ever posted to it.
     */
    public void register(Object object) {
        registered.add(object);
    }

    public void unregister(Object object) {
        registered.remove(object);
    }
}
