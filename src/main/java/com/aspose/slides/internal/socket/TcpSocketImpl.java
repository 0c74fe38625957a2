/*
 * Wraps a java.nio SocketChannel and its Socket to give TCP stream behaviour behind
 * SocketOperations, translating NIO exceptions and channel states into Winsock numbers in
 * errCode[0]. connect may leave a connection pending, and poll, receive3 and send later complete
 * it with finishConnect. poll works by registering the channel on a fresh Selector through
 * registerSelector, which switches the channel to non-blocking, and then releases the selector
 * with SocketFactory.closeSelector. close nulls the socket and channel fields, so later calls
 * report errors instead of using a closed socket.
 */
package com.aspose.slides.internal.socket;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.bytes.ByteArrays;
import com.aspose.slides.internal.net.CurveSegmenter;
import com.aspose.slides.internal.net.EndPoint;
import com.aspose.slides.internal.netcommon.LingerOption;
import com.aspose.slides.internal.netcommon.SelectAttachment;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.Channels;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Error codes are Winsock values: 10004 WSAEINTR, 10022 WSAEINVAL, 10035 WSAEWOULDBLOCK,
 * 10036 WSAEINPROGRESS, 10039 WSAEDESTADDRREQ, 10041 WSAEPROTOTYPE, 10042 WSAENOPROTOOPT,
 * 10044 WSAESOCKTNOSUPPORT, 10048 WSAEADDRINUSE, 10054 WSAECONNRESET, 10056 WSAEISCONN,
 * 10057 WSAENOTCONN, 10061 WSAECONNREFUSED.
 */
class TcpSocketImpl implements SocketOperations {
    /**
     * serverSocket and serverChannel are checked before socket and channel in hashCode,
     * setBlocking, close, registerSelector and setOption; the constructor sets only socket and
     * channel.
     */
    private ServerSocket serverSocket;
    private Socket socket;
    private ServerSocketChannel serverChannel;
    private SocketChannel channel;
    /**
     * Concrete local address learned by bind's throwaway validation socket; when port 0 is
     * requested, it holds the port the system actually assigned.
     */
    private InetSocketAddress localAddress;

    /**
     * Opens the channel eagerly, so each instance starts unbound, unconnected and in blocking
     * mode, with socket taken from that channel. An IOException here surfaces as an unchecked
     * RuntimeException.
     */
    public TcpSocketImpl() {
        try {
            channel = SocketChannel.open();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        socket = channel.socket();
    }

    @Override
    public int hashCode() {
        // Returns -1 once close has nulled the fields; otherwise it hashes the socket's string
        // form.
        if (socket == null && serverSocket == null)
            return -1;

        if (serverSocket != null)
            return serverSocket.toString().hashCode();

        return socket.toString().hashCode();
    }

    @Override
    public void setBlocking(boolean blocking, int[] errCode) {
        errCode[0] = 0;
        // After close both fields are null, so a closed socket reports 10022.
        if (socket == null && serverSocket == null) {
            errCode[0] = 10022;
            return;
        }
        try {
            if (serverSocket != null)
                serverChannel.configureBlocking(blocking);
            else
                channel.configureBlocking(blocking);
        } catch (Exception e) {
            errCode[0] = 10022;
        }
    }

    @Override
    public void bind(EndPoint remoteEP, int[] errCode) {
        errCode[0] = 0;
        CurveSegmenter ipep = TypeCasts.cast(remoteEP, CurveSegmenter.class);
        // An endpoint that TypeCasts.cast cannot turn into a CurveSegmenter yields 10044.
        if (ipep == null) {
            errCode[0] = 10044;
            return;
        }
        // Binding again, binding after connect, or binding while a non-blocking connect is still
        // pending is rejected with 10022.
        if (socket == null || socket.isBound() || socket.isConnected() || channel.isConnectionPending()) {
            errCode[0] = 10022;
            return;
        }
        try {
            // The address is first bound on a throwaway Socket so that a requested port of 0
            // resolves to a real port, say 50123. That address is stored, the throwaway is closed,
            // and the real socket then binds to 50123. A resolution or bind failure on either
            // socket reports 10048.
            Socket validate = new Socket();
            try {
                validate.bind(new InetSocketAddress(
                        InetAddress.getByName(ipep.getAddress().toString()),
                        ipep.getPort()));
                localAddress = (InetSocketAddress) validate.getLocalSocketAddress();
            } finally {
                validate.close();
            }
            socket.bind(localAddress);
        } catch (Exception e) {
            errCode[0] = 10048;
        }
    }

    @Override
    public void close(int[] errCode) {
        errCode[0] = 0;
        // The server branch takes precedence. Each failed close sets 10022, but the second close
        // still runs and the fields are nulled regardless, so a repeated close returns 0 and does
        // nothing.
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Exception ignored) {
                errCode[0] = 10022;
            }
            try {
                serverChannel.close();
            } catch (Exception ignored) {
                errCode[0] = 10022;
            }
            serverSocket = null;
            serverChannel = null;
        } else if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
                errCode[0] = 10022;
            }
            try {
                channel.close();
            } catch (Exception ignored) {
                errCode[0] = 10022;
            }
            socket = null;
            channel = null;
        }
    }

    @Override
    public void connect(EndPoint remoteEP, int[] errCode) {
        errCode[0] = 0;
        CurveSegmenter ipep = TypeCasts.cast(remoteEP, CurveSegmenter.class);
        if (ipep == null) {
            errCode[0] = 10044;
            return;
        }
        // A closed instance gives 10022 here, not 10057.
        if (socket == null) {
            errCode[0] = 10022;
            return;
        }
        // A pending non-blocking connect counts as connected, giving 10056 rather than the 10036
        // from the catch below.
        if (socket.isConnected() || channel.isConnectionPending()) {
            errCode[0] = 10056;
            return;
        }

        try {
            // In non-blocking mode connect returns false while the handshake is under way; this is
            // reported as 10035, and finishConnect in poll, receive3 or send completes it later.
            // In blocking mode a refused or failed connect reaches the generic catch as 10061.
            if(!channel.connect(new InetSocketAddress(
                    InetAddress.getByName(ipep.getAddress().toString()),
                    ipep.getPort())))
                errCode[0] = 10035;
        } catch (AlreadyConnectedException alreadyConnectedErr) {
            errCode[0] = 10056;
        } catch (ConnectionPendingException connectionPendingErr) {
            errCode[0] = 10036;
        } catch (UnresolvedAddressException unresolvedAddressErr) {
            errCode[0] = 10039;
        } catch (UnsupportedAddressTypeException unsupportedAddressTypeErr) {
            errCode[0] = 10041;
        } catch (AsynchronousCloseException asynchronousCloseErr) {
            errCode[0] = 10004;
        } catch (Exception e) {
            errCode[0] = 10061;
        }
    }

    @Override
    public boolean poll(int mode, int microseconds, SelectAttachment attachment, int[] errCode) {
        errCode[0] = 0;

        // Mode 2 is only evaluated while a connect is pending: a closed channel gives 10022, and
        // an idle one returns false without opening a selector registration.
        if (mode == 2 && channel == null) {
            errCode[0] = 10022;
            return false;
        }

        if (mode == 2 && !channel.isConnectionPending())
            return false;

        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            errCode[0] = 0;
        }

        // Mode 0 registers with registerSelector mode 0, and every other mode with 1. If
        // registration fails, the error is cleared and the answer is mode == 2, so mode 2 reports
        // true and other modes false.
        registerSelector(selector, mode == 0 ? 0 : 1, attachment, errCode);
        if (errCode[0] != 0) {
            errCode[0] = 0;
            SocketFactory.closeSelector(selector);
            return mode == 2;
        }

        boolean result = false;

        // The select timeout is built in milliseconds: negative input gives 0, values above 999
        // are divided by 1000 (2500 becomes 2), and 0 through 999 all become 1. The value then
        // passes through TypeCasts.toInt64.
        long timeout;
        if (microseconds < 0) {
            timeout = TypeCasts.toInt64(0, 9);
        } else if (microseconds > 999) {
            timeout = TypeCasts.toInt64(microseconds / 1000, 9);
        } else {
            timeout = TypeCasts.toInt64(1, 9);
        }

        int readyChannels = 0;
        try {
            // A select failure sets 10022 but leaves readyChannels at 0, so the result is false
            // and the error is returned with it.
            readyChannels = selector.select(timeout);
        } catch (Exception e) {
            errCode[0] = 10022;
        }

        if (readyChannels > 0) {
            // When a pending connect becomes ready, finishConnect decides the answer. Success
            // gives true for every mode except 2; failure, including an exception, gives true only
            // for mode 2. Any other ready key gives true for every mode.
            if (socket != null && channel.isConnectionPending()) {
                boolean connected = false;
                try {
                    connected = channel.finishConnect();
                } catch (Exception ignored) {
                }

                if (connected)
                    result = mode != 2;
                else
                    result = mode == 2;
            } else
                result = true;
        }

        // Closing the selector cancels the registration, but the channel stays in non-blocking
        // mode.
        SocketFactory.closeSelector(selector);
        return result;
    }

    /**
     * Registers this socket on the given selector for one interest set and reports 10022 on any
     * failure. A server socket is registered for OP_ACCEPT only when mode is 0; for other modes it
     * returns without registering and with errCode 0.
     */
    public void registerSelector(Selector selector, int mode, SelectAttachment attachment, int[] errCode) {
        errCode[0] = 0;
        if (serverSocket != null) {
            if (mode != 0)
                return;

            try {
                if (serverChannel.isBlocking())
                    serverChannel.configureBlocking(false);
                serverChannel.register(selector, SelectionKey.OP_ACCEPT, attachment);
            } catch (Exception e) {
                errCode[0] = 10022;
            }

        } else {
            try {
                // A client channel waits for OP_READ when mode is 0 or less, for OP_CONNECT while
                // a connect is pending, and for OP_WRITE otherwise.
                int ops = SelectionKey.OP_CONNECT;
                if (mode <= 0)
                    ops = SelectionKey.OP_READ;
                else if (channel.isConnectionPending())
                    ops = SelectionKey.OP_CONNECT;
                else
                    ops = SelectionKey.OP_WRITE;
                // register throws for a blocking channel, so the channel is switched to
                // non-blocking first. This persists after poll, so later receive3 calls take the
                // channel.read path and report 10035 on zero bytes.
                if (channel.isBlocking())
                    channel.configureBlocking(false);
                channel.register(selector, ops, attachment);
            } catch (Exception e) {
                errCode[0] = 10022;
            }

        }
    }

    @Override
    public int receive3(byte[] buffer, int offset, int size, int socketFlags, int[] errCode) {
        errCode[0] = 0;
        // A closed instance reports 10057.
        if (socket == null) {
            errCode[0] = 10057;
            return 0;
        }

        int result = 0;
        try {
            // A pending connect is finished first; an unfinished non-blocking handshake gives
            // 10022, and a socket that never connected gives 10057.
            if (channel.isConnectionPending()) {
                if (!channel.finishConnect()) {
                    errCode[0] = 10022;
                    return 0;
                }
            } else if (!channel.isConnected()) {
                errCode[0] = 10057;
                return 0;
            }

            ByteBuffer byteBuffer = ByteBuffer.wrap(ByteArrays.toByteArray(buffer), offset, size);

            // Blocking mode reads through a stream channel over the socket's input stream, and
            // non-blocking mode reads the channel directly. Either way, end of stream (-1) is
            // folded to 0.
            ReadableByteChannel tmp = Channels.newChannel(channel.socket().getInputStream());
            result = channel.isBlocking() ? tmp.read(byteBuffer) : channel.read(byteBuffer);
            if (result < 0)
                result = 0;
        } catch (Exception e) {
            errCode[0] = 10054;
            result = 0;
        }

        // In non-blocking mode a zero result always ends as 10035. This overwrites a 10054 from
        // the catch and also covers end of stream, so callers cannot tell these cases from
        // would-block.
        if (result == 0 && !channel.isBlocking())
            errCode[0] = 10035;
        return result;
    }

    @Override
    public int receive2(byte[] buffer, int offset, int size, int socketFlags, EndPoint[] remoteEP, int[] errCode) {
        // remoteEP is ignored because a connected stream socket has a single peer.
        return receive3(buffer, offset, size, socketFlags, errCode);
    }

    @Override
    public int send(byte[] buffer, int offset, int size, int socketFlags, int[] errCode) {
        errCode[0] = 0;
        if (socket == null) {
            errCode[0] = 10057;
            return 0;
        } else {
            int result = 0;
            try {
                // Applies the same connection checks as receive3: a pending connect is finished
                // first, and an unconnected socket gives 10057.
                if (channel.isConnectionPending()) {
                    if (!channel.finishConnect()) {
                        errCode[0] = 10022;
                        return 0;
                    }
                } else if (!channel.isConnected()) {
                    errCode[0] = 10057;
                    return 0;
                }

                ByteBuffer byteBuffer = ByteBuffer.wrap(ByteArrays.toByteArray(buffer), offset, size);
                // Makes a single write call; in non-blocking mode it may write fewer than size
                // bytes, and the count actually written is returned.
                result = channel.write(byteBuffer);
                if (result < 0)
                    result = 0;
            } catch (Exception e) {
                errCode[0] = 10054;
                result = 0;
            }

            if (result == 0 && !channel.isBlocking())
                errCode[0] = 10035;
            return result;
        }
    }

    @Override
    public int send(byte[] buffer, int offset, int size, int socketFlags, EndPoint remoteEP, int[] errCode) {
        // remoteEP is ignored; the data goes to the connected peer.
        return send(buffer, offset, size, socketFlags, errCode);
    }

    @Override
    public void setOption(int level, int name, Object optionValue, byte[] optionValueArr, int optionLength, int[] errCode) {
        errCode[0] = 0;
        // Raw option byte arrays are not supported: errCode becomes -1 and NotImplementedException
        // is thrown.
        if (optionValueArr != null) {
            errCode[0] = -1;
            throw new NotImplementedException();
        }
        if (socket == null && serverSocket == null) {
            errCode[0] = 10022;
            return;
        }
        // levels: 0 IP, 6 TCP, 17 UDP, 41 IPv6; any other level is accepted
        switch (level) {
            // At levels 0 and 6 only name 1 gets through, so those levels can reach nothing but
            // TCP_NODELAY. Level 17 never applies anything, giving 10042 for name 1 and 10022
            // otherwise. Unlisted levels pass any name to the second switch.
            case 0:
                if (name != 1) {
                    errCode[0] = 10042;
                    return;
                }
                break;

            case 6:
                if (name != 1) {
                    errCode[0] = 10022;
                    return;
                }
                break;

            case 17:
                if (name == 1)
                    errCode[0] = 10042;
                else
                    errCode[0] = 10022;
                return;

            case 41:
                errCode[0] = 10042;
                return;

            default:
                break;
        }

        try {
            // Boolean options use the int in optionValue when present, otherwise whether
            // optionLength is nonzero. Integer options use optionLength unless optionValue is
            // present. For example, name 4097 with a null optionValue and optionLength 8192 sets a
            // send buffer size of 8192.
            Boolean v = false;
            Integer iv = 0;

            switch (name) {
                case 1:
                    if (optionValue != null)
                        v = TypeCasts.checkNotNull(optionValue, int.class) != 0;
                    else
                        v = optionLength != 0;

                    socket.setTcpNoDelay(v);
                    break;
                // -129 turns lingering off without reading any value.
                case -129:
                    socket.setSoLinger(false, 0);
                    break;
                case 8:
                    if (optionValue != null)
                        v = TypeCasts.checkNotNull(optionValue, int.class) != 0;
                    else
                        v = optionLength != 0;

                    socket.setKeepAlive(v);
                    break;
                case 4:
                    if (optionValue != null)
                        v = TypeCasts.checkNotNull(optionValue, int.class) != 0;
                    else
                        v = optionLength != 0;

                    // Reuse-address, receive buffer size and timeout go to the server socket when
                    // it is set; the other options always go to the client socket.
                    if (serverSocket != null){
                        serverSocket.setReuseAddress(v);
                    } else {
                        socket.setReuseAddress(v);
                    }
                    break;
                case 256:
                    if (optionValue != null)
                        v = TypeCasts.checkNotNull(optionValue, int.class) != 0;
                    else
                        v = optionLength != 0;

                    socket.setOOBInline(v);
                    break;

                case 4097:
                    iv = optionLength;
                    if (optionValue != null)
                        iv = TypeCasts.checkNotNull(optionValue, int.class);

                    socket.setSendBufferSize(iv);
                    break;
                case 4098:
                    iv = optionLength;
                    if (optionValue != null)
                        iv = TypeCasts.checkNotNull(optionValue, int.class);

                    if (serverSocket != null)
                        serverSocket.setReceiveBufferSize(iv);
                    else
                        socket.setReceiveBufferSize(iv);
                    break;

                case 128:
                    // Linger needs a LingerOption value; anything else gives 10022.
                    LingerOption tmp = TypeCasts.cast(optionValue, LingerOption.class);
                    if (tmp != null)
                        socket.setSoLinger(tmp.isEnabled(), tmp.getLingerTime());
                    else
                        errCode[0] = 10022;
                    break;

                case 4102:
                    iv = optionLength;
                    if (optionValue != null)
                        iv = TypeCasts.checkNotNull(optionValue, int.class);

                    if (serverSocket != null)
                        serverSocket.setSoTimeout(iv);
                    else
                        socket.setSoTimeout(iv);
                    break;
                // Unknown names and any exception from a setter report 10022 instead of
                // propagating.
                default:
                    errCode[0] = 10022;
            }
        } catch (Exception e) {
            errCode[0] = 10022;
            e = null;
        }
    }
}
