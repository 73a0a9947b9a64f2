/*
 * Opens a TCP socket to the SocketConfig endpoint and posts connection, error and received-line
 * events to a Handler, with the code in arg1 and the text in obj. It also lets callers write lines
 * back. connect blocks while reading until the stream ends, times out or fails, and close releases
 * the writer, reader and socket.
 */
package com.torvazo.opensdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/*
 *专门用于实现Socket连接功能
 */

final class SocketConnection {
    public Socket socket;
    public BufferedReader reader;
    public PrintWriter writer;
    public Handler handler;
    /**
     * Two minutes in milliseconds, applied as the read timeout, so readLine gives up with an
     * IOException after that long without data and the loop ends.
     */
    public int timeout = 2 * 60 * 1000;
    public static final int MSG_CONNECTED = 0x11;
    public static final int MSG_LINE_RECEIVED = 0x12;
    public static final int MSG_ERROR = 0x13;
    private static final String TAG = "netconfig";

    public SocketConnection(Handler handler) {
        this.handler = handler;
    }

    public final void send(String msg) {
        if (writer != null) {
            // Does nothing until connect has set writer; PrintWriter reports write errors through
            // checkError instead of throwing.
            writer.println(msg);
            writer.flush();
        }
    }

    public final void close() {
        try {
            if (writer != null) writer.close();
            if (reader != null) reader.close();
            if (socket != null) socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void connect() {
        try {
            this.socket = new Socket(SocketConfig.HOST, SocketConfig.PORT);
            Message msg = handler.obtainMessage();
            msg.arg1 = MSG_CONNECTED;
            handler.sendMessage(msg);
            socket.setSoTimeout(timeout);
            writer = new PrintWriter(socket.getOutputStream());
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        } catch (IOException e) {
            Message msg = handler.obtainMessage();
            msg.arg1 = MSG_ERROR;
            handler.sendMessage(msg);
            e.printStackTrace();
        }
        try {
            String line;
            if (reader != null) {
                // The first line is read only to check that it is non-empty and is not forwarded;
                // each later line is posted until end of stream.
                if (!TextUtils.isEmpty(reader.readLine())) {
                    while ((line = reader.readLine()) != null) {
                        Message msg = handler.obtainMessage();
                        msg.arg1 = MSG_LINE_RECEIVED;
                        msg.obj = line;
                        handler.sendMessage(msg);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
