// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/** A managed object made by the native engine. */
public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    /** An unmanaged copy made while copying a graph, and the shallowest depth it was met at. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
