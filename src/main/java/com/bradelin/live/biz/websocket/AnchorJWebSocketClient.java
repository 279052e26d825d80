/*
 * A WebSocket client using the RFC 6455 draft whose four lifecycle callbacks only write a warning
 * log line naming the callback. AnchorJWebSocketClientService subclasses it to forward opens and
 * messages.
 */
package com.bradelin.live.biz.websocket;

import com.bradelin.edu.utils.LogUtils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * @desc 推流socket
 */
public class AnchorJWebSocketClient extends WebSocketClient {

    /**
     * The constructor only stores the URI and draft. No socket opens until connect,
     * connectBlocking or reconnect is called.
     */
    public AnchorJWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtils.w("AnchorJWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        // The message text is dropped here. An override must read it.
        LogUtils.w("AnchorJWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.w("AnchorJWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        LogUtils.w("AnchorJWebSocketClient", "onError()");
    }
}
