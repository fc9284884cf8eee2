/*
 * Mutable holder for a text item, a count tied to it and an integer status. Each field is read and
 * written only through its plain getter and setter, and the two ints read as 0 until they are set.
 */
package com.pelralia.melmenex.bean;

public class AbilityExplainBean {

    private String investigate;
    private int investigateNum;
    private int status;

    public String getInvestigate() {
        return investigate;
    }

    public void setInvestigate(String investigate) {
        this.investigate = investigate;
    }

    public int getInvestigateNum() {
        return investigateNum;
    }

    public void setInvestigateNum(int investigateNum) {
        this.investigateNum = investigateNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
