/*
 * Holds one key-value pair: a string key and an int value for a family relation. Each is set and
 * read separately, and nothing keeps the two in step.
 */
package com.pelralia.melmenex.bean;

public class CharacterBean {

    private String familyRelationKey;
    private int familyRelationValue;

    public int getFamilyRelationValue() {
        return familyRelationValue;
    }

    public void setFamilyRelationValue(int familyRelationValue) {
        this.familyRelationValue = familyRelationValue;
    }

    public String getFamilyRelationKey() {
        return familyRelationKey;
    }

    public void setFamilyRelationKey(String familyRelationKey) {
        this.familyRelationKey = familyRelationKey;
    }
}
