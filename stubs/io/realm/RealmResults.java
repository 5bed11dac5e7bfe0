// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The objects a query matched. They are queried again after every commit to the Realm's file, and
 * the observable then emits these results again.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private volatile List<E> rows;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.rows = query.run();
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    /** Emits these results now, and again, queried anew, after every commit. */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.<Object>just(this)
                .concatWith(query.realm.store.commits)
                .map(new Func1<Object, RealmResults<E>>() {
                    @Override
                    public RealmResults<E> call(Object commit) {
                        rows = query.run();
                        return RealmResults.this;
                    }
                });
    }
}
