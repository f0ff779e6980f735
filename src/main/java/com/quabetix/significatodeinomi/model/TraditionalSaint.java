/*
 * Undated saint for the official day. The public constructor passes a null date, and the protected
 * one lets DatedTraditionalSaint supply a date.
 */
package com.quabetix.significatodeinomi.model;

/**
 * A saint whose nameday is the official date.
 */
public class TraditionalSaint extends SaintBase {

    public TraditionalSaint(String prefix, String name, String info) {
        super(prefix, name, info, null);
    }

    protected TraditionalSaint(String prefix, String name, String info, MonthDay date) {
        super(prefix, name, info, date);
    }
}
