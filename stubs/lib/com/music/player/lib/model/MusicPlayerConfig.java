// Stand-in for the iMusic player library (com.music.player.lib.model.MusicPlayerConfig): default play model
// (0 list loop, 1 single loop) and alarm model (reported to listeners).
package com.music.player.lib.model;

public class MusicPlayerConfig {

    public static final int PLAY_MODEL_SINGLE = 1;

    private int defaultAlarmModel;
    private int defaultPlayModel;

    public static MusicPlayerConfig Build() {
        return new MusicPlayerConfig();
    }

    public int getDefaultAlarmModel() {
        return defaultAlarmModel;
    }

    public MusicPlayerConfig setDefaultAlarmModel(int defaultAlarmModel) {
        this.defaultAlarmModel = defaultAlarmModel;
        return this;
    }

    public int getDefaultPlayModel() {
        return defaultPlayModel;
    }

    public MusicPlayerConfig setDefaultPlayModel(int defaultPlayModel) {
        this.defaultPlayModel = defaultPlayModel;
        return this;
    }
}
