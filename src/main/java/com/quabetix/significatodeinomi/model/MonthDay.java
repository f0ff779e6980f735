/*
 * Immutable pair of day and month whose toString gives the day, a space, then the lower-case
 * Italian month name.
 */
package com.quabetix.significatodeinomi.model;

/**
 * A day of a month, with no year. The month is 1-based: April is 4.
 */
public class MonthDay {
    /**
     * Indexed from 0, so month m is found at index m - 1.
     */
    private static final String[] MONTHS = { "Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio",
            "Giugno", "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre" };

    private final int day;
    private final int month;

    public MonthDay(int day, int month) {
        this.day = day;
        this.month = month;
    }

    /**
     * The Italian name of a 1-based month, capitalised, e.g. 4 gives "Aprile".
     */
    public static String getMonthName(int month) {
        // getMonthName(1) reads index 0 and gives "Gennaio". A month outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException; for example, 0 gives index -1.
        return MONTHS[month - 1];
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Italian text such as "25 aprile".
     */
    @Override
    public String toString() {
        return day + " " + getMonthName(month).toLowerCase();
    }
}
