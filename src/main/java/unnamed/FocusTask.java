/*
 * A Runnable that waits the given delay on the thread that runs it, then sends the handler a
 * message carrying the given what and obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class FocusTask implements Runnable {
    private final Handler handler;
    private final int what;
    private final long delay;
    private final Object obj;

    public FocusTask(Handler handler, int what, long delay, Object obj) {
        this.handler = handler;
        this.what = what;
        this.delay = delay;
        this.obj = obj;
    }

    @Override
    public void run() {
        // If the thread is interrupted during the wait, the message is dropped and never sent.
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }
}
