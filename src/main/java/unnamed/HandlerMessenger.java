/*
 * Implements MessageSender by posting Messages to a Handler that subclasses assign to the
 * protected field. Every send is silently dropped while handler is null, which is its initial
 * value. Each method takes a Message from handler.obtainMessage, fills in what plus only its own
 * payload (obj, arg1 or a data Bundle), and queues it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class HandlerMessenger implements MessageSender {

    protected Handler handler = null;

    // send message
    @Override
    public void sendMessage(int what, Object data) {
        if (null == handler) return;

        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    @Override
    public void sendMessageWithArg(int what, int arg, Object data) {
        if (null == handler) return;

        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    @Override
    public void sendBundle(int what, Bundle bundle) {
        if (null == handler) return;

        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void sendArg(int what, int arg) {
        if (null == handler) return;

        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg;
        handler.sendMessage(msg);
    }


}
