/*
 * Builds the JSON text of one live-room socket message by filling a HnReceiveSocketBean and
 * serialising it with fastjson.
 */
package com.bradelin.live.util;

import com.alibaba.fastjson.JSONObject;
import com.bradelin.live.model.bean.HnReceiveSocketBean;

/**
 * 组装发往直播间 websocket 的消息
 */
public class SendMessageUtils {

    /**
     * @param message_type 见 HnWebscoketConstants
     * @param to_uid       管理类消息(设置/取消管理员、拉黑、禁言)的目标用户
     */
    public static String getWebSocketMsg(String room_id, String message, String user_name, String message_type, String user_id,
                                         String vip, String user_img, String auth, String is_no_words, String to_uid) {
        HnReceiveSocketBean bean = new HnReceiveSocketBean();
        bean.setRoom_id(room_id);
        bean.setMessage(message);
        bean.setUser_name(user_name);
        bean.setMessage_type(message_type);
        bean.setUser_id(user_id);
        bean.setVip(vip);
        bean.setUser_img(user_img);
        bean.setAuth(auth);
        bean.setIs_no_words(is_no_words);
        bean.setTo_uid(to_uid);
        // Outgoing messages always carry a count of 0; every other field comes straight from the
        // arguments.
        bean.setCount(0);
        // fastjson leaves out null fields by default, so a null argument produces no key in the
        // output.
        return JSONObject.toJSONString(bean);
    }
}
