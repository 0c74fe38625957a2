/*
 * Declares the socket calls shared by the TCP and UDP implementations. Each method takes a
 * one-element errCode array, and its first element receives the status: 0 on success, otherwise a
 * Winsock error number.
 */
package com.aspose.slides.internal.socket;

import com.aspose.slides.internal.net.EndPoint;
import com.aspose.slides.internal.netcommon.SelectAttachment;

public interface SocketOperations {
   void setBlocking(boolean blocking, int[] errCode);
   void bind(EndPoint remoteEP, int[] errCode);
   void close(int[] errCode);
   void connect(EndPoint remoteEP, int[] errCode);
   boolean poll(int mode, int microseconds, SelectAttachment attachment, int[] errCode);
   int receive3(byte[] buffer, int offset, int size, int socketFlags, int[] errCode);
   /**
    * Both implementations ignore remoteEP here and delegate to receive3.
    */
   int receive2(byte[] buffer, int offset, int size, int socketFlags, EndPoint[] remoteEP, int[] errCode);
   int send(byte[] buffer, int offset, int size, int socketFlags, int[] errCode);
   int send(byte[] buffer, int offset, int size, int socketFlags, EndPoint remoteEP, int[] errCode);
   void setOption(int level, int name, Object optionValue, byte[] optionValueArr, int optionLength, int[] errCode);
}
