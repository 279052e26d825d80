// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLivePushConfig): push settings; the stand-in pusher
// encodes nothing, so it reads none.
package com.tencent.rtmp;

public class TXLivePushConfig {
}
