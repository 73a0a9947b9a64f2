/*
 * Mutable holder for three int values with plain getters and setters; the no-argument constructor
 * leaves all three at 0.
 */
package com.bradevik.basic.widgets;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    public IntTriple() {

    }

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}
