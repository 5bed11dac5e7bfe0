// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** The fields of one stored class, by name. */
public class RealmObjectSchema {
    private final String className;
    private final List<Property> properties = new ArrayList<Property>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema add(Property property) {
        properties.add(property);
        return this;
    }
}
