// Stand-in for the iMusic player library (com.music.player.lib.manager.MusicSubjectObservable): tells the
// registered Observers the current MusicStatus.
package com.music.player.lib.manager;

import java.util.Observable;

public class MusicSubjectObservable extends Observable {

    public void updataSubjectObserivce(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
