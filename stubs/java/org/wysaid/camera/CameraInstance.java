// Stand-in for the camera device manager of the org.wysaid filter library (not served): no device,
// it keeps the open state and the focus mode it is given.
package org.wysaid.camera;

public class CameraInstance {
    private static CameraInstance instance;
    public boolean opened;
    public boolean backForward;
    public String focusMode;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    public void open(boolean backForward) {
        this.backForward = backForward;
        opened = true;
    }

    public void release() {
        opened = false;
    }

    public void setFocusMode(String mode) {
        focusMode = mode;
    }
}
