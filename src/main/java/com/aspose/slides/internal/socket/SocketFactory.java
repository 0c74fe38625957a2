/*
 * Picks a TCP or UDP SocketOperations implementation from three integer arguments and reports the
 * outcome through errCode[0]. It also provides the selector teardown that both implementations run
 * before every poll returns.
 */
package com.aspose.slides.internal.socket;

import com.aspose.slides.internal.netcommon.SelectAttachment;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;

public class SocketFactory {
    public static SocketOperations create(int family, int type, int protocol, int[] errCode) {
        // For TCP, type -1 and protocols -1 or 0 act as wildcards, so (2, -1, 0) also yields a
        // TcpSocketImpl; UDP needs the exact triple (2, 2, 17).
        if (family == 2 && (type == 1 || type == -1) && (protocol == 6 || protocol == -1 || protocol == 0)) {
            errCode[0] = 0;
            return new TcpSocketImpl();
        }

        if (family == 2 && (type == 2) && (protocol == 17)) {
            errCode[0] = 0;
            return new UdpSocketImpl();
        }

        // WSAESOCKTNOSUPPORT
        errCode[0] = 10044;
        return null;
    }

    static void closeSelector(Selector selector) {
        // The keys are copied before closing because a closed selector's key set can no longer be
        // read. Each key is then cancelled and a still-pending attachment is marked completed;
        // RuntimeExceptions are swallowed, so a null attachment does not stop the loop.
        Iterator it = new ArrayList(selector.keys()).iterator();
        try {
            selector.close();
        } catch (Exception ignored) {
        }

        while (it.hasNext()) {
            SelectionKey key = (SelectionKey) it.next();
            SelectAttachment ev = (SelectAttachment) key.attachment();
            key.cancel();

            try {
                if (ev.isPending())
                    ev.setCompleted(true);
            } catch (RuntimeException ex) {}
        }

        try {
            selector.close();
        } catch (Exception ignored) {
        }
    }
}
