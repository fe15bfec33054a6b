/*
 * Lazily builds one process-wide accessor and one Room database, handing the same instance to
 * every caller.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Room;
import android.content.Context;

public class RoomAccessor {

    /**
     * Volatile so the double-checked locking in createInstance publishes a fully built accessor to
     * other threads.
     */
    private static volatile RoomAccessor roomAccessor;
    private static AppDatabase db;
    Context context;

    public static RoomAccessor createInstance(Context context){
        if (roomAccessor == null){
            synchronized (RoomAccessor.class){
                if (roomAccessor == null)
                    roomAccessor = new RoomAccessor(context);
            }
        }
        return roomAccessor;
    }

    public static RoomAccessor getInstance(Context context) {
        if (roomAccessor == null){
            roomAccessor = createInstance(context);
        }
        return roomAccessor;
    }

    private RoomAccessor(Context context){

        this.context = context.getApplicationContext();
        if (db==null){
            // Built once per process; fallbackToDestructiveMigration drops and recreates tables
            // when the schema version changes without a migration, and allowMainThreadQueries lets
            // DAO calls run on the UI thread.
            db = Room.databaseBuilder(context,AppDatabase.class, "slotmachine-databse")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }

    }

    public  AppDatabase getDb(){
        return db;
    }
}
