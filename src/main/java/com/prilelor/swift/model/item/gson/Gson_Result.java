/*
 * Gson needs the full parameterised type to build data as T.
 */
package com.prilelor.swift.model.item.gson;

// Gson corresponded class: every server reply is {"data": ...}
public class Gson_Result<T> {

    public T data;
}
