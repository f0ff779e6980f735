/*
 * Immutable value shared by the saint kinds: compareTo orders saint lists and toString produces
 * the HTML line shown for each saint.
 */
package com.quabetix.significatodeinomi.model;

/**
 * One saint of a nameday: prefix (San, Santa, Beato...), name, a short info line and, for the dated
 * kinds, its date, which may be null. Saints sort by name, then by prefix.
 */
public abstract class SaintBase implements Comparable<SaintBase> {
    private final String prefix;
    private final String name;
    private final String info;
    private final MonthDay date;

    protected SaintBase(String prefix, String name, String info, MonthDay date) {
        this.prefix = prefix;
        this.name = name;
        this.info = info;
        this.date = date;
    }

    @Override
    public int compareTo(SaintBase other) {
        // String.valueOf turns a null name into the word "null", so a null sorts as that word
        // instead of throwing. Case is ignored: Anna sorts before marco.
        int byName = String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
        return byName != 0 ? byName : String.valueOf(prefix).compareToIgnoreCase(String.valueOf(other.prefix));
    }

    /**
     * HTML for one saint: the prefix and name in bold, then the info line and the date when there
     * are.
     */
    @Override
    public String toString() {
        // A null prefix adds nothing, not even the space, while a null name is printed as null.
        String text = "<b>" + (prefix == null ? "" : prefix + " ") + name + "</b>";
        if (info != null && !info.isEmpty())
            text += "<br>" + info;
        return date == null ? text : text + "<br><i>" + date + "</i>";
    }
}
