/*
 * Defines a Map type that adds two named default list slots, conversion to JSON or to an entity
 * class, and printing.
 */
package com.telrotro.core.ccl;

import java.util.List;
import java.util.Map;

public interface Dto<K, V> extends Map<K, V> {

    <E> void setDefaultAList(List<E> array);

    <E> void setDefaultBList(List<E> array);

    <E> List<E> getDefaultAList();

    <E> List<E> getDefaultBList();

    String toJson();

    <T> T toEntity(Class<T> clazz);

    void println();
}
