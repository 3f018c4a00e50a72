package com.selmedor.xl.vo.ddm;

import java.io.Serializable;
import java.util.Objects;

/**
 * A root entity of a deployment import or export: its type (the element it is in an xl-ddm-data
 * document, e.g. "Lookup" or "ApplicationInstance") and its name. Two root objects of the same type
 * and name are equal.
 */
public class RootObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String name;

    public RootObject() {
    }

    public RootObject(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        // Objects.equals lets root objects with a null type or name still compare equal.
        return o instanceof RootObject && Objects.equals(type, ((RootObject) o).type)
                && Objects.equals(name, ((RootObject) o).name);
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so root objects work as set and map
        // keys.
        return Objects.hash(type, name);
    }

    public String toString() {
        // Gives e.g. "Lookup Countries"; a bare new RootObject() prints "null null".
        return type + " " + name;
    }
}
