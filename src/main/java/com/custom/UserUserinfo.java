/*
 * Nested profile inside UserInfo; Gson writes its package-private fields too.
 */
package com.custom;

public class UserUserinfo {
    String avatar;
    String id;
    String nickname;
    String vipTypeCode;
}
