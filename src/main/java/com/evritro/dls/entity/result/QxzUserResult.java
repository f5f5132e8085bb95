/*
 * Holds the user info answer. MeFragment treats only a code of 0 together with non-null data as
 * success. Any other answer toasts msg and leaves the views unchanged. Every UserInfo value is
 * text and is shown without parsing, mostly through string resource formats.
 */
package com.evritro.dls.entity.result;

/**
 * The user info answer: code 0 with data, or another code with msg saying why.
 */
public class QxzUserResult {

    /**
     * 0 means success. Any other code, or a 0 with null data, makes MeFragment.getUserInfo toast
     * msg and return.
     */
    private int code;
    private String msg;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public static class UserInfo {
        private String nick;
        /**
         * Shown through the R.string.level format, which renders as "Lv.3" for the test user.
         */
        private String level;
        /**
         * An empty or null phone makes MeFragment show the bind-phone entry; any other value hides
         * it.
         */
        private String phone;
        /** The master's ID; empty when the user has no master. */
        private String shifuId;
        private String todayEarn;
        /**
         * Amounts and counts arrive as strings and are placed into their formats unchanged. For
         * example, a balance of 20.00 shows as "Balance: 20.00", with no rounding or parsing.
         */
        private String balance;
        private String withdrawCount;
        private String validDescCount;
        private String totalDescCount;
        private String descDescCount;
        /**
         * The avatar is loaded only when it is non-empty; otherwise the head image keeps what it
         * had.
         */
        private String avatar;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShifuId() {
            return shifuId;
        }

        public void setShifuId(String shifuId) {
            this.shifuId = shifuId;
        }

        public String getTodayEarn() {
            return todayEarn;
        }

        public void setTodayEarn(String todayEarn) {
            this.todayEarn = todayEarn;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWithdrawCount() {
            return withdrawCount;
        }

        public void setWithdrawCount(String withdrawCount) {
            this.withdrawCount = withdrawCount;
        }

        public String getValidDescCount() {
            return validDescCount;
        }

        public void setValidDescCount(String validDescCount) {
            this.validDescCount = validDescCount;
        }

        public String getTotalDescCount() {
            return totalDescCount;
        }

        public void setTotalDescCount(String totalDescCount) {
            this.totalDescCount = totalDescCount;
        }

        public String getDescDescCount() {
            return descDescCount;
        }

        public void setDescDescCount(String descDescCount) {
            this.descDescCount = descDescCount;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
