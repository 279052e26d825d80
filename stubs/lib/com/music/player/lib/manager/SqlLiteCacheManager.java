// Stand-in for the iMusic player library (com.music.player.lib.manager.SqlLiteCacheManager): play history kept in
// SQLite, one row per track, newest play time wins.
package com.music.player.lib.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.music.player.lib.bean.BaseAudioInfo;

public class SqlLiteCacheManager {

    private static final String TABLE_HISTORY = "history_audio";
    private static SqlLiteCacheManager sInstance;

    private final SQLiteOpenHelper mHelper;

    private SqlLiteCacheManager(Context context) {
        mHelper = new SQLiteOpenHelper(context, "music_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (audio_id INTEGER PRIMARY KEY, audio_name TEXT,"
                        + " audio_cover TEXT, audio_path TEXT, audio_describe TEXT, audio_durtion INTEGER,"
                        + " audio_size INTEGER, add_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** 需先 MusicPlayerManager.init(Context) */
    public static synchronized SqlLiteCacheManager getInstance() {
        if (sInstance == null) sInstance = new SqlLiteCacheManager(MusicPlayerManager.getInstance().getContext());
        return sInstance;
    }

    public void insertHistroyAudio(BaseAudioInfo audio) {
        if (audio == null) return;
        ContentValues values = new ContentValues();
        values.put("audio_id", audio.getAudioId());
        values.put("audio_name", audio.getAudioName());
        values.put("audio_cover", audio.getAudioCover());
        values.put("audio_path", audio.getAudioPath());
        values.put("audio_describe", audio.getAudioDescribe());
        values.put("audio_durtion", audio.getAudioDurtion());
        values.put("audio_size", audio.getAudioSize());
        values.put("add_time", System.currentTimeMillis());
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
