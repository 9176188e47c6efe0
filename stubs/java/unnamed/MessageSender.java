/*
 * Stand-in for the message-sender contract, whose package was lost (unnamed.MessageSender),
 * implemented by unnamed.HandlerMessenger.
 */
package unnamed;

import android.os.Bundle;

public interface MessageSender {
    void sendMessage(int what, Object data);

    void sendMessageWithArg(int what, int arg, Object data);

    void sendBundle(int what, Bundle bundle);

    void sendArg(int what, int arg);
}
