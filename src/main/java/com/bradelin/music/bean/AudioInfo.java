/*
 * Extends the player library's BaseAudioInfo with a nickname and a selected flag, both write-only
 * here.
 */
package com.bradelin.music.bean;

import com.music.player.lib.bean.BaseAudioInfo;

/**
 * 音频课程的播放条目:在 BaseAudioInfo 上加讲师名和选中状态
 */
public class AudioInfo extends BaseAudioInfo {

    private String nickname;
    private boolean selected;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
