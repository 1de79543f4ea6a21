// Stand-in for the camera device manager of the org.wysaid filter library (not served): no device,
// it keeps the open state and the focus mode it is given.
package unnamed;

public class CameraManager {
    private static CameraManager instance;
    public boolean opened;
    public boolean front;
    public String focusMode;

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public void open(boolean front) {
        this.front = front;
        opened = true;
    }

    public void release() {
        opened = false;
    }

    public void a(String mode) {
        focusMode = mode;
    }
}
