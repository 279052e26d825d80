// Stand-in for the iVideo player library (com.video.player.lib.bean.VideoParams): what is being played.
package com.video.player.lib.bean;

import java.io.Serializable;

public class VideoParams implements Serializable {

    private String videoiId;
    private String videoTitle;
    private String videoCover;
    private String videoUrl;
    private String screen;

    public String getVideoiId() {
        return videoiId;
    }

    public void setVideoiId(String videoiId) {
        this.videoiId = videoiId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
