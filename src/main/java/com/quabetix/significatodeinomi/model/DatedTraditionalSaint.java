/*
 * Makes public the dated constructor that TraditionalSaint keeps protected, so that a date is
 * printed with the saint.
 */
package com.quabetix.significatodeinomi.model;

/**
 * A saint whose nameday is the official date. Its date, which may be null, is shown after it.
 */
public class DatedTraditionalSaint extends TraditionalSaint {

    public DatedTraditionalSaint(String prefix, String name, String info, MonthDay date) {
        super(prefix, name, info, date);
    }
}
