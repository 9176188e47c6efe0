/*
 * Stand-in for the mini-app runtime's user holder (com.tt.miniapp.manager.UserInfoManager): no user is
 * signed in to this host.
 */
package com.tt.miniapp.manager;

public final class UserInfoManager {
    private static volatile UserInfo userInfo = new UserInfo(false, null);

    private UserInfoManager() {
    }

    public static final class UserInfo {
        public final boolean isLogin;
        public final String userId;

        public UserInfo(boolean isLogin, String userId) {
            this.isLogin = isLogin;
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "{isLogin=" + isLogin + ", userId=" + userId + "}";
        }
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }
}
