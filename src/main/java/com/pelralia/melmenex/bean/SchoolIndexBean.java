/*
 * Holds the data for a school index view: a homework bean, interesting-read data, a school class,
 * counts of remaining homework and reads, and a homework-complete flag, all through plain getters
 * and setters.
 */
package com.pelralia.melmenex.bean;

public class SchoolIndexBean {
    private HomeworkBean homework;
    private InterestingReadBean interestingRead;
    private SchoolClass schoolClass;
    /**
     * Both remaining counts are ints that read 0 when unset, and no negative check is made.
     */
    private int remainHomeWorkNum;
    private int remainReadNum;
    /**
     * Independent of remainHomeWorkNum. Setting that count to 0 does not set this flag, and the
     * reverse holds too, so callers must keep the two consistent themselves.
     */
    private boolean homeworkComplete;

    public SchoolClass getSchoolClass() {
        return schoolClass;
    }

    public void setSchoolClass(SchoolClass schoolClass) {
        this.schoolClass = schoolClass;
    }

    public InterestingReadBean getInterestingRead() {
        return interestingRead;
    }

    public void setInterestingRead(InterestingReadBean interestingRead) {
        this.interestingRead = interestingRead;
    }

    public int getRemainHomeWorkNum() {
        return remainHomeWorkNum;
    }

    public void setRemainHomeWorkNum(int remainHomeWorkNum) {
        this.remainHomeWorkNum = remainHomeWorkNum;
    }

    public HomeworkBean getHomework() {
        return homework;
    }

    public void setHomework(HomeworkBean homework) {
        this.homework = homework;
    }

    public int getRemainReadNum() {
        return remainReadNum;
    }

    public void setRemainReadNum(int remainReadNum) {
        this.remainReadNum = remainReadNum;
    }

    /**
     * The boolean getter uses the is prefix, while the setter keeps the set prefix.
     */
    public boolean isHomeworkComplete() {
        return homeworkComplete;
    }

    public void setHomeworkComplete(boolean homeworkComplete) {
        this.homeworkComplete = homeworkComplete;
    }

}
