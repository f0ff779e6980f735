/*
 * Adds only a public constructor that takes a date, which Nameday keeps protected.
 */
package com.quabetix.significatodeinomi.model;

/**
 * A saint remembered on another nameday date. Its date, which may be null, is shown after it.
 */
public class DatedNameday extends Nameday {

    public DatedNameday(String prefix, String name, String info, MonthDay date) {
        super(prefix, name, info, date);
    }
}
