/*
 * Parsed answer holding code and msg from BaseResult and a nested Data with the user's profile,
 * money and tips as text and several counts as ints, each level filled through its setters.
 */
package com.evritro.yjz.entity.result;

/**
 * The user's profile and counts.
 */
public class QxzUserResult extends BaseResult {
    /**
     * Stays null when the answer carries no data object, so callers read the code first.
     */
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** Profile and counts. */
    public static class Data {
        private String id;
        private String nick;
        private String phone;
        /**
         * Fits the code argument of BaseFragment.inviteLink, which appends it unencoded after
         * ?code=.
         */
        private String inviteCode;
        private String inviter;
        /**
         * Money values stay strings as sent, so the server's formatting is kept and a value left
         * out reads as null.
         */
        private String todayEarn;
        private String balance;
        /**
         * Tip texts are stored as sent; this class applies no formatting to them.
         */
        private String shareTips;
        private String inviteTips;
        /**
         * Both level fields are text, so any ordering on them is by string, not by number.
         */
        private String level;
        private String shareLevel;
        /**
         * Counts are ints, so a count the server leaves out reads as 0, the same as a real zero.
         */
        private int withdrawCount;
        private int validDesc;
        private int totalDesc;
        private int descDesc;
        private int registerDay;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNick() { return nick; }
        public void setNick(String nick) { this.nick = nick; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
        public String getInviter() { return inviter; }
        public void setInviter(String inviter) { this.inviter = inviter; }
        public String getTodayEarn() { return todayEarn; }
        public void setTodayEarn(String todayEarn) { this.todayEarn = todayEarn; }
        public String getBalance() { return balance; }
        public void setBalance(String balance) { this.balance = balance; }
        public String getShareTips() { return shareTips; }
        public void setShareTips(String shareTips) { this.shareTips = shareTips; }
        public String getInviteTips() { return inviteTips; }
        public void setInviteTips(String inviteTips) { this.inviteTips = inviteTips; }
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public String getShareLevel() { return shareLevel; }
        public void setShareLevel(String shareLevel) { this.shareLevel = shareLevel; }
        public int getWithdrawCount() { return withdrawCount; }
        public void setWithdrawCount(int withdrawCount) { this.withdrawCount = withdrawCount; }
        public int getValidDesc() { return validDesc; }
        public void setValidDesc(int validDesc) { this.validDesc = validDesc; }
        public int getTotalDesc() { return totalDesc; }
        public void setTotalDesc(int totalDesc) { this.totalDesc = totalDesc; }
        public int getDescDesc() { return descDesc; }
        public void setDescDesc(int descDesc) { this.descDesc = descDesc; }
        public int getRegisterDay() { return registerDay; }
        public void setRegisterDay(int registerDay) { this.registerDay = registerDay; }
    }
}
