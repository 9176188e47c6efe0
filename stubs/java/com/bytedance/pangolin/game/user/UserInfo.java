/*
 * Stand-in for the mini-game SDK's signed-in user (com.bytedance.pangolin.game.user.UserInfo).
 */
package com.bytedance.pangolin.game.user;

public class UserInfo {
    public boolean isLogin;
    public String sessionId;
    public String userId;
    public String nickName;
    public String avatarUrl;
}
