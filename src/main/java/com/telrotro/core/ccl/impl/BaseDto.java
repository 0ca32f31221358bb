/*
 * Implements Dto as a serializable HashMap. The two default lists are stored as ordinary entries
 * under fixed string keys, so they also appear in the JSON output. toEntity first serializes the
 * whole map with GsonUtil and then parses that JSON into the requested class.
 */
package com.telrotro.core.ccl.impl;

import com.telrotro.core.ccl.Dto;
import com.telrotro.core.utils.GsonUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class BaseDto<K, V> extends HashMap<K, V> implements Dto<K, V>,
        Serializable {
    private static final long serialVersionUID = 1L;

    public BaseDto() {
    }

    public BaseDto(K key, V value) {
        this.put(key, value);
    }

    @Override
    public <E> void setDefaultAList(List<E> array) {
        // Unchecked casts: the entry is only readable back as a list when K accepts String keys
        // and V accepts List values.
        put((K) "defaultAList", (V) array);
    }

    @Override
    public <E> void setDefaultBList(List<E> array) {
        put((K) "defaultBList", (V) array);
    }

    @Override
    public <E> List<E> getDefaultAList() {
        // Returns null when no A list has been set, or when the entry was removed through the
        // plain Map methods.
        return (List<E>) get("defaultAList");
    }

    @Override
    public <E> List<E> getDefaultBList() {
        return (List<E>) get("defaultBList");
    }

    @Override
    public String toJson() {
        // The list entries are serialized together with every other map entry.
        return GsonUtil.toGson(this);
    }

    @Override
    public <T> T toEntity(Class<T> clazz) {
        return GsonUtil.toEntity(toJson(), clazz);
    }


    @Override
    public void println() {
        System.out.println(this);
    }
}
