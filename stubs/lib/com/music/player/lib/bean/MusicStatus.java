// Stand-in for the iMusic player library (com.music.player.lib.bean.MusicStatus): what the mini window and the
// observers are told about the current track. playerStatus: 1 paused/stopped, 2 playing.
package com.music.player.lib.bean;

public class MusicStatus {

    private long id;
    private String cover;
    private String title;
    private int playerStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }
}
