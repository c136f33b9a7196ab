/*
 * Holds the result of a login: the one-argument constructor carries only a message, and the
 * three-argument one carries user id, user name and token. Fields are set once by a constructor
 * and read via getters.
 */
package com.obsalio.api;

public class LoginInfo {
    private String msg,uid,userName,nickName,token;
    public LoginInfo(String msg){
        this.msg = msg;
    }

    public LoginInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped, single-quoted listing of msg, uid, userName and token; any field
        // left unset prints as null.
        return "{" +
                "msg='" + msg + '\'' +
                ", uid='" + uid + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
