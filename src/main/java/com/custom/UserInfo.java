/*
 * Holds a user's profile and token; Gson serializes it for the channel.
 */
package com.custom;

public class UserInfo {
    public String avatar;
    public int faceFlag;
    public String id;

    public UserUserinfo userInfo;
    public String nickname;
    public String telephone;
    public String token;
}
