// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/** A list field of a stored class; copied element by element when its owner is stored. */
public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
