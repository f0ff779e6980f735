package com.quabetix.significatodeinomi.model;

/**
 * One saint of a nameday: prefix (San, Santa, Beato...), name and a short info line. Saints sort by
 * name, then by prefix.
 */
public abstract class SaintBase implements Comparable<SaintBase> {
    private final String prefix;
    private final String name;
    private final String info;

    protected SaintBase(String prefix, String name, String info) {
        this.prefix = prefix;
        this.name = name;
        this.info = info;
    }

    @Override
    public int compareTo(SaintBase other) {
        int byName = String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
        return byName != 0 ? byName : String.valueOf(prefix).compareToIgnoreCase(String.valueOf(other.prefix));
    }

    /**
     * HTML for one saint: the prefix and name in bold, then the info line when there is one.
     */
    @Override
    public String toString() {
        String text = "<b>" + (prefix == null ? "" : prefix + " ") + name + "</b>";
        return info == null || info.isEmpty() ? text : text + "<br>" + info;
    }
}
