package co.calvotro.clover.MS.Network;

import android.util.Base64;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Encryption;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverApp;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The live-stream socket to the API server (ws:// on the development server, else wss://, path
 * /v2/live/socket). It keeps its listeners across reconnects and, while auto-reconnect is on,
 * opens a new socket when the server drops it.
 */
public class BaseWebSocketClient {
    private static final int CONNECT_TIMEOUT_MS = 10000;

    /**
     * Kept here so that every socket connect creates, reconnects included, gets the same
     * listeners.
     */
    private final List<WebSocketListener> listeners = new ArrayList<>();
    private WebSocket socket;
    private boolean autoReconnect = true;
    /**
     * Set by disconnect, cleared by connect; while set, a server drop does not reconnect.
     */
    private boolean closed;

    public BaseWebSocketClient() {
    }

    private static String url() {
        return (Config.server == Config.Server.VM ? "ws://" : "wss://") + Config.host + "/v2/live/socket";
    }

    public void addListener(WebSocketListener listener) {
        listeners.add(listener);
        // A listener added while a socket exists hears it at once and is kept for later sockets;
        // adding the same listener twice delivers each event twice.
        if (socket != null) {
            socket.addListener(listener);
        }
    }

    public void setAutoReconnect(Boolean autoReconnect) {
        // A null value turns auto-reconnect off.
        this.autoReconnect = autoReconnect != null && autoReconnect;
    }

    /** Opens the socket in the background; the listeners hear the outcome. */
    public void connect() {
        // Cleared first so that a drop of the new socket may reconnect.
        closed = false;
        try {
            socket = new WebSocketFactory().setConnectionTimeout(CONNECT_TIMEOUT_MS).createSocket(url());
        } catch (IOException e) {
            // On failure the listeners hear nothing and the field keeps the previous socket.
            BugReport.logError(e);
            return;
        }
        for (WebSocketListener listener : listeners) {
            socket.addListener(listener);
        }
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                // Only drops started by the server reconnect; a disconnect from this side, by
                // disconnect or retry, has closedByServer false, so retry cannot loop on its own
                // old socket.
                if (closedByServer && autoReconnect && !closed) {
                    retry();
                }
            }
        });
        // Returns at once; the listeners hear whether the connection succeeded.
        socket.connectAsynchronously();
    }

    /** Drops the current socket and opens a new one. */
    public void retry() {
        if (socket != null) {
            socket.disconnect();
        }
        connect();
    }

    public void disconnect() {
        // Set before disconnecting so the drop that follows is not taken as a reason to reconnect.
        closed = true;
        if (socket != null) {
            socket.disconnect();
        }
    }

    public boolean isConnected() {
        return socket != null && socket.isOpen();
    }

    /** Whether the socket was closed on purpose (disconnect), so nothing should reopen it. */
    public boolean isClosed() {
        return closed;
    }

    public void sendText(String text) {
        if (!isConnected()) {
            // Nothing is queued: sending on a closed or missing socket throws.
            throw new IllegalStateException("socket not open");
        }
        socket.sendText(text);
    }

    /** The message as it goes over the socket: encrypted with the app's key, in Base64. */
    public String encrypt(String text) {
        byte[] encrypted = Encryption.encryptText(CloverApp.getInstance().getContext(), text);
        // NO_WRAP keeps the Base64 on one line, with no line breaks inside the text frame.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
