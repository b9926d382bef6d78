/*
 * Parsed answer holding code and msg from BaseResult and a nested Data with counts as ints, money
 * and labels as text, and a list of DescInfoItemBeen rows; the setters let a JSON parser fill each
 * level.
 */
package com.evritro.yjz.entity.result;

import com.evritro.yjz.entity.been.DescInfoItemBeen;
import java.util.List;

/**
 * Apprentice counts, incomes and records as the server computes them.
 */
public class DescInfoResult extends BaseResult {
    /**
     * Stays null when the answer carries no data object, so callers read the code before touching
     * it.
     */
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** Counts, incomes and records. */
    public static class Data {
        /**
         * Counts are plain ints, so a count the server leaves out reads as 0 and can't be told
         * apart from a real zero.
         */
        private int totalDesc;
        private int validDesc;
        private int descDesc;
        private int todayDesc;
        /**
         * Money values stay strings as sent, which keeps the server's own formatting and rounding;
         * one left out reads as null.
         */
        private String descIncome;
        private String incomeFromDesc;
        private String incomeFromDescDesc;
        private String totalDescIncome;
        /**
         * Fits the code argument of BaseFragment.inviteLink, which appends it after ?code= without
         * encoding.
         */
        private String inviteCode;
        /**
         * Text, not a number, so any comparison on it is a string comparison.
         */
        private String level;
        private String awardTip;
        private String shareMoney;
        private String rule;
        /**
         * Null when the server sends no list, so check it before iterating or handing it to an
         * adapter.
         */
        private List<DescInfoItemBeen> items;

        public int getTotalDesc() { return totalDesc; }
        public void setTotalDesc(int totalDesc) { this.totalDesc = totalDesc; }
        public int getValidDesc() { return validDesc; }
        public void setValidDesc(int validDesc) { this.validDesc = validDesc; }
        public int getDescDesc() { return descDesc; }
        public void setDescDesc(int descDesc) { this.descDesc = descDesc; }
        public int getTodayDesc() { return todayDesc; }
        public void setTodayDesc(int todayDesc) { this.todayDesc = todayDesc; }
        public String getDescIncome() { return descIncome; }
        public void setDescIncome(String descIncome) { this.descIncome = descIncome; }
        public String getIncomeFromDesc() { return incomeFromDesc; }
        public void setIncomeFromDesc(String incomeFromDesc) { this.incomeFromDesc = incomeFromDesc; }
        public String getIncomeFromDescDesc() { return incomeFromDescDesc; }
        public void setIncomeFromDescDesc(String incomeFromDescDesc) { this.incomeFromDescDesc = incomeFromDescDesc; }
        public String getTotalDescIncome() { return totalDescIncome; }
        public void setTotalDescIncome(String totalDescIncome) { this.totalDescIncome = totalDescIncome; }
        public String getInviteCode() { return inviteCode; }
        public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public String getAwardTip() { return awardTip; }
        public void setAwardTip(String awardTip) { this.awardTip = awardTip; }
        public String getShareMoney() { return shareMoney; }
        public void setShareMoney(String shareMoney) { this.shareMoney = shareMoney; }
        public String getRule() { return rule; }
        public void setRule(String rule) { this.rule = rule; }
        public List<DescInfoItemBeen> getItems() { return items; }
        public void setItems(List<DescInfoItemBeen> items) { this.items = items; }
    }
}
