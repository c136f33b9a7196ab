package com.obsalio.data;

import com.obsalio.db.UserDao;

/**
 * The current account, read from the database, and the login state of this process.
 */
public final class UserManager {

    /** True after a login succeeds; logout and exit clear it. */
    public static boolean isLogined;

    /**
     * True while the newest stored account is the one in use, so the account list keeps it from
     * being deleted. Choosing another account clears it; loading a user sets it again.
     */
    public static boolean inUse;

    private static UserInfo currentUser;

    /**
     * The last user who logged in, loaded from the database on first use. Null when there is none
     * or the database is not open yet (before SDK7477.init).
     */
    public static UserInfo getCurrentUser() {
        if (currentUser == null && UserDao.getInstance() != null) {
            refresh();
        }
        return currentUser;
    }

    /** Reads the last user from the database again, after a save or an update. */
    public static void refresh() {
        UserDao dao = UserDao.getInstance();
        currentUser = dao == null ? null : dao.getLastUser();
        inUse = currentUser != null;
    }

    /** Drops the cached user; the next getCurrentUser reads the database again. */
    public static void clearCurrentUser() {
        currentUser = null;
    }
}
