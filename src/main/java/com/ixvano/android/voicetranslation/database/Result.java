/*
 * Immutable pairing of a list of Realm objects with a DBResultType; Lombok's @Data generates
 * getters, equals, hashCode and toString.
 */
package com.ixvano.android.voicetranslation.database;

import io.realm.RealmObject;

import java.util.List;

import lombok.Data;

@Data
public class Result<T extends RealmObject> {

  private final List<T> results;
  private final DBResultType type;

  private Result(List<T> results, DBResultType type) {
    this.results = results;
    this.type = type;
  }

  /**
   * Leaves results null, which isEmpty reports as empty.
   */
  public static <T extends RealmObject> Result<T> create(DBResultType type) {
    return new Result<>(null, type);
  }

  /**
   * A bare list is always tagged SUCCESS.
   */
  public static <T extends RealmObject> Result<T> create(List<T> results) {
    return new Result<>(results, DBResultType.SUCCESS);
  }

  public static <T extends RealmObject> Result<T> create(List<T> results, DBResultType type) {
    return new Result<>(results, type);
  }

  public boolean isEmpty() {
    // True for both a null list and an empty list.
    return results == null || results.isEmpty();
  }

  public int size() {
    return results.size();
  }

  public T get(int index) {
    return results.get(index);
  }
}
