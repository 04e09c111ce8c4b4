/*
 * Stores values under a composite string key built from an account number, schedule id and binder
 * name joined with underscores, for example ("123","45","B1") becoming "123_45_B1". The static
 * getters split such a key back into its parts by position, so they only recover the right values
 * when no part itself contains an underscore. The three-part methods build the key on each call,
 * while the single-key methods take a key already read from keySet().
 */
package com.example.billinglogics.database;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConsumerMap<V> {
    /**
     * Created by the instance initializer, so every ConsumerMap starts empty and the field is
     * never null.
     */
    private Map<String, V> map;

    public static String getAccountNo(String key) {
        return key.split("_")[0];
    }

    public static String getBinderName(String key) {
        return key.split("_")[2];
    }

    /**
     * concat throws NullPointerException when any part is null, so callers must pass non-null
     * parts.
     */
    private String getKey(String accountNo, String scheduleId, String binderName) {
        return accountNo.concat("_").concat(scheduleId).concat("_").concat(binderName);
    }

    public static String getScheduleID(String key) {
        return key.split("_")[1];
    }

    {
        map = new HashMap<>();
    }

    public boolean containsKey(String accountNo, String scheduleId, String binderName) {
        return map.containsKey(getKey(accountNo, scheduleId, binderName));
    }

    public V get(String accountNo, String scheduleId, String binderName) {
        return map.get(getKey(accountNo, scheduleId, binderName));
    }

    public V getWithSingleKey(String key) {
        return map.get(key);
    }

    /**
     * Returns the backing HashMap's live key view, so removing a key from it also removes the
     * entry from this map.
     */
    public Set<String> keySet() {
        return map.keySet();
    }

    public V put(String accountNo, String scheduleId, String binderName, V value) {
        return map.put(getKey(accountNo, scheduleId, binderName), value);
    }

    public V putWithSingleKey(String key, V value) {
        return map.put(key, value);
    }

    public V remove(String accountNo, String scheduleId, String binderName) {
        return map.remove(getKey(accountNo, scheduleId, binderName));
    }

    public V removeWithSinglekey(String key) {
        return map.remove(key);
    }

    public int size() {
        return map.size();
    }

    public Collection<V> values() {
        return map.values();
    }
}
