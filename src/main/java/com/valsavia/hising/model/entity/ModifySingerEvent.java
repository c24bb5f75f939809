/*
 * Carries a singer change as a private id, rate, company and chat mode, plus an isAll flag, each
 * exposed through a plain getter and setter.
 */
package com.valsavia.hising.model.entity;

public class ModifySingerEvent {

    private int id;
    private String rate;
    private String company;
    private int chat_mode;

    /**
     * Read through isAll() and written through setAll(), following the boolean bean naming that
     * drops the is prefix.
     */
    private boolean isAll;

    public int getChat_mode() {
        return chat_mode;
    }

    public String getCompany() {
        return company;
    }

    public int getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setChat_mode(int chat_mode) {
        this.chat_mode = chat_mode;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
