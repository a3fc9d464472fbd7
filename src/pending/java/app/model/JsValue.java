/*
 * Common contract for script values: conversion to number, boolean and text, invocation by name,
 * copying and iteration. The constants are shared singletons that implementations return directly,
 * as JsNull.copy returns NULL.
 */
package app.model;

import java.util.Iterator;
import java.util.List;

public interface JsValue {
    JsValue UNDEFINED = new JsUndefined();
    JsValue NULL = new JsNull();
    JsValue CONTINUE = new JsCompletion("continue");
    JsValue BREAK = new JsCompletion("break");
    JsValue RETURN = new JsCompletion("return");
    JsValue TRUE = new JsBoolean(Boolean.TRUE);
    JsValue FALSE = new JsBoolean(Boolean.FALSE);
    JsValue EMPTY_STRING = new JsString("");

    Double toNumber();

    Boolean toBoolean();

    String toText();

    JsValue invoke(String name, Scope callingScope, List<JsValue> params);

    JsValue copy();

    Iterator<JsValue> iterator();
}
