/*
 * Saint without a date. The public constructor passes null, and only subclasses such as
 * DatedNameday can set a date.
 */
package com.quabetix.significatodeinomi.model;

/**
 * A saint remembered on another nameday date.
 */
public class Nameday extends SaintBase {

    public Nameday(String prefix, String name, String info) {
        super(prefix, name, info, null);
    }

    protected Nameday(String prefix, String name, String info, MonthDay date) {
        super(prefix, name, info, date);
    }
}
