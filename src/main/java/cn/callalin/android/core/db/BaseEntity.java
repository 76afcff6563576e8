/*
 * Holds only the row id, which TableInfo writes to and reads from the _id column; subclasses
 * declare every other stored field.
 */
package cn.callalin.android.core.db;

import java.io.Serializable;

/**
 * Base of every entity stored through DatabaseManager. The id is the row's _id column; null or
 * zero and below mean the entity is not saved yet.
 */
public class BaseEntity implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
