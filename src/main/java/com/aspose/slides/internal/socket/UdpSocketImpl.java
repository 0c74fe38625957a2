/*
 * Wraps a java.nio DatagramChannel and its DatagramSocket to give connected UDP behaviour behind
 * SocketOperations, reporting Winsock numbers through errCode[0]. receive3 and send work only
 * after connect has fixed a peer, and the send overload that takes an endpoint connects on first
 * use. poll registers the channel on a fresh Selector through registerSelector, which makes the
 * channel non-blocking, and then releases the selector with SocketFactory.closeSelector. close
 * nulls both fields, so later calls see a closed socket.
 */
package com.aspose.slides.internal.socket;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.bytes.ByteArrays;
import com.aspose.slides.internal.net.CurveSegmenter;
import com.aspose.slides.internal.net.EndPoint;
import com.aspose.slides.internal.netcommon.SelectAttachment;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Error codes are Winsock values: 10004 WSAEINTR, 10022 WSAEINVAL, 10035 WSAEWOULDBLOCK,
 * 10036 WSAEINPROGRESS, 10039 WSAEDESTADDRREQ, 10041 WSAEPROTOTYPE, 10042 WSAENOPROTOOPT,
 * 10044 WSAESOCKTNOSUPPORT, 10048 WSAEADDRINUSE, 10054 WSAECONNRESET, 10056 WSAEISCONN,
 * 10057 WSAENOTCONN, 10061 WSAECONNREFUSED.
 */
class UdpSocketImpl implements SocketOperations {
    /**
     * Set together by the constructor and nulled together by close; the null checks on socket
     * guard every later use of channel.
     */
    private DatagramSocket socket;
    private DatagramChannel channel;
    /**
     * Concrete address learned from bind's throwaway TCP socket.
     */
    private InetSocketAddress localAddress;

    public UdpSocketImpl() {
        try {
            channel = DatagramChannel.open();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        socket = channel.socket();
    }

    @Override
    public int hashCode() {
        // Returns -1 after close, otherwise a hash of the socket's string form.
        if (socket == null)
            return -1;
        return socket.toString().hashCode();
    }

    @Override
    public void setBlocking(boolean blocking, int[] errCode) {
        errCode[0] = 0;

        if (socket == null) {
            errCode[0] = 10022;
            return;
        }

        try {
            channel.configureBlocking(blocking);
        } catch (Exception e) {
            errCode[0] = 10022;
        }
    }

    @Override
    public void bind(EndPoint remoteEP, int[] errCode) {
        errCode[0] = 0;

        CurveSegmenter ipep = TypeCasts.cast(remoteEP, CurveSegmenter.class);
        if (ipep == null) {
            errCode[0] = 10044;
            return;
        }

        // A bound or connected socket cannot be bound again (10022).
        if (socket == null || socket.isBound() || socket.isConnected()) {
            errCode[0] = 10022;
            return;
        }

        try {
            // The requested address is first bound on a throwaway TCP Socket. Its local address,
            // with port 0 resolved to an assigned port such as 50123, is stored and then used to
            // bind the datagram socket. Any failure prints its stack trace and reports 10048.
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
            e.printStackTrace();
            errCode[0] = 10048;
        }
    }

    @Override
    public void close(int[] errCode) {
        errCode[0] = 0;
        if (socket != null) {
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

        if (socket == null) {
            errCode[0] = 10022;
            return;
        }

        // If either the socket or the channel reports a connection, the result is 10056.
        if (socket.isConnected() || channel.isConnected()) {
            errCode[0] = 10056;
            return;
        }

        try {
            // For a datagram channel this fixes the single peer that send and receive3 exchange
            // datagrams with.
            channel.connect(new InetSocketAddress(
                    InetAddress.getByName(ipep.getAddress().toString()),
                    ipep.getPort()));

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

        // Unlike the TCP version there is no pending-connect handling; the answer is whether
        // anything became ready before the timeout.
        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            errCode[0] = 0;
        }

        // Registration failure clears the error and answers mode == 2.
        registerSelector(selector, mode == 0 ? 0 : 1, attachment, errCode);
        if (errCode[0] != 0) {
            errCode[0] = 0;
            SocketFactory.closeSelector(selector);
            return mode == 2;
        }

        boolean result = false;

        long timeout;
        // Uses the same timeout rule as the TCP poll: negative gives 0, values above 999 are
        // divided by 1000 (1500 gives 1), and 0 through 999 give 1.
        if (microseconds < 0) {
            timeout = TypeCasts.toInt64(0, 9);
        } else if (microseconds > 999) {
            timeout = TypeCasts.toInt64(microseconds / 1000, 9);
        } else {
            timeout = TypeCasts.toInt64(1, 9);
        }

        int readyChannels = 0;
        try {
            // A select failure sets 10022 and leaves result false.
            readyChannels = selector.select(timeout);
            result = readyChannels > 0;
        } catch (Exception e) {
            errCode[0] = 10022;
        }

        SocketFactory.closeSelector(selector);
        return result;
    }

    /**
     * Mode 0 or less waits for OP_READ and any other mode for OP_WRITE. The channel must be
     * non-blocking to register and stays so afterwards, so later receive3 calls take the
     * channel.read path.
     */
    public void registerSelector(Selector selector, int mode, SelectAttachment attachment, int[] errCode) {
        errCode[0] = 0;

        try {
            int ops = SelectionKey.OP_CONNECT;
            if (mode <= 0)
                ops = SelectionKey.OP_READ;
            else
                ops = SelectionKey.OP_WRITE;

            if (channel.isBlocking())
                channel.configureBlocking(false);
            channel.register(selector, ops, attachment);
        } catch (Exception e) {
            errCode[0] = 10022;
        }
    }

    @Override
    public int receive3(byte[] buffer, int offset, int size, int socketFlags, int[] errCode) {
        errCode[0] = 0;
        if (socket == null) {
            errCode[0] = 10057;
            return 0;
        }

        int result = 0;
        try {

            // Both read paths need a connected channel; otherwise the result is 10057.
            if(!channel.isConnected()) {
                errCode[0] = 10057;
                return 0;
            }

            // Blocking mode receives a DatagramPacket into buffer at offset, up to size bytes, and
            // returns the packet length. Non-blocking mode reads from the channel and gets 0 when
            // no datagram is waiting.
            if (channel.isBlocking()) {
                DatagramPacket packet = new DatagramPacket(buffer, offset, size);
                channel.socket().receive(packet);
                result = packet.getLength();
            } else {
                result = channel.read(ByteBuffer.wrap(buffer, offset, size));
            }
            if (result < 0)
                result = 0;
        } catch (Exception e) {
            errCode[0] = 10054;
            result = 0;
        }

        // A zero result in non-blocking mode becomes 10035, replacing a 10054 from the catch.
        if (result == 0 && !channel.isBlocking())
            errCode[0] = 10035;
        return result;
    }

    @Override
    public int receive2(byte[] buffer, int offset, int size, int socketFlags, EndPoint[] remoteEP, int[] errCode) {
        // remoteEP is neither read nor filled.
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

                // Sending needs a peer fixed by connect; otherwise the result is 10057.
                if(!channel.isConnected()) {
                    errCode[0] = 10057;
                    return 0;
                }

                ByteBuffer byteBuffer = ByteBuffer.wrap(ByteArrays.toByteArray(buffer), offset, size);
                // One write sends one datagram of the size bytes after offset to the connected
                // peer.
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
        // An unconnected channel is first connected to remoteEP, so the first endpoint sticks and
        // later calls send to it whatever remoteEP is. A connect error is then replaced, because
        // send resets errCode and reports 10057 if the channel is still unconnected.
        if(channel != null && !channel.isConnected()) {
            connect(remoteEP, errCode);
        }
        return send(buffer, offset, size, socketFlags, errCode);
    }

    @Override
    public void setOption(int level, int name, Object optionValue, byte[] optionValueArr, int optionLength, int[] errCode) {
        errCode[0] = 0;
        if (optionValueArr != null) {
            errCode[0] = -1;
            throw new NotImplementedException();
        }
        // A closed instance reports 10022.
        if (socket == null) {
            errCode[0] = 10022;
            return;
        }
        // levels: 0 IP, 6 TCP, 17 UDP, 41 IPv6; any other level is accepted
        switch (level) {
            // Levels 0 and 6 pass only name 1, which has no case in the name switch, so neither
            // level can succeed. Level 17 returns 0 for name 1 and 10022 otherwise, without
            // applying anything. Unlisted levels reach the name switch with any name.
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
                if (name != 1) {
                    errCode[0] = 10022;
                }
                return;

            case 41:
                errCode[0] = 10042;
                return;

            default:
                break;
        }

        try {
            // Uses the same value rules as the TCP version. Reuse-address is true for a nonzero
            // int or a nonzero optionLength, and the size and timeout options take optionValue's
            // int or else optionLength. For example, name 4102 with optionLength 500 and no value
            // sets a 500 ms receive timeout.
            Boolean v = false;
            Integer iv = 0;

            switch (name) {
                case 4:
                    if (optionValue != null)
                        v = TypeCasts.checkNotNull(optionValue, int.class) != 0;
                    else
                        v = optionLength != 0;

                    socket.setReuseAddress(v);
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

                    socket.setReceiveBufferSize(iv);
                    break;

                case 4102:
                    iv = optionLength;
                    if (optionValue != null)
                        iv = TypeCasts.checkNotNull(optionValue, int.class);

                    socket.setSoTimeout(iv);
                    break;
                // Every other name, including the TCP-only ones such as linger and no-delay, gives
                // 10022.
                default:
                    errCode[0] = 10022;
            }
        } catch (Exception e) {
            errCode[0] = 10022;
            e = null;
        }
    }
}
