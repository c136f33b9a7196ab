/*
 * Creates and migrates the SQLite file that holds local user rows in T_USER. onCreate builds the
 * base columns and then runs the 1000-to-1001 step of onUpgrade, so a fresh file and an upgraded
 * one end with the same columns.
 */
package com.obsalio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户表的数据库帮助类
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    public DatabaseHelper(Context context) {
        // The version is 1001, so opening a file still at 1000 calls onUpgrade(db, 1000, 1001).
        super(context, "sdk7477.db.yxkj", null, 1001);
        this.context = context;
    }

    /**
     * 创建所有的数据库表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer user = new StringBuffer();

        user.append("CREATE TABLE IF NOT EXISTS ").append("T_USER").append(" (");
        user.append("ID").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        user.append("UID").append(" TEXT UNIQUE, ");
        user.append("USERNAME").append(" TEXT, ");
        user.append("PRINFO").append(" TEXT, ");
        user.append("NICKNAME").append(" NVARCHAR, ");
        user.append("ACCESS_TOKEN").append(" TEXT, ");
        user.append("LAST_LOGIN_TIME").append(" INTEGER,");
        user.append("ISTOURIST").append(" INTEGER)"); //游客状态 1是  0否
        db.execSQL(user.toString());
        onUpgrade(db, 1000, 1001);
    }
    /**
     * 当数据库版本更新时，会执行此方法<br/>
     * @param oldVersion 当前数据库版本
     * @param newVersion 更新后的版本
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Applies each step from oldVersion up to newVersion - 1. For example, 1000 to 1001 runs
        // only case 1000, adding PHONE and PHONE_TYPE, and versions without a case do nothing.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1000:
                    db.execSQL("ALTER TABLE T_USER ADD COLUMN PHONE CHAR(11)");
                    db.execSQL("ALTER TABLE T_USER ADD COLUMN PHONE_TYPE TEXT");
                    break;
                default:
                    break;
            }
        }
    }
}
