/*
 * Carries one computed term date, kept as the text read from the term_date key.
 */
package com.bradevik.landlord.entity;

public class ComputeTermDateBean {
    private String term_date;

    public String getTerm_date() {
        return term_date;
    }

    public void setTerm_date(String term_date) {
        this.term_date = term_date;
    }
}
