/*
 * Reads and writes local user accounts in T_USER through one writable database opened when the
 * singleton is first built. getInstance(Context) must run once before the no-argument getInstance,
 * which returns null until then. saveUser inserts or updates by UID and stamps the login time, and
 * the readers return rows as UserInfo objects, newest login first. Every method catches and prints
 * its exceptions, so callers get null, an empty or shorter list, or an unchanged table instead of
 * an error.
 */
package com.obsalio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据访问Dao
 */
public class UserDao {

    private final String tag = "DBUtil";
    private final Logger logger = Logger.getLogger(tag, "SDK7477");

    /**
     * Set once. The Context given on the first getInstance(Context) call is the one kept, and
     * later contexts are ignored.
     */
    private static UserDao instance;
    private Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    private UserDao(Context context){
        this.context = context;
        dbHelper = new DatabaseHelper(this.context);
        // Opened once here and shared by every method. The first open may run
        // DatabaseHelper.onCreate or onUpgrade.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * 单例模式进行初始化
     */
    public static UserDao getInstance(Context context){
        if(instance == null){
            synchronized (UserDao.class){
                // Checked again under the class lock so that two first callers build only one
                // instance.
                if(instance == null){
                    instance = new UserDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run.
     */
    public static UserDao getInstance(){
        return instance;
    }

    /**
     * 这里是对数据库表进行操作
     */
    public void saveUser(UserInfo user){
        Cursor cursor = null;
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append("SELECT UID");
            buffer.append(" FROM T_USER");
            buffer.append(" WHERE UID= ?");
            logger.info(buffer);
            // The UID is bound as an argument rather than spliced into the SQL, and a null UID is
            // looked up as the text "null".
            cursor = database.rawQuery(buffer.toString(), new String[]{String.valueOf(user.getUid())});
            // A matching row is updated, otherwise a new one is inserted. UID is UNIQUE, so there
            // is at most one row per UID.
            if(cursor.getCount() > 0){
                logger.verbose("update user");
                ContentValues cv = new ContentValues();
                cv.put("UID", user.getUid());
                cv.put("USERNAME", user.getUsername());
                cv.put("PRINFO", user.getPrinfo());
                cv.put("NICKNAME", user.getNickname());
                cv.put("ACCESS_TOKEN", user.getAccessToken());
                // Both branches stamp the current time, so the saved user sorts first in
                // getLastUser and in the lists.
                cv.put("LAST_LOGIN_TIME", System.currentTimeMillis());
                // The boolean is stored in the INTEGER column, and readers get it back as text and
                // compare it with "1".
                cv.put("ISTOURIST", user.isTourist());

                String[] values = {user.getUid()};
                database.update("T_USER", cv, "UID=?", values);
            }else {
                logger.verbose("insert user");
                ContentValues cv = new ContentValues();
                cv.put("UID", user.getUid());
                cv.put("USERNAME", user.getUsername());
                cv.put("PRINFO", user.getPrinfo());
                cv.put("NICKNAME", user.getNickname());
                cv.put("ACCESS_TOKEN", user.getAccessToken());
                cv.put("LAST_LOGIN_TIME", System.currentTimeMillis());
                cv.put("ISTOURIST", user.isTourist());

                database.insert("T_USER", null, cv);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
    }

    /**
     * 从数据库中获取最后登录的一个用户
     */
    public UserInfo getLastUser(){
        Cursor cursor = null;
        UserInfo user = null;
        try {
            // Fetches all rows, newest login first, but only the first is read.
            cursor = database.query("T_USER", null, null, null, null, null, "LAST_LOGIN_TIME desc");
            // An empty table leaves user null.
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();

                String uid = cursor.getString(cursor.getColumnIndex("UID"));
                String username = cursor.getString(cursor.getColumnIndex("USERNAME"));
                String prinfo = cursor.getString(cursor.getColumnIndex("PRINFO"));
                String nickName = cursor.getString(cursor.getColumnIndex("NICKNAME"));
                String token = cursor.getString(cursor.getColumnIndex("ACCESS_TOKEN"));
                // Stored as milliseconds and read back as text.
                String ts = cursor.getString(cursor.getColumnIndex("LAST_LOGIN_TIME"));
                // A NULL ISTOURIST makes equals throw before user is built, so the catch returns
                // null.
                Boolean isTourist = cursor.getString(cursor.getColumnIndex("ISTOURIST")).equals("1");

                user = new UserInfo();
                user.setUid(uid);
                user.setUsername(username);
                user.setPrinfo(prinfo);
                // A missing nickname, or the text "null" in any case, becomes an empty string.
                if(nickName == null || nickName.equalsIgnoreCase("null")){
                    nickName = "";
                }
                user.setNickname(nickName);
                user.setAccessToken(token);
                user.setLastLoginTime(ts);
                user.setTourist(isTourist);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return user;
    }

    public List<UserInfo> getAllUsers(){
        List<UserInfo> list = new ArrayList<UserInfo>();
        Cursor cursor = null;
        try {
            cursor = database.query("T_USER", null, null, null, null, null, "LAST_LOGIN_TIME desc");
            if(cursor != null){
                // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is
                // skipped and the list is empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()){
                    String uid = cursor.getString(cursor.getColumnIndex("UID"));
                    String username = cursor.getString(cursor.getColumnIndex("USERNAME"));
                    String prinfo = cursor.getString(cursor.getColumnIndex("PRINFO"));
                    String nickName = cursor.getString(cursor.getColumnIndex("NICKNAME"));
                    String token = cursor.getString(cursor.getColumnIndex("ACCESS_TOKEN"));
                    String ts = cursor.getString(cursor.getColumnIndex("LAST_LOGIN_TIME"));
                    // A NULL here throws and ends the loop, and the list keeps the users added
                    // before that row.
                    Boolean isTourist = cursor.getString(cursor.getColumnIndex("ISTOURIST")).equals("1");

                    UserInfo user = new UserInfo();
                    user.setUid(uid);
                    user.setUsername(username);
                    user.setPrinfo(prinfo);
                    if(nickName == null || nickName.equalsIgnoreCase("null")){
                        nickName = "";
                    }
                    user.setNickname(nickName);
                    user.setAccessToken(token);
                    user.setLastLoginTime(ts);
                    user.setTourist(isTourist);

                    list.add(user);
                    cursor.moveToNext();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Uses the same order as getAllUsers, but skips rows with ISTOURIST "1" and passes nicknames
     * through without the "null" cleanup.
     */
    public List<UserInfo> getNonTouristUsers(){
        List<UserInfo> list = new ArrayList<UserInfo>();
        Cursor cursor = null;
        try {
            cursor = database.query("T_USER", null, null, null, null, null, "LAST_LOGIN_TIME desc");
            if(cursor != null){
                cursor.moveToFirst();
                while (!cursor.isAfterLast()){
                    Boolean isTourist = cursor.getString(cursor.getColumnIndex("ISTOURIST")).equals("1");
                    if(!isTourist) {
                        String uid = cursor.getString(cursor.getColumnIndex("UID"));
                        String username = cursor.getString(cursor.getColumnIndex("USERNAME"));
                        String prinfo = cursor.getString(cursor.getColumnIndex("PRINFO"));
                        String nickName = cursor.getString(cursor.getColumnIndex("NICKNAME"));
                        String token = cursor.getString(cursor.getColumnIndex("ACCESS_TOKEN"));
                        String ts = cursor.getString(cursor.getColumnIndex("LAST_LOGIN_TIME"));

                        UserInfo user = new UserInfo();
                        user.setUid(uid);
                        user.setUsername(username);
                        user.setPrinfo(prinfo);
                        user.setNickname(nickName);
                        user.setAccessToken(token);
                        user.setLastLoginTime(ts);
                        user.setTourist(isTourist);

                        list.add(user);
                    }
                    // Advances for skipped rows too, so tourist rows do not stop the loop.
                    cursor.moveToNext();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Updates the row of that UID. UserManager.refresh runs even when the update throws.
     */
    public void updateUserValues(String uid, ContentValues values){

        try {
            String[] whereArgs = {uid};
            // Only the columns in values change, and an unknown uid updates no rows.
            database.update("T_USER", values, "UID=?", whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserManager.refresh();
    }

    //删除
    public void deleteWhere(String whereColumn, String[] values){
        try {
            // whereColumn is joined into the SQL as a column name, while values supply the single
            // ? argument. For example, ("UID", {"42"}) deletes the row whose UID is 42.
            String where = whereColumn + "=?";
            database.delete("T_USER", where, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
